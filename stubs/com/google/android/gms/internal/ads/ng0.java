/*
 * Stand-in for Google Mobile Ads internals (not served) under the name the app's code uses. One ad request; with no ad service here it always ends in the callback's failure.
 */
package com.google.android.gms.internal.ads;

import android.content.Context;
import android.os.Bundle;

import ads.AdRequestCallback;

public final class ng0 {

    private final p3.b_2 format;
    private final Bundle request;

    public ng0(Context context, p3.b_2 format, Bundle request) {
        this.format = format;
        this.request = request;
    }

    /** Sends the request and tells the callback how it ended. */
    public void b(AdRequestCallback callback) {
        callback.onFailure("no ad service for " + format + (request == null ? "" : " " + request));
    }
}
