/*
 * Stand-in for Google Mobile Ads internals (not served) under the name the app's code uses. The flags that decide how ad requests run, read once c() has loaded them.
 */
package com.google.android.gms.internal.ads;

import android.content.Context;

public final class a00 {

    /** Whether requests go to the background executor once background loading is on. */
    public static final a00 n9 = new a00();

    private static volatile boolean loaded;

    private volatile boolean value;

    private a00() {}

    /** Loads the flags for the context: here, their defaults, once. */
    public static void c(Context context) {
        loaded = true;
    }

    /** The flag's value; off until c() has loaded the flags. */
    public boolean value() {
        return loaded && value;
    }

    /** Sets the flag, as a flag service would. */
    public void set(boolean on) {
        value = on;
    }
}
