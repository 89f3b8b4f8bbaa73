/*
 * Stand-in for Google-internal analytics code (not served) under the name the app's code uses. Argument checks.
 */
package common;

public final class Checks {

    private Checks() {}

    /** The reference; a NullPointerException for null. */
    public static <T> T checkNotNull(T reference) {
        if (reference == null) throw new NullPointerException("null reference");
        return reference;
    }
}
