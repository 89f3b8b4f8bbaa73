/*
 * Checks the chain from enabling a widget to the service that keeps widgets current. An
 * ACTION_APPWIDGET_ENABLED broadcast should leave finished work under the unique name "123411".
 * The app should then have asked for MyNotificationService, and once that service runs, a time
 * tick should re-render a placed widget from what is stored now. awaitWork polls WorkManager for
 * that name and runs the main looper between polls. Host.processStart and Host.processEnd around
 * each test give fresh WorkManager and preference singletons.
 */
package com.widget.clocka.utils.widget;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Service;
import android.appwidget.AppWidgetManager;
import android.content.ComponentName;
import android.content.Intent;
import android.os.Looper;
import android.widget.AdapterViewFlipper;

import androidx.work.ExistingWorkPolicy;
import androidx.work.OneTimeWorkRequest;
import androidx.work.WorkInfo;
import androidx.work.WorkManager;

import com.widget.clocka.Host;
import com.widget.clocka.R;
import com.widget.clocka.utils.widget.provider.ClockZ0AppWidgetProvider;
import com.widget.clocka.utils.widget.provider.ClockZ1AppWidgetProvider;
import com.widget.clocka.utils.widget.provider.ClockZ2AppWidgetProvider;
import com.widget.clocka.utils.widget.provider.ClockZ3AppWidgetProvider;
import com.widget.clocka.utils.widget.provider.ClockZ4AppWidgetProvider;
import com.widget.clocka.utils.widget.provider.ClockZ5AppWidgetProvider;
import com.widget.clocka.utils.widget.provider.ClockZ6AppWidgetProvider;
import com.widget.clocka.utils.widget.provider.ClockZ7AppWidgetProvider;
import com.widget.clocka.utils.widget.provider.ClockZ8AppWidgetProvider;

import java.util.List;
import java.util.UUID;
import java.util.concurrent.TimeUnit;
import java.util.stream.Collectors;

