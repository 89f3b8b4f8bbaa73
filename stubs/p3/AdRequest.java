/*
 * Stand-in for Google Mobile Ads (not served on Maven Central), with the names the app calls.
 * There is no ad service here: a request carries nothing.
 */
package p3;

public class AdRequest {

    private AdRequest() {}

    public static class Builder {

        public AdRequest build() {
            return new AdRequest();
        }
    }
}
