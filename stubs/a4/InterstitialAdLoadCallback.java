/*
 * Stand-in for Google Mobile Ads (not served on Maven Central), with the names the app calls.
 * There is no ad service here: see InterstitialAd.
 */
package a4;

import p3.LoadAdError;

public abstract class InterstitialAdLoadCallback {

    public void onAdLoaded(InterstitialAd ad) {
    }

    public void onAdFailedToLoad(LoadAdError loadAdError) {
    }
}
