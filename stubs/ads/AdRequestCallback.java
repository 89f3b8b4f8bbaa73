/*
 * Stand-in for Google Mobile Ads internals (not served) under the name the app's code uses. It hears how an ad request ended.
 */
package ads;

public interface AdRequestCallback {

    void onFailure(String message);
}
