/*
 * Stand-in for Google Mobile Ads (not served on Maven Central), with the names the app calls.
 * There is no ad service here: errors carry their code and message.
 */
package p3;

public class AdError {

    private final int code;
    private final String message;

    public AdError(int code, String message) {
        this.code = code;
        this.message = message;
    }

    /** The message. */
    public String c() {
        return message;
    }
}
