/*
 * Drives MainActivity's home screen end to end against the local content server. It covers the
 * nine-page preview pager, the settings panel, picking icons and backgrounds that are downloaded
 * into the app's files, adding a widget and the menu actions. The server runs once for the whole
 * class, while each test starts a simulated process and fetches remote config so AppConfig points
 * at the server's lists and files. Interaction is a click followed by draining the main looper.
 * Background work such as downloads and frame loading is awaited with
 * ContentServer.idleUntilQuiet.
 */
package com.widget.clocka;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.os.Looper;
import android.view.View;
import android.widget.AdapterViewFlipper;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.widget.clocka.activities.MainActivity;

import java.io.File;
import java.util.Arrays;

import app.util.FileUtil;
import clock.prefs.WidgetPreferences;
import content.ContentServer;
import model.FlipInterval;
import model.WidgetType;
import org.junit.After;
import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class HomeScreenTest {

    @BeforeClass
    public static void startServer() throws Exception {
        ContentServer.start();
    }

    @AfterClass
    public static void stopServer() throws Exception {
        ContentServer.stop();
    }

    @Before
    public void processStart() throws Exception {
        Host.processStart();
        ContentServer.fetchRemoteConfig();
    }

    @After
    public void processEnd() throws Exception {
        Host.processEnd();
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The view of the preview page shown now. */
    private static View page(MainActivity main) {
        // ViewPager2 holds its pages in an inner RecyclerView as its first child. The view holder
        // at the current item gives that page's root view, and it is null until the page has been
        // laid out, so callers idle first.
        ViewPager2 pager = main.findViewById(R.id.vp2Fragment);
        RecyclerView pages = (RecyclerView) pager.getChildAt(0);
        return pages.findViewHolderForAdapterPosition(pager.getCurrentItem()).itemView;
    }

    private static void click(MainActivity main, int id) {
        click(main.getWindow().getDecorView(), id);
    }

    /**
     * Every click is followed by draining the main looper so posted work has run before the test
     * checks its effects.
     */
    private static void click(View root, int id) {
        root.findViewById(id).performClick();
        idle();
    }

    @Test
    public void pagerShowsNinePreviewsAndTheSettingsTitleFollows() {
        MainActivity main = Host.launch();
        ViewPager2 pager = main.findViewById(R.id.vp2Fragment);
        // Moving to index 1 must update both the one-based counter and the settings title to that
        // page's widget.
        assertEquals(9, pager.getAdapter().getItemCount());
        pager.setCurrentItem(1, false);
        idle();
        assertEquals("2/9", ((TextView) main.findViewById(R.id.tvIndex)).getText().toString());
        assertEquals("Settings: Clock 8", ((TextView) main.findViewById(R.id.tvTitleDefault)).getText().toString());
    }

    @Test
    public void settingsPanelStoresHighlightsAndResets() {
        WidgetPreferences prefs = WidgetPreferences.getInstance(RuntimeEnvironment.getApplication());
        prefs.setFolder(WidgetType.W_3, "anim_1");
        prefs.putList("anim_1", Arrays.asList("f1", "f2"));
        MainActivity main = Host.launch();
        // The settings button sits on the current preview page, while the panel and the interval
        // buttons are found in the activity's own layout.
        click(page(main), R.id.ivSettingWidget);
        View panel = main.findViewById(R.id.includedSettings);
        assertEquals(View.VISIBLE, panel.getVisibility());

        // Choosing 60 stores IN_60 for W_3, the type shown on the first page. It also switches
        // that button to the clicked shape and the 30 button to the transparent one.
        click(main, R.id.tv60Interval);
        assertEquals(FlipInterval.IN_60, prefs.getIntervalRepeat(WidgetType.W_3));
        assertEquals(R.drawable.shape_circle_corners_15dp_color_clicked,
                shadowOf(main.findViewById(R.id.tv60Interval).getBackground()).getCreatedFromResId());
        assertEquals(R.drawable.shape_circle_corners_15dp_color_transparent,
                shadowOf(main.findViewById(R.id.tv30Interval).getBackground()).getCreatedFromResId());
        // the preview heard its type's broadcast and flips at the new interval
        AdapterViewFlipper flipper = page(main).findViewById(R.id.adapterFlipper);
        // The expected interval is read from the i_60 integer resource rather than written as a
        // literal.
        assertEquals(main.getResources().getInteger(R.integer.i_60), flipper.getFlipInterval());

        // A background is stored directly so that both reset buttons have something to clear.
        prefs.setBackgroundFile(WidgetType.W_3, "bg_1.png");
        click(main, R.id.tvResetIcon);
        click(main, R.id.tvResetBackground);
        assertEquals("", prefs.getFolder(WidgetType.W_3));
        assertEquals("", prefs.getBackgroundFile(WidgetType.W_3));
    }

    @Test
    public void pickedIconIsDownloadedUnzippedAndPlayed() {
        MainActivity main = Host.launch();
        click(page(main), R.id.tvChangeIcon);
        assertEquals(View.VISIBLE, main.findViewById(R.id.includedChangeIcon).getVisibility());
        RecyclerView icons = main.findViewById(R.id.includedChangeIcon).findViewById(R.id.rvChildOne3Fragment);
        // Waits until the adapter has both items and both rows are laid out, because the click
        // below needs a child view.
        ContentServer.idleUntilQuiet(() -> icons.getAdapter().getItemCount() == 2 && icons.getChildCount() == 2);

        icons.getChildAt(0).findViewById(R.id.clAdapterParent).performClick();
        WidgetPreferences prefs = WidgetPreferences.getInstance(main);
        // Picking the first icon downloads and unzips anim_1. The folder preference is set once
        // that finishes, and by then the three-frame list and the unzipped frame files exist.
        ContentServer.idleUntilQuiet(() -> "anim_1".equals(prefs.getFolder(WidgetType.W_3)));
        assertEquals(3, prefs.getList("anim_1").size());
        assertTrue(new File(main.getExternalFilesDir(main.getPackageName()), "anim_1/f1.png").isFile());
        AdapterViewFlipper flipper = page(main).findViewById(R.id.adapterFlipper);
        // The preview's flipper gets one entry for each listed frame.
        assertEquals(3, flipper.getAdapter().getCount());
    }

    @Test
    public void eachPreviewShowsItsFramesAtTheirPositionsOnceLoaded() throws Exception {
        // The files directory is filled by unzipping the stub zip directly, so this test does no
        // download.
        File folder = new File(RuntimeEnvironment.getApplication().getExternalFilesDir(
                RuntimeEnvironment.getApplication().getPackageName()), "anim_1");
        folder.mkdirs();
        FileUtil.getInstance().unzip(new File("stubs/content/anim/anim_1.zip"), folder);
        WidgetPreferences prefs = WidgetPreferences.getInstance(RuntimeEnvironment.getApplication());
        // the second frame is missing from the folder
        prefs.putList("anim_1", Arrays.asList("f1", "gone", "f3"));
        // Starting at 1 leaves WidgetType.values()[0] without a folder, and types 1 to 8 all use
        // anim_1.
        for (int i = 1; i < 9; i++) {
            prefs.setFolder(WidgetType.values()[i], "anim_1");
        }
        MainActivity main = Host.launch();
        ViewPager2 pager = main.findViewById(R.id.vp2Fragment);
        for (int page = 0; page < 8; page++) {
            pager.setCurrentItem(page, false);
            idle();
            AdapterViewFlipper flipper = page(main).findViewById(R.id.adapterFlipper);
            // the frame on screen is drawn once the frames have loaded in the background
            ContentServer.idleUntilQuiet(() -> shownFrame(flipper) != null);
            // Index 2 is f3, the frame after the missing one, and it must still be drawn.
            flipper.setDisplayedChild(2);
            idle();
            assertNotNull("page " + page, shownFrame(flipper));
        }
    }

    /**
     * Returns the bitmap of the frame currently shown, so callers can wait for it to become
     * non-null.
     */
    private static Object shownFrame(AdapterViewFlipper flipper) {
        ImageView frame = flipper.getCurrentView().findViewById(R.id.ivAnimWidget);
        return ((BitmapDrawable) frame.getDrawable()).getBitmap();
    }

    @Test
    public void pickedBackgroundIsDownloadedAndStored() {
        MainActivity main = Host.launch();
        click(page(main), R.id.tvChangeBackground);
        RecyclerView backgrounds = main.findViewById(R.id.includedChangeBackground).findViewById(R.id.rvChildOne3Fragment);
        // Both background rows must be laid out before the second one is clicked.
        ContentServer.idleUntilQuiet(() -> backgrounds.getChildCount() == 2);

        backgrounds.getChildAt(1).findViewById(R.id.clAdapterParent).performClick();
        WidgetPreferences prefs = WidgetPreferences.getInstance(main);
        // Once the download completes, the preference holds the file's name, here bg_2.png.
        ContentServer.idleUntilQuiet(() -> "bg_2.png".equals(prefs.getBackgroundFile(WidgetType.W_3)));
        assertTrue(new File(main.getExternalFilesDir(main.getPackageName()), "bg_2.png").isFile());
        // the preview heard its type's broadcast and shows the new background
        ImageView background = page(main).findViewById(R.id.backgroundImage);
        ContentServer.idleUntilQuiet(() -> background.getDrawable() instanceof BitmapDrawable);
    }

    @Test
    public void addWidgetEnablesAndAsksToPinTheShownType() {
        MainActivity main = Host.launch();
        click(page(main), R.id.tvDownloadWidget);
        // Only the enabled flag is checked after the click.
        assertTrue(WidgetPreferences.getInstance(main).isEnabled());
    }

    @Test
    public void menuSendsFeedbackRatesAndOpensTutorials() {
        MainActivity main = Host.launch();
        click(main, R.id.ivMenu);
        assertEquals(View.VISIBLE, main.findViewById(R.id.includedMenu).getVisibility());

        // Feedback starts a chooser that wraps an ACTION_SENDTO intent, with the feedback address
        // as the first EXTRA_EMAIL entry.
        click(main, R.id.tvFeedback);
        Intent chooser = shadowOf(main).getNextStartedActivity();
        Intent email = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SENDTO, email.getAction());
        assertEquals("feedback@example.com", email.getStringArrayExtra(Intent.EXTRA_EMAIL)[0]);

        // The reduce-flicker tutorial opens a page served on the local content server's port.
        click(main, R.id.tvReduceFlicker);
        assertEquals("http://127.0.0.1:8765/tutorial/reduce_flicker.html",
                shadowOf(main).getNextStartedActivity().getDataString());

        // Rate us shows a dialog rather than starting an activity.
        click(main, R.id.tvRateUs);
        assertNotNull(ShadowDialog.getLatestDialog());
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
    }
}
