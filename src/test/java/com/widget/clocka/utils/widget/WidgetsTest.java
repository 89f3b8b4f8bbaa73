/*
 * Renders the nine clock widgets through Robolectric's shadow widget manager and checks what they
 * show and do. The checks cover texts and digit bitmaps, the click that opens FirstScreenActivity,
 * the flip interval and background taken from WidgetPreferences, the data-changed notifications
 * from one onUpdate over two ids, and the factories of the calendar and animation
 * RemoteViewsServices. place and viewOf wrap createWidget and getViewFor: a test places a widget,
 * then reads the view inflated from its latest RemoteViews. Files are copied or unzipped from
 * stubs/content into the app's external files dir, and image checks poll the main looper because
 * bitmaps arrive from background threads.
 */
package com.widget.clocka.utils.widget;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.appwidget.AppWidgetManager;
import android.appwidget.AppWidgetProvider;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.os.Looper;
import android.view.View;
import android.widget.AdapterViewFlipper;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RemoteViews;
import android.widget.RemoteViewsService;
import android.widget.TextView;

import com.widget.clocka.Host;
import com.widget.clocka.R;
import com.widget.clocka.activities.FirstScreenActivity;
import com.widget.clocka.utils.widget.anim.ClockZ1AnimRVS;
import com.widget.clocka.utils.widget.calendar.ClockZ0CalendarRVS;
import com.widget.clocka.utils.widget.provider.ClockZ0AppWidgetProvider;
import com.widget.clocka.utils.widget.provider.ClockZ1AppWidgetProvider;
import com.widget.clocka.utils.widget.provider.ClockZ2AppWidgetProvider;
import com.widget.clocka.utils.widget.provider.ClockZ3AppWidgetProvider;
import com.widget.clocka.utils.widget.provider.ClockZ4AppWidgetProvider;
import com.widget.clocka.utils.widget.provider.ClockZ5AppWidgetProvider;
import com.widget.clocka.utils.widget.provider.ClockZ6AppWidgetProvider;
import com.widget.clocka.utils.widget.provider.ClockZ7AppWidgetProvider;
import com.widget.clocka.utils.widget.provider.ClockZ8AppWidgetProvider;

import java.io.File;
import java.lang.reflect.Field;
import java.nio.file.Files;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Locale;
import java.util.Map;
import java.util.Set;

import app.util.FileUtil;
import clock.prefs.WidgetPreferences;
import model.ClockTheme;
import model.FlipInterval;
import model.WidgetType;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAppWidgetManager;

@RunWith(RobolectricTestRunner.class)
public class WidgetsTest {

    private final Application app = RuntimeEnvironment.getApplication();

    @Before
    public void processStart() {
        Host.processStart();
    }

    @After
    public void processEnd() throws Exception {
        Host.processEnd();
    }

    private int place(Class<? extends AppWidgetProvider> provider, int layout) {
        ShadowAppWidgetManager widgets = shadowOf(AppWidgetManager.getInstance(app));
        // createWidget runs the provider's onUpdate for the new id and returns that id.
        return widgets.createWidget(provider, layout);
    }

    private View viewOf(int id) {
        // Fetches the current view on every call, because each update inflates a new one.
        return shadowOf(AppWidgetManager.getInstance(app)).getViewFor(id);
    }

