/*
 * Stand-in for the User Messaging Platform (consent; not served on Maven Central), with the names
 * the app calls. Errors carry their code and message.
 */
package a7;

public class FormError {

    private final int code;
    private final String message;

    public FormError(int code, String message) {
        this.code = code;
        this.message = message;
    }

    /** The message. */
    public String a() {
        return message;
    }
}
