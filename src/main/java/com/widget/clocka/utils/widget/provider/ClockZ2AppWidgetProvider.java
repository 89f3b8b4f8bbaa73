/*
 * Renders a flip-clock widget with no background image: time and date digit images, day of week,
 * AM/PM, seconds and an image-flipper adapter, in a layout chosen by a saved flip interval.
 * onReceive may queue ForegroundServiceWorker, then hands the broadcast to the base class, which
 * calls onUpdate to render each instance. A static ClockTheme records the time of the last render
 * in the process. Each render notifies only the image views whose value differs from that record,
 * then overwrites it.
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
import com.widget.clocka.utils.widget.anim.ClockZ2AnimRVS;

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

public class ClockZ2AppWidgetProvider extends AppWidgetProvider {

    /**
     * One value for all instances of this provider. It stays null until the first render after
     * process start, and while null every comparison below counts as a change.
     */
    private static ClockTheme lastTimeState;
    /**
     * Selects the W_2 entries for interval and flip folder in WidgetPreferences.
     */
    private static final WidgetType widgetType = WidgetType.W_2;

    @Override
    public void onUpdate(Context context, AppWidgetManager appWidgetManager, int[] appWidgetIds) {
        // Every instance compares against the time of the previous pass, not the one just drawn.
        ClockTheme previous = lastTimeState;
        for (int appWidgetId : appWidgetIds) {
            // Restoring the pre-pass value keeps later instances from comparing against the time
            // an earlier instance just stored, which would suppress their digit refreshes.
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
                // Same unique name as the other providers. APPEND_OR_REPLACE queues this request
                // after any pending work under that name, or replaces a failed or cancelled one.
                WorkManager.getInstance(context)
                        .beginUniqueWork(String.valueOf(123411), ExistingWorkPolicy.APPEND_OR_REPLACE, workRequest)
                        .enqueue();
            } else if (action.equals(AppWidgetManager.ACTION_APPWIDGET_UPDATE)) {
                // Enqueues only when MyNotificationService is not running;
                // ACTION_APPWIDGET_ENABLED above enqueues unconditionally.
                if (!AppConfig.getInstance().isServiceRunning(context.getApplicationContext(), MyNotificationService.class)) {
                    OneTimeWorkRequest workRequest = new OneTimeWorkRequest.Builder(ForegroundServiceWorker.class).build();
                    WorkManager.getInstance(context)
                            .beginUniqueWork(String.valueOf(123411), ExistingWorkPolicy.APPEND_OR_REPLACE, workRequest)
                            .enqueue();
                }
            }
        }

        // Placed last so scheduling happens before the base class turns update broadcasts into
        // onUpdate.
        super.onReceive(context, intent);
    }

    /**
     * Unlike the other providers, this one loads no background file and never notifies ivBgWidget.
     */
    private void renderClockWidget(Context context, AppWidgetManager appWidgetManager, int appWidgetId) {
        // Taken once per render, so the view contents and the change checks agree on one moment.
        ClockTheme watchTime = ClockCalendar.getInstance().getCurrentTime();

        FlipInterval flipInterval = WidgetPreferences.getInstance(context).getIntervalRepeat(widgetType);
        RemoteViews remoteViews;

        // IN_60, IN_30, IN_50 and IN_70 each map to their own layout; null or any other value gets
        // clock_app_widget_2_anim_40.
        if (flipInterval == FlipInterval.IN_60) {
            remoteViews = new RemoteViews(context.getPackageName(), R.layout.clock_app_widget_2_anim_60);
        } else if (flipInterval == FlipInterval.IN_30) {
            remoteViews = new RemoteViews(context.getPackageName(), R.layout.clock_app_widget_2_anim_30);
        } else if (flipInterval == FlipInterval.IN_50) {
            remoteViews = new RemoteViews(context.getPackageName(), R.layout.clock_app_widget_2_anim_50);
        } else if (flipInterval == FlipInterval.IN_70) {
            remoteViews = new RemoteViews(context.getPackageName(), R.layout.clock_app_widget_2_anim_70);
        } else {
            remoteViews = new RemoteViews(context.getPackageName(), R.layout.clock_app_widget_2_anim_40);
        }


        // These calls fill remoteViews with images for watchTime; the host sees them only after
        // updateAppWidget.
        WidgetImageLoader.getInstance().updateHourWidget(context, remoteViews, watchTime, widgetType);
        WidgetImageLoader.getInstance().updateMinuteWidget(context, remoteViews, watchTime, widgetType);
        WidgetImageLoader.getInstance().updateDayWidget(context, remoteViews, watchTime, widgetType);
        WidgetImageLoader.getInstance().updateMonthWidget(context, remoteViews, watchTime, widgetType);
        WidgetImageLoader.getInstance().updateDayOfWeekWidget(context, remoteViews, watchTime, widgetType);
        WidgetImageLoader.getInstance().updateSecondsWidget(context, remoteViews, watchTime, widgetType);
        WidgetImageLoader.getInstance().updateIndexWidget(context, remoteViews, widgetType);


        // Index views are notified only on the first render in the process, when there is no
        // earlier time to compare against.
        if (lastTimeState == null) {
            appWidgetManager.notifyAppWidgetViewDataChanged(appWidgetId, R.id.ivIndexHourMinuteWidget);
            appWidgetManager.notifyAppWidgetViewDataChanged(appWidgetId, R.id.ivIndexDayMonthWidget);
        }


        // The folder name chosen for this widget selects the stored list of flip image names.
        String flipFolderName = WidgetPreferences.getInstance(context).getFolder(widgetType);
        List<String> listNamePrefer = WidgetPreferences.getInstance(context).getList(flipFolderName);


        final Intent intent = new Intent(context, ClockZ2AnimRVS.class);
        intent.putExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, appWidgetId);

        // Binds the flipper only when the folder name has text and the list is non-null and
        // non-empty; otherwise no adapter is attached to this RemoteViews.
        if (StringUtil.getInstance().hasText(flipFolderName) && listNamePrefer != null && !listNamePrefer.isEmpty()) {
            intent.putStringArrayListExtra("list_name_Img", new ArrayList<>(listNamePrefer));
            intent.putExtra("name_folder_anim", flipFolderName);

            // The data URI is derived from the whole intent with its extras, so each widget id and
            // each image list yields a distinct intent and the host keeps separate factories.
            intent.setData(Uri.parse(intent.toUri(Intent.URI_INTENT_SCHEME)));
            remoteViews.setRemoteAdapter(R.id.adapterFlipper, intent);
        }

        // Issued even when no adapter was attached above.
        appWidgetManager.notifyAppWidgetViewDataChanged(appWidgetId, R.id.adapterFlipper);


        // Only refresh the digit views whose value changed since the previous update
        if (lastTimeState == null || !watchTime.getMinuteFirst().equals(lastTimeState.getMinuteFirst())) {
            appWidgetManager.notifyAppWidgetViewDataChanged(appWidgetId, R.id.ivMinuteFirstWidget);
        }
        // Worked case: if the previous render stored a minuteLast of 4 and this render reads 5,
        // ivMinuteLastWidget is notified; if the value is unchanged, the call is skipped.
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


        // Day and month views use the same rule, so they are notified only when their value
        // differs from the last render or no earlier render exists.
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
        // All instances share this one PendingIntent, because they use the same intent and request
        // code 0.
        remoteViews.setOnClickPendingIntent(R.id.rlItemClockWidget, PendingIntent.getActivity(context, 0,
                intentClick, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE));

        // Replaces the instance's displayed views with this fully built RemoteViews.
        appWidgetManager.updateAppWidget(appWidgetId, remoteViews);


        // Recorded after the push; onUpdate restores the earlier value before the next instance in
        // the same pass.
        lastTimeState = watchTime;

    }

}