    @Test
    public void eachWidgetRendersTheTimeAndDateAndOpensTheApp() {
        // "MMMM yyyy" gives the full month name and the four-digit year in the default locale, the
        // form the title is expected to have.
        String monthYear = new SimpleDateFormat("MMMM yyyy", Locale.getDefault()).format(new Date());
        // Each row pairs a provider with the layout it is placed with; the index n matches the
        // ClockZ<n> name the checks below branch on.
        Object[][] widgets = {
                {ClockZ0AppWidgetProvider.class, R.layout.clock_app_widget_0},
                {ClockZ1AppWidgetProvider.class, R.layout.clock_app_widget_1_anim_40},
                {ClockZ2AppWidgetProvider.class, R.layout.clock_app_widget_2_anim_40},
                {ClockZ3AppWidgetProvider.class, R.layout.clock_app_widget_3_anim_40},
                {ClockZ4AppWidgetProvider.class, R.layout.clock_app_widget_4_anim_40},
                {ClockZ5AppWidgetProvider.class, R.layout.clock_app_widget_5_anim_40},
                {ClockZ6AppWidgetProvider.class, R.layout.clock_app_widget_6_anim_40},
                {ClockZ7AppWidgetProvider.class, R.layout.clock_app_widget_7_anim_40},
                {ClockZ8AppWidgetProvider.class, R.layout.clock_app_widget_8_anim_40}};
        for (int n = 0; n < widgets.length; n++) {
            // The rows hold Object, so the provider entry needs an unchecked cast.
            @SuppressWarnings("unchecked")
            View view = viewOf(place((Class<? extends AppWidgetProvider>) widgets[n][0], (Integer) widgets[n][1]));
            // Widget 0 shows the month as a title; widgets 1 to 8 draw the first hour digit as a
            // bitmap.
            if (n == 0) {
                assertEquals(monthYear, ((TextView) view.findViewById(R.id.tvTitleWidget)).getText().toString());
            } else {
                ImageView hour = view.findViewById(R.id.ivHourFirstWidget);
                assertTrue("widget " + n, hour.getDrawable() instanceof BitmapDrawable);
            }
            // Only widget 3 also shows month and year in tvDateMonthWidget.
            if (n == 3) {
                assertEquals(monthYear, ((TextView) view.findViewById(R.id.tvDateMonthWidget)).getText().toString());
            }
            // The click fires the pending intent set on rlItemClockWidget; getNextStartedActivity
            // consumes the recorded intent, so each widget's check sees only its own.
            view.findViewById(R.id.rlItemClockWidget).performClick();
            assertEquals(FirstScreenActivity.class.getName(),
                    shadowOf(app).getNextStartedActivity().getComponent().getClassName());
        }
    }

