/*
 * Redraws each placed W_6 clock widget and keeps a background worker queued. The base class sends
 * update broadcasts to onUpdate, which calls refreshWidget for every widget id. There a layout is
 * chosen from the stored flip interval, the clock images and animation adapter are set, a tap
 * opens FirstScreenActivity and the views are pushed. The static lastState holds the last drawn
 * time; only views whose value differs from it are told to reload. onReceive queues the worker
 * before the base class handles the broadcast.
 */
package com.widget.clocka.utils.widget.provider;

import android.app.PendingIntent;
import android.appwidget.AppWidgetManager;
import android.appwidget.AppWidgetProvider;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.widget.RemoteViews;

import androidx.work.ExistingWorkPolicy;
import androidx.work.OneTimeWorkRequest;
import androidx.work.WorkManager;

import com.widget.clocka.R;
import com.widget.clocka.activities.FirstScreenActivity;
import com.widget.clocka.utils.widget.ForegroundServiceWorker;
import com.widget.clocka.utils.widget.MyNotificationService;
import com.widget.clocka.utils.widget.anim.ClockZ6AnimRVS;

import app.util.AppConfig;
import app.util.StringUtil;

import clock.prefs.WidgetPreferences;
import clock.render.ClockCalendar;
import clock.render.WidgetImageLoader;

import java.util.ArrayList;
import java.util.List;

import model.FlipInterval;
import model.WidgetType;

import model.ClockTheme;

public class ClockZ6AppWidgetProvider extends AppWidgetProvider {

    /**
     * Makes every preference lookup and image load use the W_6 settings.
     */
    private static final WidgetType widgetType = WidgetType.W_6;

    /**
     * Shared by all W_6 instances while the process lives; null at first, so the first pass
     * reloads every view.
     */
    private static ClockTheme lastState;

    /**
     * Reads lastState as its baseline and overwrites it when done, so onUpdate restores it between
     * ids.
     */
    private void refreshWidget(Context context, AppWidgetManager appWidgetManager, int appWidgetId) {
        ClockTheme currentTime = ClockCalendar.getInstance().getCurrentTime();
        RemoteViews remoteViews;

        WidgetPreferences wp = WidgetPreferences.getInstance(context);
        FlipInterval interval = wp.getIntervalRepeat(widgetType);

        // Using == sends IN_40, null and any unlisted value to the _40 layout; IN_30, for example,
        // picks clock_app_widget_6_anim_30.
        if (interval == FlipInterval.IN_60) {
            remoteViews = new RemoteViews(context.getPackageName(), R.layout.clock_app_widget_6_anim_60);
        } else if (interval == FlipInterval.IN_30) {
            remoteViews = new RemoteViews(context.getPackageName(), R.layout.clock_app_widget_6_anim_30);
        } else if (interval == FlipInterval.IN_50) {
            remoteViews = new RemoteViews(context.getPackageName(), R.layout.clock_app_widget_6_anim_50);
        } else if (interval == FlipInterval.IN_70) {
            remoteViews = new RemoteViews(context.getPackageName(), R.layout.clock_app_widget_6_anim_70);
        } else {
            remoteViews = new RemoteViews(context.getPackageName(), R.layout.clock_app_widget_6_anim_40);
        }

        // Images are only staged here and reach the screen with updateAppWidget.
        WidgetImageLoader.getInstance().updateHourWidget(context, remoteViews, currentTime, widgetType);
        WidgetImageLoader.getInstance().updateMinuteWidget(context, remoteViews, currentTime, widgetType);
        WidgetImageLoader.getInstance().updateDayWidget(context, remoteViews, currentTime, widgetType);
        WidgetImageLoader.getInstance().updateMonthWidget(context, remoteViews, currentTime, widgetType);
        WidgetImageLoader.getInstance().updateDayOfWeekWidget(context, remoteViews, currentTime, widgetType);
        WidgetImageLoader.getInstance().updateSecondsWidget(context, remoteViews, currentTime, widgetType);
        WidgetImageLoader.getInstance().updateIndexWidget(context, remoteViews, widgetType);
        String folder = WidgetPreferences.getInstance(context).getFolder(widgetType);
        List<String> list = WidgetPreferences.getInstance(context).getList(folder);
        Intent animIntent = new Intent(context, ClockZ6AnimRVS.class);
        animIntent.putExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, appWidgetId);
        // With no folder name text or an empty image list, adapterFlipper gets no adapter in this
        // pass. The list is copied into the ArrayList that putStringArrayListExtra requires.
        if (StringUtil.getInstance().hasText(folder) && list != null && !list.isEmpty()) {
            animIntent.putStringArrayListExtra("list_name_Img", new ArrayList<>(list));
            animIntent.putExtra("name_folder_anim", folder);
            // Intent equality ignores extras; turning the intent into its own data URI keeps each
            // widget id and folder distinct, so instances do not share an adapter.
            animIntent.setData(Uri.parse(animIntent.toUri(Intent.URI_INTENT_SCHEME)));
            remoteViews.setRemoteAdapter(R.id.adapterFlipper, animIntent);
        }
        // Sent on every pass, bound or not.
        appWidgetManager.notifyAppWidgetViewDataChanged(appWidgetId, R.id.adapterFlipper);
        // The index images take no time value, so they reload only on the first pass after
        // lastState is cleared.
        if (lastState == null) {
            appWidgetManager.notifyAppWidgetViewDataChanged(appWidgetId, R.id.ivIndexHourMinuteWidget);
            appWidgetManager.notifyAppWidgetViewDataChanged(appWidgetId, R.id.ivIndexDayMonthWidget);
        }
        // Views reload only when their value changed; from Monday 23:59 to Tuesday 00:00, the
        // day-of-week and all four time digits reload.
        if (lastState == null || !currentTime.getMinuteFirst().equals(lastState.getMinuteFirst())) {
            appWidgetManager.notifyAppWidgetViewDataChanged(appWidgetId, R.id.ivMinuteFirstWidget);
        }
        if (lastState == null || !currentTime.getMinuteLast().equals(lastState.getMinuteLast())) {
            appWidgetManager.notifyAppWidgetViewDataChanged(appWidgetId, R.id.ivMinuteLastWidget);
        }

