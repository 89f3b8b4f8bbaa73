/*
 * Stand-in for the User Messaging Platform (consent; not served on Maven Central), with the names
 * the app calls. No form is ever available, so none is shown.
 */
package a7;

import android.app.Activity;

public interface ConsentForm {

    void show(Activity activity, OnConsentFormDismissedListener listener);

    interface OnConsentFormDismissedListener {
        void onConsentFormDismissed(FormError formError);
    }
}
