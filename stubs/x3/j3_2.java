/*
 * Stand-in for Google Mobile Ads internals (not served) under the name the app's code uses. The ad settings the helper reads its value from.
 */
package x3;

public class j3_2 {

    private final String value;

    public j3_2(String value) {
        this.value = value;
    }

    public String a() {
        return value;
    }
}
