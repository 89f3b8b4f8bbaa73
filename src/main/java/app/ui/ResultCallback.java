/*
 * Ends a step with one call: the value, or a message.
 */
package app.ui;

/** The outcome of a step shown to the user: success with a value, or an error message. */
public interface ResultCallback<T> {

    void onSuccess(T result);

    void onError(String message);
}
