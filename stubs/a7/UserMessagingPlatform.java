/*
 * Stand-in for the User Messaging Platform (consent; not served on Maven Central), with the names
 * the app calls. A form load fails: no form is available here.
 */
package a7;

import android.app.Activity;
import android.content.Context;

public final class UserMessagingPlatform {

    private UserMessagingPlatform() {}

    public static ConsentInformation getConsentInformation(Context context) {
        return new ConsentInformation();
    }

    public static void loadConsentForm(Activity activity, OnConsentFormLoadSuccessListener success,
                                       OnConsentFormLoadFailureListener failure) {
        // Fails at once on the caller's thread; success is never called, so no form ever loads.
        failure.onConsentFormLoadFailure(new FormError(3, "no consent form available"));
    }

    public interface OnConsentFormLoadSuccessListener {
        void onConsentFormLoadSuccess(ConsentForm form);
    }

    public interface OnConsentFormLoadFailureListener {
        void onConsentFormLoadFailure(FormError error);
    }
}
