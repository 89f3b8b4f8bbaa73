/*
 * Stand-in for the Google-internal auth API entry (not served) under the name the app's code uses:
 * the API that scopes are granted for.
 */
package l4;

public final class b_2 {

    public static final b_2 a = new b_2();

    private b_2() {}
}
