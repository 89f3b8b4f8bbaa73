/*
 * Renders a flip-clock widget: images for hour, minute, seconds, day, month, day of week and
 * AM/PM, plus an image-flipper adapter, over an optional background. A saved interval chooses
 * which flip layout is inflated. onReceive schedules ForegroundServiceWorker and then lets the
 * base class call onUpdate, which renders each instance. A static ClockTheme holds the time of the
 * last render in this process. Each render compares the new time with it to decide which image
 * views to notify, and stores the new time at the end.
 */
package com.widget.clocka.utils.widget.provider;

import android.app.PendingIntent;
import android.appwidget.AppWidgetManager;
import android.appwidget.AppWidgetProvider;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.widget.RemoteViews;

import com.widget.clocka.R;
import com.widget.clocka.activities.FirstScreenActivity;
import com.widget.clocka.utils.widget.ForegroundServiceWorker;
import com.widget.clocka.utils.widget.MyNotificationService;
import com.widget.clocka.utils.widget.anim.ClockZ1AnimRVS;

import app.util.AppConfig;
import app.util.StringUtil;

import clock.prefs.WidgetPreferences;

import clock.render.ClockCalendar;
import clock.render.WidgetImageLoader;

import java.util.ArrayList;
import java.util.List;

import model.FlipInterval;
import model.WidgetType;

import androidx.work.ExistingWorkPolicy;
import androidx.work.OneTimeWorkRequest;
import androidx.work.WorkManager;

import model.ClockTheme;

public class ClockZ1AppWidgetProvider extends AppWidgetProvider {

    /**
     * Shared by every instance of this provider and every render in the process. It is null until
     * the first render after the process starts, and that render notifies every digit and index
     * view.
     */
    private static ClockTheme lastTimeState;
    /**
     * Key under which this widget's interval, background file and flip folder are read from
     * WidgetPreferences.
     */
    private static final WidgetType widgetType = WidgetType.W_1;

    @Override
    public void onUpdate(Context context, AppWidgetManager appWidgetManager, int[] appWidgetIds) {
        // Every instance compares against the time of the previous pass, not the one just drawn.
        ClockTheme previous = lastTimeState;
        for (int appWidgetId : appWidgetIds) {
            // Without this reset, the second instance would compare against the time the first
            // instance just stored, see no change, and skip notifying its own digit views.
            lastTimeState = previous;
            renderClockWidget(context, appWidgetManager, appWidgetId);
        }
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        if (intent != null && intent.getAction() != null) {
            String action = intent.getAction();
            if (action.equals(AppWidgetManager.ACTION_APPWIDGET_ENABLED)) {
                OneTimeWorkRequest workRequest = new OneTimeWorkRequest.Builder(ForegroundServiceWorker.class).build();
                // This shares its unique name with the other providers. APPEND_OR_REPLACE chains the
                // request after any pending work of that name, or replaces a failed or cancelled one.
                WorkManager.getInstance(context)
                        .beginUniqueWork(String.valueOf(123411), ExistingWorkPolicy.APPEND_OR_REPLACE, workRequest)
                        .enqueue();
            } else if (action.equals(AppWidgetManager.ACTION_APPWIDGET_UPDATE)) {
                // The update path enqueues only when MyNotificationService is not running; the
                // enabled path above enqueues without that check.
                if (!AppConfig.getInstance().isServiceRunning(context.getApplicationContext(), MyNotificationService.class)) {
                    OneTimeWorkRequest workRequest = new OneTimeWorkRequest.Builder(ForegroundServiceWorker.class).build();
                    WorkManager.getInstance(context)
                            .beginUniqueWork(String.valueOf(123411), ExistingWorkPolicy.APPEND_OR_REPLACE, workRequest)
                            .enqueue();
                }
            }
        }

        // Kept after the scheduling so the worker is queued before the base class dispatches to
        // onUpdate.
        super.onReceive(context, intent);
    }

