/*
 * Stand-in for Google Mobile Ads (not served on Maven Central), with the names the app calls.
 * There is no ad service here: load answers at once through onAdFailedToLoad, so callers take their no-ad path.
 */
package a4;

import android.app.Activity;
import android.content.Context;

import p3.AdRequest;
import p3.FullScreenContentCallback;
import p3.LoadAdError;

public class InterstitialAd {

    /** Error code 2, as for a network error: no ad service can be reached here. */
    public static final int ERROR_CODE_NETWORK_ERROR = 2;

    private FullScreenContentCallback callback;

    private InterstitialAd() {}

    public static void load(Context context, String adUnitId, AdRequest request, InterstitialAdLoadCallback loadCallback) {
        // Calls back at once on the caller's thread and ignores every argument; the real SDK loads
        // ads asynchronously.
        loadCallback.onAdFailedToLoad(new LoadAdError(ERROR_CODE_NETWORK_ERROR, "no ad service"));
    }

    public void setFullScreenContentCallback(FullScreenContentCallback callback) {
        this.callback = callback;
    }

    public void show(Activity activity) {
        if (callback != null) callback.b();
    }
}
