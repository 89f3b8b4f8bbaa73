/*
 * Renders the largest widget here: flip-clock digit images and an image flipper, plus a
 * month-and-year title, a calendar grid and an optional background, in a layout chosen by a saved
 * flip interval. onReceive may queue ForegroundServiceWorker, then lets the base class call
 * onUpdate, which renders each instance in turn. Two remote adapters feed collection views:
 * ClockZ3AnimRVS for the flipper and ClockZ3CalendarRVS for the grid. A static ClockTheme keeps
 * the last rendered time, so each render notifies only the digit views whose value changed and
 * then stores the new time.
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
import com.widget.clocka.utils.widget.anim.ClockZ3AnimRVS;
import com.widget.clocka.utils.widget.calendar.ClockZ3CalendarRVS;

import app.util.AppConfig;
import app.util.CrashLogger;
import app.util.StringUtil;

import clock.prefs.WidgetPreferences;

import clock.render.ClockCalendar;
import clock.render.WidgetImageLoader;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.TimeZone;

import model.FlipInterval;
import model.WidgetType;

import androidx.work.ExistingWorkPolicy;
import androidx.work.OneTimeWorkRequest;
import androidx.work.WorkManager;

import model.ClockTheme;

public class ClockZ3AppWidgetProvider extends AppWidgetProvider {

    /**
     * Keys this widget's interval, background file and flip folder in WidgetPreferences.
     */
    private static final WidgetType widgetType = WidgetType.W_3;
    /**
     * Shared across all instances and renders in the process. It is null after process start, so
     * the first render refreshes every digit and index view.
     */
    private static ClockTheme lastTimeState;

    @Override
    public void onUpdate(Context context, AppWidgetManager appWidgetManager, int[] appWidgetIds) {
        // Every instance compares against the time of the previous pass, not the one just drawn.
        ClockTheme previous = lastTimeState;
        for (int appWidgetId : appWidgetIds) {
            // Reset so every instance in this pass compares against the same earlier time, not the
            // time an instance before it just stored.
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
                // The name is shared with the other providers. With APPEND_OR_REPLACE, the request
                // waits behind any pending work of that name, or replaces a failed or cancelled one.
                WorkManager.getInstance(context)
                        .beginUniqueWork(String.valueOf(123411), ExistingWorkPolicy.APPEND_OR_REPLACE, workRequest)
                        .enqueue();
            } else if (action.equals(AppWidgetManager.ACTION_APPWIDGET_UPDATE)) {
                // The update path schedules the worker only when MyNotificationService is not
                // running.
                if (!AppConfig.getInstance().isServiceRunning(context.getApplicationContext(), MyNotificationService.class)) {
                    OneTimeWorkRequest workRequest = new OneTimeWorkRequest.Builder(ForegroundServiceWorker.class).build();
                    WorkManager.getInstance(context)
                            .beginUniqueWork(String.valueOf(123411), ExistingWorkPolicy.APPEND_OR_REPLACE, workRequest)
                            .enqueue();
                }
            }
        }

        // Kept after scheduling so the worker is queued before the base class calls onUpdate.
        super.onReceive(context, intent);
    }


    /**
     * Builds one instance's full view tree: digits, flipper, title, background and calendar grid.
     * It notifies changed collection views, pushes the result, then records the time for the next
     * comparison.
     */
    private void renderClockWidget(Context context, AppWidgetManager appWidgetManager, int appWidgetId) {

        // Logs a message on every render of this widget.
        CrashLogger.getInstance().logMessage("callUpdateRemoteView Z3");


        // Read once, so all digit images and the change checks below refer to the same moment.
        ClockTheme watchTime = ClockCalendar.getInstance().getCurrentTime();

        FlipInterval flipInterval = WidgetPreferences.getInstance(context).getIntervalRepeat(widgetType);
        RemoteViews remoteViews;

        // A null interval or any value other than IN_60, IN_30, IN_50 and IN_70 selects
        // clock_app_widget_3_anim_40; IN_30, for example, selects clock_app_widget_3_anim_30.
        if (flipInterval == FlipInterval.IN_60) {
            remoteViews = new RemoteViews(context.getPackageName(), R.layout.clock_app_widget_3_anim_60);
        } else if (flipInterval == FlipInterval.IN_30) {
            remoteViews = new RemoteViews(context.getPackageName(), R.layout.clock_app_widget_3_anim_30);
        } else if (flipInterval == FlipInterval.IN_50) {
            remoteViews = new RemoteViews(context.getPackageName(), R.layout.clock_app_widget_3_anim_50);
        } else if (flipInterval == FlipInterval.IN_70) {
            remoteViews = new RemoteViews(context.getPackageName(), R.layout.clock_app_widget_3_anim_70);
        } else {
            remoteViews = new RemoteViews(context.getPackageName(), R.layout.clock_app_widget_3_anim_40);
        }


        // These calls write images into remoteViews only; the host sees them after
        // updateAppWidget.
        WidgetImageLoader.getInstance().updateHourWidget(context, remoteViews, watchTime, widgetType);
        WidgetImageLoader.getInstance().updateMinuteWidget(context, remoteViews, watchTime, widgetType);
        WidgetImageLoader.getInstance().updateDayWidget(context, remoteViews, watchTime, widgetType);
        WidgetImageLoader.getInstance().updateMonthWidget(context, remoteViews, watchTime, widgetType);
        WidgetImageLoader.getInstance().updateDayOfWeekWidget(context, remoteViews, watchTime, widgetType);
        WidgetImageLoader.getInstance().updateSecondsWidget(context, remoteViews, watchTime, widgetType);
        WidgetImageLoader.getInstance().updateIndexWidget(context, remoteViews, widgetType);


        // Index views are notified only when there is no earlier render in this process.
        if (lastTimeState == null) {
            appWidgetManager.notifyAppWidgetViewDataChanged(appWidgetId, R.id.ivIndexHourMinuteWidget);
            appWidgetManager.notifyAppWidgetViewDataChanged(appWidgetId, R.id.ivIndexDayMonthWidget);
        }

        // The stored folder name selects which list of image names the flipper animates.
        String flipFolderName = WidgetPreferences.getInstance(context).getFolder(widgetType);
        List<String> listNamePrefer = WidgetPreferences.getInstance(context).getList(flipFolderName);




        final Intent intent = new Intent(context, ClockZ3AnimRVS.class);
        intent.putExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, appWidgetId);

        // The flipper adapter is attached only when the folder name has text and its list is
        // non-empty.
        if (StringUtil.getInstance().hasText(flipFolderName) && listNamePrefer != null && !listNamePrefer.isEmpty()) {
            intent.putStringArrayListExtra("list_name_Img", new ArrayList<>(listNamePrefer));
            intent.putExtra("name_folder_anim", flipFolderName);

            // Because extras are part of the generated URI, each widget id and image list gives a
            // distinct intent, so the host keeps separate adapter factories.
            intent.setData(Uri.parse(intent.toUri(Intent.URI_INTENT_SCHEME)));
            remoteViews.setRemoteAdapter(R.id.adapterFlipper, intent);
        }


        // Sent whether or not the adapter was attached above.
        appWidgetManager.notifyAppWidgetViewDataChanged(appWidgetId, R.id.adapterFlipper);




        // Full month name and four-digit year in the current default locale and time zone, rebuilt
        // on each render.
        DateFormat sdf = new SimpleDateFormat("MMMM yyyy", Locale.getDefault());
        sdf.setTimeZone(TimeZone.getDefault());
        remoteViews.setTextViewText(R.id.tvDateMonthWidget, sdf.format(new Date()));



        String fileNamePrefer = WidgetPreferences.getInstance(context).getBackgroundFile(widgetType);


        // The four dimension resources go to the loader together; with a null or empty file name
        // nothing is loaded.
        if (fileNamePrefer != null && !fileNamePrefer.isEmpty()) {
            WidgetImageLoader.getInstance().loadBackgroundWidget(context, appWidgetId, remoteViews, R.dimen.widget_20dp, R.dimen.widget_400dp, R.dimen.widget_210dp, fileNamePrefer);
        }

        // Notified even when no background was loaded in this render.
        appWidgetManager.notifyAppWidgetViewDataChanged(appWidgetId, R.id.ivBgWidget);




        final Intent intentCalendar = new Intent(context, ClockZ3CalendarRVS.class);
        intentCalendar.putExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, appWidgetId);
        // Encodes the widget id into the data URI, since extras alone do not make intents differ;
        // without it, instances could share one calendar factory.
        intentCalendar.setData(Uri.parse(intentCalendar.toUri(Intent.URI_INTENT_SCHEME)));
        remoteViews.setRemoteAdapter(R.id.gvCalendarWidget, intentCalendar);
        // Makes the host re-query the grid from ClockZ3CalendarRVS on every render.
        appWidgetManager.notifyAppWidgetViewDataChanged(appWidgetId, R.id.gvCalendarWidget);


        // Only refresh the digit views whose value changed since the previous update
        if (lastTimeState == null || !watchTime.getMinuteFirst().equals(lastTimeState.getMinuteFirst())) {
            appWidgetManager.notifyAppWidgetViewDataChanged(appWidgetId, R.id.ivMinuteFirstWidget);
        }
        // Worked case: if the last render stored a minuteLast of 3 and this one reads 4,
        // ivMinuteLastWidget is notified; if both read 3, the call is skipped.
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

        // Day and month views follow the same rule; with lastTimeState null, every one of them is
        // notified.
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
        // All instances share this PendingIntent, since the intent and request code 0 are
        // identical; FLAG_IMMUTABLE stops the host from altering it.
        remoteViews.setOnClickPendingIntent(R.id.rlItemClockWidget, PendingIntent.getActivity(context, 0,
                intentClick, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE));

        // Replaces the displayed views with this RemoteViews; the notify calls above only trigger
        // collection reloads.
        appWidgetManager.updateAppWidget(appWidgetId, remoteViews);


        // Saved after the push. onUpdate hands the earlier value back before rendering the next
        // instance in the same pass.
        lastTimeState = watchTime;
    }

}
