/*
 * Stand-in for Google Mobile Ads (not served on Maven Central), with the names the app calls.
 * There is no ad service here: no full-screen ad is ever shown.
 */
package p3;

public abstract class FullScreenContentCallback {

    /** The ad was dismissed. */
    public void b() {
    }

    public void onAdFailedToShowFullScreenContent(AdError adError) {
    }
}
