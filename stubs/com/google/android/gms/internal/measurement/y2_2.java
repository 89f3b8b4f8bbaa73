/*
 * Stand-in for Google-internal analytics code (not served) under the name the app's code uses. The measurement SDK's entry: u(...) builds the SDK for a context, r() hands out its client.
 */
package com.google.android.gms.internal.measurement;

import android.content.Context;
import android.os.Bundle;

import measurement.MeasurementClient;

public final class y2_2 {

    private final MeasurementClient client;

    private y2_2(MeasurementClient client) {
        this.client = client;
    }

    /** The SDK for the context; "dataCollectionDefaultEnabled" in the bundle sets collection on or off. */
    public static y2_2 u(Context context, String origin, String name, String appId, Bundle params) {
        boolean enabled = params == null || params.getBoolean("dataCollectionDefaultEnabled", true);
        return new y2_2(new MeasurementClient(enabled, 25));
    }

    public MeasurementClient r() {
        return client;
    }
}
