/*
 * Starts the app as the launcher would and checks that the first screen hands off to MainActivity
 * and its home pager. It also checks that every pager page can be shown while receiver export
 * flags are validated. Each test runs between Host.processStart and Host.processEnd.
 */
package com.widget.clocka;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import com.widget.clocka.activities.FirstScreenActivity;
import com.widget.clocka.activities.MainActivity;

import androidx.viewpager2.widget.ViewPager2;
import androidx.work.WorkManager;

import clock.prefs.WidgetPreferences;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class AppStartTest {

    @Before
    public void processStart() {
        Host.processStart();
    }

    @After
    public void processEnd() throws Exception {
        Host.processEnd();
    }

    @Test
    public void launcherOpensTheHomePager() throws Exception {
        WidgetPreferences.getInstance(RuntimeEnvironment.getApplication()).enable();
        // The only effect checked on FirstScreenActivity is the next activity it starts, whose
        // intent is then used to launch MainActivity.
        FirstScreenActivity first = Robolectric.buildActivity(FirstScreenActivity.class).setup().get();
        Intent next = shadowOf(first).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());

        ActivityController<MainActivity> main = Robolectric.buildActivity(MainActivity.class, next).setup();
        // Draining the main looper lets posted work, such as setting up the pager's first page,
        // run before the index text and the work queue are checked.
        shadowOf(Looper.getMainLooper()).idle();
        TextView index = main.get().findViewById(R.id.tvIndex);
        assertEquals("1/9", index.getText().toString());
        // widgets are enabled and the service is not running: the worker is queued
        assertEquals(1, WorkManager.getInstance(main.get()).getWorkInfosForUniqueWork("123411").get().size());
    }

    @Test
    public void screensRegisterTheirReceiversForTheAppAloneAsTargetSdk34Requires() {
        // The property and a target SDK of 34 make Robolectric check the export flags when
        // receivers are registered. Both are restored in finally so other tests run with the
        // target of 33 again.
        System.setProperty("robolectric.validateReceiverExportFlags", "true");
        RuntimeEnvironment.getApplication().getApplicationInfo().targetSdkVersion = 34;
        try {
            MainActivity main = Host.launch();
            ViewPager2 pager = main.findViewById(R.id.vp2Fragment);
            // Showing all nine pages, with an idle after each, makes every screen register its
            // receivers while the check is on.
            for (int page = 0; page < 9; page++) {
                pager.setCurrentItem(page, false);
                shadowOf(Looper.getMainLooper()).idle();
            }
        } finally {
            System.clearProperty("robolectric.validateReceiverExportFlags");
            RuntimeEnvironment.getApplication().getApplicationInfo().targetSdkVersion = 33;
        }
    }
}
