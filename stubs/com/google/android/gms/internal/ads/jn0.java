/*
 * Stand-in for Google Mobile Ads internals (not served) under the name the app's code uses. The executor that runs ad work off the caller's thread.
 */
package com.google.android.gms.internal.ads;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public final class jn0 {

    public static final ExecutorService b = Executors.newSingleThreadExecutor(runnable -> {
        Thread thread = new Thread(runnable, "ad-requests");
        thread.setDaemon(true);
        return thread;
    });

    private jn0() {}
}
