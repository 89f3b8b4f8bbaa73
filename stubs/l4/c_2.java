/*
 * Stand-in for the Google-internal auth API options (not served) under the name the app's code
 * uses: they become the extras of the service request.
 */
package l4;

import android.os.Bundle;

public class c_2 {

    private final String consumerPackage;

    public c_2(String consumerPackage) {
        this.consumerPackage = consumerPackage;
    }

    /** The options as request extras. */
    public Bundle a() {
        Bundle extras = new Bundle();
        extras.putString("consumer_package", consumerPackage);
        return extras;
    }
}