    /**
     * Inflates the layout for the saved interval, fills all image views for the current time,
     * binds the background and flipper, notifies only the views whose values changed, pushes the
     * result, then records the time.
     */
    private void renderClockWidget(Context context, AppWidgetManager appWidgetManager, int appWidgetId) {
        // Read once, so every view of this instance and every comparison below use the same
        // moment.
        ClockTheme watchTime = ClockCalendar.getInstance().getCurrentTime();

        FlipInterval flipInterval = WidgetPreferences.getInstance(context).getIntervalRepeat(widgetType);
        RemoteViews remoteViews;

        // Five layouts exist; a null interval or any value other than IN_60, IN_30, IN_50 and
        // IN_70 falls through to anim_40. For example, IN_50 inflates clock_app_widget_1_anim_50.
        if (flipInterval == FlipInterval.IN_60) {
            remoteViews = new RemoteViews(context.getPackageName(), R.layout.clock_app_widget_1_anim_60);
        } else if (flipInterval == FlipInterval.IN_30) {
            remoteViews = new RemoteViews(context.getPackageName(), R.layout.clock_app_widget_1_anim_30);
        } else if (flipInterval == FlipInterval.IN_50) {
            remoteViews = new RemoteViews(context.getPackageName(), R.layout.clock_app_widget_1_anim_50);
        } else if (flipInterval == FlipInterval.IN_70) {
            remoteViews = new RemoteViews(context.getPackageName(), R.layout.clock_app_widget_1_anim_70);
        } else {
            remoteViews = new RemoteViews(context.getPackageName(), R.layout.clock_app_widget_1_anim_40);
        }


        // These calls only write image content into remoteViews; nothing reaches the screen until
        // updateAppWidget below.
        WidgetImageLoader.getInstance().updateHourWidget(context, remoteViews, watchTime, widgetType);
        WidgetImageLoader.getInstance().updateMinuteWidget(context, remoteViews, watchTime, widgetType);
        WidgetImageLoader.getInstance().updateDayWidget(context, remoteViews, watchTime, widgetType);
        WidgetImageLoader.getInstance().updateMonthWidget(context, remoteViews, watchTime, widgetType);
        WidgetImageLoader.getInstance().updateDayOfWeekWidget(context, remoteViews, watchTime, widgetType);
        WidgetImageLoader.getInstance().updateSecondsWidget(context, remoteViews, watchTime, widgetType);
        WidgetImageLoader.getInstance().updateIndexWidget(context, remoteViews, widgetType);


        // The index views are notified only when no earlier render exists in this process; after
        // that they rely on updateAppWidget alone.
        if (lastTimeState == null) {
            appWidgetManager.notifyAppWidgetViewDataChanged(appWidgetId, R.id.ivIndexHourMinuteWidget);
            appWidgetManager.notifyAppWidgetViewDataChanged(appWidgetId, R.id.ivIndexDayMonthWidget);
        }


        String fileNamePrefer = WidgetPreferences.getInstance(context).getBackgroundFile(widgetType);


        // When the saved file name is null or empty, no background is loaded.
        if (fileNamePrefer != null && !fileNamePrefer.isEmpty()) {
            WidgetImageLoader.getInstance().loadBackgroundWidget(context, appWidgetId, remoteViews, R.dimen.widget_25dp, R.dimen.widget_176dp, R.dimen.widget_176dp, fileNamePrefer);
        }

        // Notified even when no background file was loaded.
        appWidgetManager.notifyAppWidgetViewDataChanged(appWidgetId, R.id.ivBgWidget);


        // The saved folder name picks which stored list of image names is animated.
        String flipFolderName = WidgetPreferences.getInstance(context).getFolder(widgetType);
        List<String> listNamePrefer = WidgetPreferences.getInstance(context).getList(flipFolderName);


        final Intent intent = new Intent(context, ClockZ1AnimRVS.class);
        intent.putExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, appWidgetId);

