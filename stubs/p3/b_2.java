/*
 * Stand-in for Google Mobile Ads internals (not served) under the name the app's code uses. The ad formats a request is for.
 */
package p3;

public enum b_2 {
    BANNER, INTERSTITIAL, REWARDED, NATIVE
}