        if (lastState == null || !currentTime.getDayOfWeek().equals(lastState.getDayOfWeek())) {
            appWidgetManager.notifyAppWidgetViewDataChanged(appWidgetId, R.id.ivDayOfWeekWidget);
        }
        if (lastState == null || !currentTime.getHourFirst().equals(lastState.getHourFirst())) {
            appWidgetManager.notifyAppWidgetViewDataChanged(appWidgetId, R.id.ivHourFirstWidget);
        }
        if (lastState == null || !currentTime.getHourLast().equals(lastState.getHourLast())) {
            appWidgetManager.notifyAppWidgetViewDataChanged(appWidgetId, R.id.ivHourLastWidget);
        }
        if (lastState == null || !currentTime.getMonthLast().equals(lastState.getMonthLast())) {
            appWidgetManager.notifyAppWidgetViewDataChanged(appWidgetId, R.id.ivMonthLastWidget);
        }
        if (lastState == null || !currentTime.getAmOrPm().equals(lastState.getAmOrPm())) {
            appWidgetManager.notifyAppWidgetViewDataChanged(appWidgetId, R.id.ivAmOrPmWidget);
        }
        if (lastState == null || !currentTime.getDayFirst().equals(lastState.getDayFirst())) {
            appWidgetManager.notifyAppWidgetViewDataChanged(appWidgetId, R.id.ivDayFirstWidget);
        }
        if (lastState == null || !currentTime.getDayLast().equals(lastState.getDayLast())) {
            appWidgetManager.notifyAppWidgetViewDataChanged(appWidgetId, R.id.ivDayLastWidget);
        }
        if (lastState == null || !currentTime.getMonthFirst().equals(lastState.getMonthFirst())) {
            appWidgetManager.notifyAppWidgetViewDataChanged(appWidgetId, R.id.ivMonthFirstWidget);
        }

        // A fresh task replaces any existing one. One request code with FLAG_UPDATE_CURRENT gives
        // every instance the same PendingIntent, and FLAG_IMMUTABLE meets the Android 12 and later
        // rule.
        Intent intent = new Intent(context, FirstScreenActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        PendingIntent pendingIntent = PendingIntent.getActivity(
                context,
                0,
                intent,
                PendingIntent.FLAG_UPDATE_CURRENT|PendingIntent.FLAG_IMMUTABLE
        );

        remoteViews.setOnClickPendingIntent(R.id.rlItemClockWidget, pendingIntent);
        appWidgetManager.updateAppWidget(appWidgetId, remoteViews);
        // Set after the push so the next call compares against this drawn time.
        lastState = currentTime;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        if (intent == null || intent.getAction() == null) {
            super.onReceive(context, intent);
            return;
        }

        String action = intent.getAction();
        // The same unique work name and APPEND_OR_REPLACE in both branches queue each worker
        // request behind any pending one, or replace a failed or cancelled one.
        if (action.equals(AppWidgetManager.ACTION_APPWIDGET_ENABLED)) {
            OneTimeWorkRequest workRequest = new OneTimeWorkRequest.Builder(ForegroundServiceWorker.class).build();
            // Same name string as the W_4 and W_5 providers, so all three widget types share one
            // work chain.
            WorkManager.getInstance(context).beginUniqueWork(String.valueOf(123411), ExistingWorkPolicy.APPEND_OR_REPLACE, workRequest).enqueue();
        } else if (action.equals(AppWidgetManager.ACTION_APPWIDGET_UPDATE)) {
            // Update broadcasts queue the worker only if AppConfig reports MyNotificationService
            // as not running.
            if (!AppConfig.getInstance().isServiceRunning(context.getApplicationContext(), MyNotificationService.class)) {
                OneTimeWorkRequest workRequest = new OneTimeWorkRequest.Builder(ForegroundServiceWorker.class).build();
                WorkManager.getInstance(context).beginUniqueWork(String.valueOf(123411), ExistingWorkPolicy.APPEND_OR_REPLACE, workRequest).enqueue();
            }
        }

        // Base class dispatch comes last, so onUpdate runs after the worker step.
        super.onReceive(context, intent);

    }

    @Override
    public void onUpdate(Context context, AppWidgetManager appWidgetManager, int[] appWidgetIds) {
        // Every instance compares against the time of the previous pass, not the one just drawn.
        ClockTheme previous = lastState;
        for (int appWidgetId : appWidgetIds) {
            lastState = previous;
            // With ids 2 and 5 and a new hour, id 2 sets lastState to the new time; the reset
            // above lets id 5 also reload its hour views.
            refreshWidget(context, appWidgetManager, appWidgetId);
        }
    }
}