        // The adapter is bound only when the folder name has text and its list holds at least one
        // name. Otherwise this RemoteViews carries no remote adapter for adapterFlipper.
        if (StringUtil.getInstance().hasText(flipFolderName) && listNamePrefer != null && !listNamePrefer.isEmpty()) {
            // The list is copied into an ArrayList because putStringArrayListExtra takes that
            // type.
            intent.putStringArrayListExtra("list_name_Img", new ArrayList<>(listNamePrefer));
            intent.putExtra("name_folder_anim", flipFolderName);

            // The data URI is built from the intent with its extras, so it differs by widget id,
            // folder and list. The host therefore does not reuse a factory bound to another
            // instance or to an older list.
            intent.setData(Uri.parse(intent.toUri(Intent.URI_INTENT_SCHEME)));
            remoteViews.setRemoteAdapter(R.id.adapterFlipper, intent);
        }

        // Called whether or not an adapter was bound above.
        appWidgetManager.notifyAppWidgetViewDataChanged(appWidgetId, R.id.adapterFlipper);


        // Only refresh the digit views whose value changed since the previous update
        if (lastTimeState == null || !watchTime.getMinuteFirst().equals(lastTimeState.getMinuteFirst())) {
            appWidgetManager.notifyAppWidgetViewDataChanged(appWidgetId, R.id.ivMinuteFirstWidget);
        }
        // Worked case: if the previous render stored a minuteLast of 9 and this one reads 0,
        // ivMinuteLastWidget is notified; if both read 5, the call is skipped.
        if (lastTimeState == null || !watchTime.getMinuteLast().equals(lastTimeState.getMinuteLast())) {
            appWidgetManager.notifyAppWidgetViewDataChanged(appWidgetId, R.id.ivMinuteLastWidget);
        }
        if (lastTimeState == null || !watchTime.getDayOfWeek().equals(lastTimeState.getDayOfWeek())) {
            appWidgetManager.notifyAppWidgetViewDataChanged(appWidgetId, R.id.ivDayOfWeekWidget);
        }
        if (lastTimeState == null || !watchTime.getHourFirst().equals(lastTimeState.getHourFirst())) {
            appWidgetManager.notifyAppWidgetViewDataChanged(appWidgetId, R.id.ivHourFirstWidget);
        }
        if (lastTimeState == null || !watchTime.getHourLast().equals(lastTimeState.getHourLast())) {
            appWidgetManager.notifyAppWidgetViewDataChanged(appWidgetId, R.id.ivHourLastWidget);
        }
        if (lastTimeState == null || !watchTime.getMonthLast().equals(lastTimeState.getMonthLast())) {
            appWidgetManager.notifyAppWidgetViewDataChanged(appWidgetId, R.id.ivMonthLastWidget);
        }
        if (lastTimeState == null || !watchTime.getAmOrPm().equals(lastTimeState.getAmOrPm())) {
            appWidgetManager.notifyAppWidgetViewDataChanged(appWidgetId, R.id.ivAmOrPmWidget);
        }


        // When lastTimeState is null, for example after a process restart, each check passes and
        // every digit view is refreshed once.
        if (lastTimeState == null || !watchTime.getDayFirst().equals(lastTimeState.getDayFirst())) {
            appWidgetManager.notifyAppWidgetViewDataChanged(appWidgetId, R.id.ivDayFirstWidget);
        }
        if (lastTimeState == null || !watchTime.getDayLast().equals(lastTimeState.getDayLast())) {
            appWidgetManager.notifyAppWidgetViewDataChanged(appWidgetId, R.id.ivDayLastWidget);
        }
        if (lastTimeState == null || !watchTime.getMonthFirst().equals(lastTimeState.getMonthFirst())) {
            appWidgetManager.notifyAppWidgetViewDataChanged(appWidgetId, R.id.ivMonthFirstWidget);
        }


        Intent intentClick = new Intent(context, FirstScreenActivity.class);
        intentClick.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        // Every instance builds an identical intent with request code 0, so all share one
        // PendingIntent, made immutable for the host.
        remoteViews.setOnClickPendingIntent(R.id.rlItemClockWidget, PendingIntent.getActivity(context, 0,
                intentClick, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE));

        // Pushes the fully configured views; the notifications above only ask the host to reload
        // collection data.
        appWidgetManager.updateAppWidget(appWidgetId, remoteViews);


        // Saved only after the push. Within one onUpdate pass the next instance still gets the
        // earlier value back through onUpdate's reset.
        lastTimeState = watchTime;

    }

}