import app.util.AppConfig;
import clock.prefs.WidgetPreferences;
import model.FlipInterval;
import model.WidgetType;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class KeepCurrentTest {

    private final Application app = RuntimeEnvironment.getApplication();

    @Before
    public void processStart() {
        Host.processStart();
    }

    @After
    public void processEnd() throws Exception {
        Host.processEnd();
    }

    @Test
    public void enablingQueuesTheWorkerWhichStartsTheServiceThatKeepsWidgetsCurrent() throws Exception {
        // The widget is placed first, so there is an instance for the tick to re-render later.
        int id = shadowOf(AppWidgetManager.getInstance(app))
                .createWidget(ClockZ1AppWidgetProvider.class, R.layout.clock_app_widget_1_anim_40);
        // With an explicit component, only ClockZ1AppWidgetProvider receives the enable broadcast,
        // as when its first instance is placed.
        app.sendBroadcast(new Intent(AppWidgetManager.ACTION_APPWIDGET_ENABLED)
                .setComponent(new ComponentName(app, ClockZ1AppWidgetProvider.class)));

        // null means there is no earlier request to leave out; if nothing shows up within the
        // wait, get(0) below throws.
        List<WorkInfo> infos = awaitWork(null);
        assertEquals(WorkInfo.State.SUCCEEDED, infos.get(0).getState());

        // Nothing is listed as running until Host.startRequestedService marks it, so this shows
        // the worker only asked for the service.
        assertFalse(AppConfig.getInstance().isServiceRunning(app, MyNotificationService.class));
        // The next started-service intent must be the one the worker sent; Host builds that
        // service and runs its start command.
        Service service = Host.startRequestedService();
        assertTrue(service instanceof MyNotificationService);
        // A recorded foreground notification shows the service called startForeground during its
        // start command.
        assertNotNull(shadowOf(service).getLastForegroundNotification());
        assertTrue(AppConfig.getInstance().isServiceRunning(app, MyNotificationService.class));

        // a time change re-renders the placed widget with what is stored now
        WidgetPreferences.getInstance(app).setIntervalRepeat(WidgetType.W_1, FlipInterval.IN_70);
        // The interval stored just before the tick can appear in the view only if a re-render runs
        // in response to the tick; idle runs whatever it posted.
        app.sendBroadcast(new Intent(Intent.ACTION_TIME_TICK));
        shadowOf(Looper.getMainLooper()).idle();
        // The view is fetched anew, because each update inflates a new one under Host's settings.
        AdapterViewFlipper flipper = shadowOf(AppWidgetManager.getInstance(app)).getViewFor(id)
                .findViewById(R.id.adapterFlipper);
        // IN_70 is expected to give the value of the integer resource i_70; the test compares
        // against the resource, not a literal.
        assertEquals(app.getResources().getInteger(R.integer.i_70), flipper.getFlipInterval());
    }

    /** Waits until the worker chain has ended and returns its requests, leaving out an earlier one. */
    private List<WorkInfo> awaitWork(UUID earlier) throws Exception {
        WorkManager work = WorkManager.getInstance(app);
        // After 20 s the last list is returned whatever its states, and the caller's assertion
        // reports the failure.
        long deadline = System.currentTimeMillis() + 20_000;
        List<WorkInfo> infos;
        do {
            // Running the main looper between polls lets any work that WorkManager posted there
            // move on.
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
            // The earlier request, if it is still listed under the name, is finished already and
            // would end the wait at once and sit at index 0, so it is filtered out by id.
            infos = work.getWorkInfosForUniqueWork("123411").get().stream()
                    .filter(info -> !info.getId().equals(earlier)).collect(Collectors.toList());
        } while ((infos.isEmpty() || !infos.stream().allMatch(info -> info.getState().isFinished()))
                && System.currentTimeMillis() < deadline);
        // The loop ended because every remaining request finished or because the deadline passed;
        // callers tell these apart by the states.
        return infos;
    }

    /**
     * Checks, for every provider, that a chain cancelled before the broadcast doesn't stop a new
     * enable from queuing work that succeeds.
     */
    @Test
    public void aCancelledWorkerChainDoesNotHoldBackTheNextStart() throws Exception {
        Class<?>[] providers = {ClockZ0AppWidgetProvider.class, ClockZ1AppWidgetProvider.class,
                ClockZ2AppWidgetProvider.class, ClockZ3AppWidgetProvider.class, ClockZ4AppWidgetProvider.class,
                ClockZ5AppWidgetProvider.class, ClockZ6AppWidgetProvider.class, ClockZ7AppWidgetProvider.class,
                ClockZ8AppWidgetProvider.class};
        WorkManager work = WorkManager.getInstance(app);
        for (Class<?> provider : providers) {
            // The one-hour delay keeps this request from running before it is cancelled.
            OneTimeWorkRequest cancelled = new OneTimeWorkRequest.Builder(ForegroundServiceWorker.class)
                    .setInitialDelay(1, TimeUnit.HOURS).build();
            // REPLACE drops whatever an earlier round left under the name; getResult().get() waits
            // until the enqueue is stored.
            work.beginUniqueWork("123411", ExistingWorkPolicy.REPLACE, cancelled).enqueue().getResult().get();
            // Leaves the unique name holding a CANCELLED chain, the state the next enable must
            // cope with.
            work.cancelUniqueWork("123411").getResult().get();
            app.sendBroadcast(new Intent(AppWidgetManager.ACTION_APPWIDGET_ENABLED).setComponent(new ComponentName(app, provider)));
            // The cancelled request's id is left out, so only work queued by this broadcast is
            // awaited.
            List<WorkInfo> next = awaitWork(cancelled.getId());
            // The provider's name in the message shows which provider failed.
            assertEquals(provider.getSimpleName(), WorkInfo.State.SUCCEEDED, next.get(0).getState());
        }
    }
}
