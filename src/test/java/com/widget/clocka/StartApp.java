/*
 * Drives the app headless to produce output rather than to check anything. Both methods run
 * between Host.processStart and Host.processEnd. NATIVE graphics mode makes draw() paint real
 * pixels into the bitmaps. The xxhdpi qualifier gives a density of 3.0, which sets the pixel sizes
 * of every shot. The PNGs go under target/, which must exist relative to the working directory, or
 * FileOutputStream throws.
 */
package com.widget.clocka;

import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import android.app.Activity;
import android.app.Application;
import android.appwidget.AppWidgetManager;
import android.appwidget.AppWidgetProvider;

import java.io.File;
import java.io.FileOutputStream;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowAppWidgetManager;

/**
 * The app's start on this machine, as a phone's launcher starts it (see README): not a test, and
 * not run by the test command. It starts the LAUNCHER activity of the manifest, follows the
 * activity it opens, lets the main looper settle, prints the texts on screen and writes
 * target/start-home.png; then it places the nine widgets and writes target/widget-N.png.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w411dp-h891dp-xxhdpi")
public class StartApp {

    @Test
    public void start() throws Exception {
        Host.processStart();
        // MAIN with LAUNCHER, limited to this package, finds the activity a home screen would
        // open.
        Intent launch = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setPackage(RuntimeEnvironment.getApplication().getPackageName());
        // MATCH_ALL turns off result filtering; the first match is used, and an empty list would
        // throw on get(0).
        List<ResolveInfo> launchers = RuntimeEnvironment.getApplication().getPackageManager()
                .queryIntentActivities(launch, PackageManager.MATCH_ALL);
        Class<? extends Activity> launcher = Class.forName(launchers.get(0).activityInfo.name).asSubclass(Activity.class);
        // The launch intent is passed on so the activity sees what a launcher sends; setup takes
        // it through create, start, resume and visible.
        Activity first = Robolectric.buildActivity(launcher, launch).setup().get();
        // The launcher activity must start another activity, whose component names the class built
        // next.
        Intent next = shadowOf(first).getNextStartedActivity();
        Activity main = Robolectric.buildActivity(Class.forName(next.getComponent().getClassName())
                .asSubclass(Activity.class), next).setup().get();
        // About three seconds of looper runs and short sleeps, rather than one idle, so that work
        // posted later from background threads is drawn before the shot.
        for (int i = 0; i < 300; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
        // The decor view includes the whole window, so the shot has the size the window was laid
        // out to.
        View root = main.getWindow().getDecorView();
        printTexts(root);
        Bitmap shot = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(shot));
        File out = new File("target/start-home.png");
        try (FileOutputStream stream = new FileOutputStream(out)) {
            // PNG is lossless, so the quality argument of 100 has no effect.
            shot.compress(Bitmap.CompressFormat.PNG, 100, stream);
        }
        System.out.println("screenshot: " + out.getAbsolutePath());
        Host.processEnd();
    }

    /** Places each of the nine widgets as a launcher does and writes target/widget-N.png. */
    @Test
    public void widgets() throws Exception {
        // Only the widgets' own rendering is captured; no activity is started here.
        Host.processStart();
        Application app = RuntimeEnvironment.getApplication();
        ShadowAppWidgetManager widgets = shadowOf(AppWidgetManager.getInstance(app));
        // n from 0 to 8 picks both the provider ClockZ<n>AppWidgetProvider and its layout; a
        // missing class throws ClassNotFoundException.
        for (int n = 0; n < 9; n++) {
            Class<? extends AppWidgetProvider> provider = Class.forName(
                    "com.widget.clocka.utils.widget.provider.ClockZ" + n + "AppWidgetProvider").asSubclass(AppWidgetProvider.class);
            // Widget 0 uses clock_app_widget_0 and the others clock_app_widget_<n>_anim_40, e.g. n
            // = 4 gives clock_app_widget_4_anim_40; getIdentifier returns 0 for a name it doesn't
            // find.
            int layout = app.getResources().getIdentifier(n == 0 ? "clock_app_widget_0"
                    : "clock_app_widget_" + n + "_anim_40", "layout", app.getPackageName());
            // createWidget makes a new id, inflates the layout and calls the provider's onUpdate
            // for it.
            int id = widgets.createWidget(provider, layout);
            // Runs updates the provider posted, so getViewFor sees its latest RemoteViews.
            shadowOf(Looper.getMainLooper()).idle();
            View view = widgets.getViewFor(id);
            // a cell of the home screen the launcher gives the widget
            int size = (int) (320 * app.getResources().getDisplayMetrics().density);
            // 320 dp at density 3.0 is 960 px; EXACTLY forces a 960 × 960 square whatever the
            // layout asks for.
            view.measure(View.MeasureSpec.makeMeasureSpec(size, View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(size, View.MeasureSpec.EXACTLY));
            // Without layout, width and height stay 0 and createBitmap would throw.
            view.layout(0, 0, view.getMeasuredWidth(), view.getMeasuredHeight());
            Bitmap shot = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
            view.draw(new Canvas(shot));
            File out = new File("target/widget-" + n + ".png");
            try (FileOutputStream stream = new FileOutputStream(out)) {
                shot.compress(Bitmap.CompressFormat.PNG, 100, stream);
            }
            System.out.println("widget " + n + ": " + out.getAbsolutePath());
        }
        Host.processEnd();
    }

    /**
     * Walks depth first and prints texts in tree order; a view that is not VISIBLE hides its whole
     * subtree, because the return comes before the children.
     */
    private static void printTexts(View view) {
        if (view.getVisibility() != View.VISIBLE) return;
        // Empty texts are skipped so that blank placeholders don't clutter the output.
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            System.out.println("text: " + ((TextView) view).getText());
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) printTexts(group.getChildAt(i));
        }
    }
}
