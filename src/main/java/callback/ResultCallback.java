/*
 * Ends a load with onResult, or with onError of any type E.
 */
package callback;

/** The outcome of a load: a result or an error. */
public interface ResultCallback<T, E> {

    void onResult(T result);

    void onError(E error);
}
