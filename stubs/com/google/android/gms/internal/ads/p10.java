/*
 * Stand-in for Google Mobile Ads internals (not served) under the name the app's code uses. A switch flag with its current value.
 */
package com.google.android.gms.internal.ads;

public final class p10 {

    /** Whether ad requests may load in the background. */
    public static final p10 k = new p10();

    private volatile boolean value;

    private p10() {}

    /** The current value. */
    public Object e() {
        return value;
    }

    /** Sets the switch, as a flag service would. */
    public void set(boolean on) {
        value = on;
    }
}
