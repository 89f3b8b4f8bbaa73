/*
 * Stand-in for Google Mobile Ads internals (not served) under the name the app's code uses. A request's targeting, handed on as a bundle.
 */
package p3;

import android.os.Bundle;

public class f_2 {

    private final Bundle targeting;

    public f_2(Bundle targeting) {
        this.targeting = targeting;
    }

    /** The request as the internal request bundle. */
    public Bundle a() {
        return new Bundle(targeting);
    }
}
