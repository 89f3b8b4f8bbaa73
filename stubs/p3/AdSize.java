/*
 * Stand-in for Google Mobile Ads (not served on Maven Central), with the names the app calls.
 * There is no ad service here: a size is only its width and height in dp.
 */
package p3;

import android.content.Context;

public class AdSize {

    private final int width;
    private final int height;

    private AdSize(int width, int height) {
        this.width = width;
        this.height = height;
    }

    /** The anchored adaptive banner size for a width in dp: a 50 dp high strip. */
    public static AdSize a(Context context, int width) {
        // Context is ignored; the library sizes the height from the device's screen.
        return new AdSize(width, 50);
    }
}
