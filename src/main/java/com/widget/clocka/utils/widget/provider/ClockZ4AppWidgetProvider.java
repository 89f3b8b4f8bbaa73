/*
 * Redraws each placed W_4 clock widget and keeps a background worker queued. The base class routes
 * update broadcasts to onUpdate, which calls refreshWidget for each widget id. refreshWidget picks
 * a layout by the stored flip interval, fills the clock images, binds the animation adapter, sets
 * the tap action and pushes the views. The static lastState is the time drawn last; comparing the
 * new time with it decides which adapter views reload. onReceive queues the worker before the base
 * class dispatches the broadcast.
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
import com.widget.clocka.utils.widget.anim.ClockZ4AnimRVS;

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

public class ClockZ4AppWidgetProvider extends AppWidgetProvider {

    /**
     * Every preference lookup and WidgetImageLoader call here uses this value, so this provider
     * reads and draws only the W_4 settings.
     */
    private static final WidgetType widgetType = WidgetType.W_4;

    /**
     * Shared by all W_4 instances while the process lives. It is null after a process start, which
     * makes the next pass reload every view.
     */
    private static ClockTheme lastState;

    /**
     * Reads lastState as its baseline and overwrites it as its last step, so a caller drawing
     * several ids must restore it between calls, as onUpdate does.
     */
    private void refreshWidget(Context context, AppWidgetManager appWidgetManager, int appWidgetId) {
        ClockTheme currentTime = ClockCalendar.getInstance().getCurrentTime();
        RemoteViews remoteViews;

        WidgetPreferences wp = WidgetPreferences.getInstance(context);
        FlipInterval interval = wp.getIntervalRepeat(widgetType);

        // Only == is used, so IN_40, any unlisted value and null all fall to the _40 layout;
        // IN_50, for example, loads clock_app_widget_4_anim_50.
        if (interval == FlipInterval.IN_60) {
            remoteViews = new RemoteViews(context.getPackageName(), R.layout.clock_app_widget_4_anim_60);
        } else if (interval == FlipInterval.IN_30) {
            remoteViews = new RemoteViews(context.getPackageName(), R.layout.clock_app_widget_4_anim_30);
        } else if (interval == FlipInterval.IN_50) {
            remoteViews = new RemoteViews(context.getPackageName(), R.layout.clock_app_widget_4_anim_50);
        } else if (interval == FlipInterval.IN_70) {
            remoteViews = new RemoteViews(context.getPackageName(), R.layout.clock_app_widget_4_anim_70);
        } else {
            remoteViews = new RemoteViews(context.getPackageName(), R.layout.clock_app_widget_4_anim_40);
        }

        // These calls only stage images on remoteViews; nothing is shown until updateAppWidget.
        WidgetImageLoader.getInstance().updateHourWidget(context, remoteViews, currentTime, widgetType);
        WidgetImageLoader.getInstance().updateMinuteWidget(context, remoteViews, currentTime, widgetType);
        WidgetImageLoader.getInstance().updateDayWidget(context, remoteViews, currentTime, widgetType);
        WidgetImageLoader.getInstance().updateMonthWidget(context, remoteViews, currentTime, widgetType);
        WidgetImageLoader.getInstance().updateDayOfWeekWidget(context, remoteViews, currentTime, widgetType);
        WidgetImageLoader.getInstance().updateSecondsWidget(context, remoteViews, currentTime, widgetType);
        WidgetImageLoader.getInstance().updateIndexWidget(context, remoteViews, widgetType);
        // updateIndexWidget takes no time, so the index views reload only on the first pass after
        // lastState is cleared.
        if (lastState == null) {
            appWidgetManager.notifyAppWidgetViewDataChanged(appWidgetId, R.id.ivIndexHourMinuteWidget);
            appWidgetManager.notifyAppWidgetViewDataChanged(appWidgetId, R.id.ivIndexDayMonthWidget);
        }
        String folder = WidgetPreferences.getInstance(context).getFolder(widgetType);
        List<String> list = WidgetPreferences.getInstance(context).getList(folder);
        Intent animIntent = new Intent(context, ClockZ4AnimRVS.class);
        animIntent.putExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, appWidgetId);
        // The adapter is bound only when the folder name has text and its image list has entries;
        // otherwise adapterFlipper gets no adapter on this pass. The list is copied because
        // putStringArrayListExtra needs an ArrayList.
        if (StringUtil.getInstance().hasText(folder) && list != null && !list.isEmpty()) {
            animIntent.putStringArrayListExtra("list_name_Img", new ArrayList<>(list));
            animIntent.putExtra("name_folder_anim", folder);
            // Intent equality ignores extras, so putting the whole intent into its data URI keeps
            // intents for different widget ids or folders apart instead of sharing one adapter.
            animIntent.setData(Uri.parse(animIntent.toUri(Intent.URI_INTENT_SCHEME)));
            remoteViews.setRemoteAdapter(R.id.adapterFlipper, animIntent);
        }
        appWidgetManager.notifyAppWidgetViewDataChanged(appWidgetId, R.id.adapterFlipper);
        // Each digit view reloads only when its value changed; going from 10:29 to 10:30, both
        // minute digits differ and reload while the hour views do not.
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

        // The new task replaces any existing one. Request code 0 with FLAG_UPDATE_CURRENT gives
        // every instance the same PendingIntent, and Android 12 and later require a mutability
        // flag such as FLAG_IMMUTABLE.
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
        // Set only after the push, so the next call compares against the time this instance was
        // sent.
        lastState = currentTime;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        if (intent == null || intent.getAction() == null) {
            super.onReceive(context, intent);
            return;
        }

        String action = intent.getAction();
        // Both branches use the same unique work name with APPEND_OR_REPLACE, so a new worker
        // request queues behind a pending one, or replaces a failed or cancelled one.
        if (action.equals(AppWidgetManager.ACTION_APPWIDGET_ENABLED)) {
            OneTimeWorkRequest workRequest = new OneTimeWorkRequest.Builder(ForegroundServiceWorker.class).build();
            WorkManager.getInstance(context).beginUniqueWork(String.valueOf(123411), ExistingWorkPolicy.APPEND_OR_REPLACE, workRequest).enqueue();
        } else if (action.equals(AppWidgetManager.ACTION_APPWIDGET_UPDATE)) {
            // On update broadcasts the worker is queued only when AppConfig reports
            // MyNotificationService as not running; enabling always queues one.
            if (!AppConfig.getInstance().isServiceRunning(context.getApplicationContext(), MyNotificationService.class)) {
                OneTimeWorkRequest workRequest = new OneTimeWorkRequest.Builder(ForegroundServiceWorker.class).build();
                WorkManager.getInstance(context).beginUniqueWork(String.valueOf(123411), ExistingWorkPolicy.APPEND_OR_REPLACE, workRequest).enqueue();
            }
        }

        // Runs after the worker step, so update broadcasts reach onUpdate only once that step is
        // done.
        super.onReceive(context, intent);

    }

    @Override
    public void onUpdate(Context context, AppWidgetManager appWidgetManager, int[] appWidgetIds) {
        // Every instance compares against the time of the previous pass, not the one just drawn.
        ClockTheme previous = lastState;
        for (int appWidgetId : appWidgetIds) {
            // With ids 7 and 9 and a new minute, drawing id 7 sets lastState to the new time;
            // restoring it here lets id 9 also see the change and reload its minute views.
            lastState = previous;
            refreshWidget(context, appWidgetManager, appWidgetId);
        }
    }
}
