/*
 * Stand-in for Google Mobile Ads internals (not served) under the name the app's code uses. The flag store the ad code reads flags from.
 */
package x3;

import com.google.android.gms.internal.ads.a00;

public final class y_2 {

    private static final y_2 INSTANCE = new y_2();

    private y_2() {}

    public static y_2 c() {
        return INSTANCE;
    }

    /** The flag's value. */
    public Object b(a00 flag) {
        return flag.value();
    }
}