    @Test
    public void layoutAndBackgroundFollowTheStoredSettings() throws Exception {
        // Files go into the external files dir under a subfolder named after the package, where
        // the stored background name is looked up; Files.copy throws if bg_1.png is already there.
        File files = app.getExternalFilesDir(app.getPackageName());
        Files.copy(new File("stubs/content/bg/bg_1.png").toPath(), new File(files, "bg_1.png").toPath());
        // Settings are stored before placing, so the first onUpdate already reads them.
        WidgetPreferences.getInstance(app).setIntervalRepeat(WidgetType.W_1, FlipInterval.IN_60);
        WidgetPreferences.getInstance(app).setBackgroundFile(WidgetType.W_1, "bg_1.png");
        int id = place(ClockZ1AppWidgetProvider.class, R.layout.clock_app_widget_1_anim_40);
        AdapterViewFlipper flipper = viewOf(id).findViewById(R.id.adapterFlipper);
        // FlipInterval.IN_60 is expected to give the value of the integer resource i_60.
        assertEquals(app.getResources().getInteger(R.integer.i_60), flipper.getFlipInterval());

        // The background is loaded off the main thread; each round fetches the view again and runs
        // the looper, failing once 10 s have passed without a BitmapDrawable.
        long deadline = System.currentTimeMillis() + 10_000;
        while (!(((ImageView) viewOf(id).findViewById(R.id.ivBgWidget)).getDrawable() instanceof BitmapDrawable)) {
            assertTrue("background not loaded", System.currentTimeMillis() < deadline);
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
    }

    @Test
    public void everyInstanceInOnePassHearsWhichViewsChanged() throws Exception {
        // Widget 0 is left out, because the check below looks for ivMinuteLastWidget, which
        // belongs to the digit widgets 1 to 8.
        Class<?>[] providers = {ClockZ1AppWidgetProvider.class, ClockZ2AppWidgetProvider.class,
                ClockZ3AppWidgetProvider.class, ClockZ4AppWidgetProvider.class, ClockZ5AppWidgetProvider.class,
                ClockZ6AppWidgetProvider.class, ClockZ7AppWidgetProvider.class, ClockZ8AppWidgetProvider.class};
        for (Class<?> type : providers) {
            // a new process: no time rendered yet
            for (Field field : type.getDeclaredFields()) {
                // Only static fields can be set with a null target, so the provider's ClockTheme
                // fields must be static; this nulls every field of that type the class declares.
                if (field.getType() == ClockTheme.class) {
                    field.setAccessible(true);
                    field.set(null, null);
                }
            }
            Map<Integer, Set<Integer>> heard = new HashMap<>();
            // A manager that only records which view ids each widget id heard as changed;
            // updateAppWidget does nothing, so only these calls are observed.
            AppWidgetManager manager = new AppWidgetManager(app, null) {
                @Override
                public void notifyAppWidgetViewDataChanged(int id, int viewId) {
                    // One set per widget id, so a view id notified twice counts once.
                    heard.computeIfAbsent(id, k -> new HashSet<>()).add(viewId);
                }

                @Override
                public void updateAppWidget(int id, RemoteViews views) {
                }
            };
            ((AppWidgetProvider) type.newInstance()).onUpdate(app, manager, new int[]{1, 2});
            // Ids 1 and 2 get updated in one onUpdate pass; id 1 must hear the minute view change
            // once the theme starts out null.
            assertTrue(type.getSimpleName(), heard.get(1).contains(R.id.ivMinuteLastWidget));
            // Id 2 must hear exactly the same set, so the second instance isn't skipped because
            // the first already rendered the time.
            assertEquals(type.getSimpleName(), heard.get(1), heard.get(2));
        }
    }

    private static View apply(RemoteViews views) {
        // Inflates the RemoteViews under a throwaway FrameLayout parent, so the test can read the
        // children.
        return views.apply(RuntimeEnvironment.getApplication(), new FrameLayout(RuntimeEnvironment.getApplication()));
    }

    @Test
    public void calendarServiceServesHeadersThenTheMonth() {
        // onGetViewFactory gets an empty intent, so the calendar factory needs no extras.
        RemoteViewsService service = Robolectric.buildService(ClockZ0CalendarRVS.class).create().get();
        RemoteViewsService.RemoteViewsFactory factory = service.onGetViewFactory(new Intent());
        // onCreate and then onDataSetChanged, the order a widget host uses before asking for the
        // count.
        factory.onCreate();
        factory.onDataSetChanged();
        // 7 weekday headers plus 42 day cells, six weeks of seven, which fits any month however it
        // falls: 49 in all.
        assertEquals(7 + 42, factory.getCount());
        // Position 0 is "Mo" and position 6 is "Su", so the header row starts on Monday.
        assertEquals("Mo", ((TextView) apply(factory.getViewAt(0)).findViewById(R.id.tvDate)).getText().toString());
        assertEquals("Su", ((TextView) apply(factory.getViewAt(6)).findViewById(R.id.tvDate)).getText().toString());
    }

    @Test
    public void animServiceServesOneBitmapPerFrame() throws Exception {
        File files = app.getExternalFilesDir(app.getPackageName());
        // The folder name must match the name_folder_anim extra below, which is where the factory
        // looks for frames.
        File folder = new File(files, "anim_1");
        folder.mkdirs();
        FileUtil.getInstance().unzip(new File("stubs/content/anim/anim_1.zip"), folder);
        // list_name_Img names three frames, f1 to f3; the factory takes its count from this list.
        Intent intent = new Intent(app, ClockZ1AnimRVS.class)
                .putStringArrayListExtra("list_name_Img", new ArrayList<>(Arrays.asList("f1", "f2", "f3")))
                .putExtra("name_folder_anim", "anim_1");
        RemoteViewsService service = Robolectric.buildService(ClockZ1AnimRVS.class).create().get();
        RemoteViewsService.RemoteViewsFactory factory = service.onGetViewFactory(intent);
        // The count is already 3 straight from onGetViewFactory, with no onCreate or
        // onDataSetChanged called.
        assertEquals(3, factory.getCount());
        long deadline = System.currentTimeMillis() + 10_000;
        ImageView frame;
        // Frame f3, at position 2, loads off the main thread; each round applies a fresh
        // getViewAt(2), because an applied view doesn't change later.
        do {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
            frame = apply(factory.getViewAt(2)).findViewById(R.id.ivAnimWidget);
        } while (frame.getDrawable() == null && System.currentTimeMillis() < deadline);
        // Fails if no drawable showed up before the 10 s deadline ended the loop.
        assertNotNull(frame.getDrawable());
    }
}
