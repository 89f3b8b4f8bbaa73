/*
 * Checks which asset images WidgetImageLoader puts into ImageViews for a widget type. Images are
 * told apart by their width and the colour of a sampled pixel. Native graphics mode is needed so
 * the decoded bitmaps have real pixels to read.
 */
package clock.render;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.widget.ImageView;

import model.ClockTheme;
import model.WidgetType;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class WidgetImageLoaderTest {

    private final Context context = RuntimeEnvironment.getApplication();

    /**
     * Assumes the loader set a BitmapDrawable; any other drawable fails the cast.
     */
    private static Bitmap bitmapOf(ImageView view) {
        return ((BitmapDrawable) view.getDrawable()).getBitmap();
    }

    @Test
    public void digitsComeFromTheTypesFolderAndIndexImagesFromItsRoot() {
        ClockTheme theme = new ClockTheme();
        theme.setHourFirst("0");
        theme.setHourLast("9");
        ImageView first = new ImageView(context);
        ImageView last = new ImageView(context);
        // Each hour digit picks its own file in the type's digit folder, so 0 and 9 end up in
        // different views with different colours.
        WidgetImageLoader.getInstance().updateHourImages(context, first, last, theme, WidgetType.W_2);
        // assets/2/Gio/0.png and 9.png: 24x36, each digit in its own colour
        assertEquals(24, bitmapOf(first).getWidth());
        // (12, 18) is the centre pixel of a 24x36 image.
        assertEquals(Color.rgb(230, 25, 75), bitmapOf(first).getPixel(12, 18));
        assertEquals(Color.rgb(0, 0, 128), bitmapOf(last).getPixel(12, 18));

        ImageView dayMonth = new ImageView(context);
        ImageView hourMinute = new ImageView(context);
        WidgetImageLoader.getInstance().updateIndexImages(context, dayMonth, hourMinute, WidgetType.W_2);
        // assets/2/i_ngay_thang.png and i_gio_phut.png: no subfolder
        assertEquals(8, bitmapOf(dayMonth).getWidth());
        assertEquals(Color.rgb(90, 90, 90), bitmapOf(hourMinute).getPixel(4, 4));
    }

    @Test
    public void missingAssetKeepsTheViewsImage() {
        ClockTheme theme = new ClockTheme();
        theme.setDayOfWeek("MON");
        ImageView view = new ImageView(context);
        WidgetImageLoader.getInstance().updateDayOfWeekImage(context, view, theme, WidgetType.W_3);
        // The first load, with W_3, gives the view a bitmap to compare against.
        Bitmap shown = bitmapOf(view);
        // W_0 has no digit assets: the open fails and the view keeps what it showed
        WidgetImageLoader.getInstance().updateDayOfWeekImage(context, view, theme, WidgetType.W_0);
        // assertSame requires the very same Bitmap object to remain, not just an equal-looking
        // image.
        assertSame(shown, bitmapOf(view));
    }
}
