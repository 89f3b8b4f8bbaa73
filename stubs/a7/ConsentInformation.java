/*
 * Stand-in for the User Messaging Platform (consent; not served on Maven Central), with the names
 * the app calls. An update succeeds with consent not required and no form available.
 */
package a7;

import android.app.Activity;

public class ConsentInformation {

    /** Status 1: consent not required. */
    public static final int NOT_REQUIRED = 1;

    ConsentInformation() {}

    public void requestConsentInfoUpdate(Activity activity, ConsentRequestParameters params,
                                         OnConsentInfoUpdateSuccessListener success,
                                         OnConsentInfoUpdateFailureListener failure) {
        // Succeeds at once and ignores the parameters; failure is never called, unlike the real
        // platform's network update.
        success.onConsentInfoUpdateSuccess();
    }

    public int getConsentStatus() {
        return NOT_REQUIRED;
    }

    /** Whether a consent form is available. */
    public boolean b() {
        return false;
    }

    public interface OnConsentInfoUpdateSuccessListener {
        void onConsentInfoUpdateSuccess();
    }

    public interface OnConsentInfoUpdateFailureListener {
        void onConsentInfoUpdateFailure(FormError error);
    }
}
