/*
 * Redraws each placed W_5 clock widget and keeps a background worker queued. For update broadcasts
 * the base class calls onUpdate, which runs refreshWidget once per widget id. refreshWidget builds
 * RemoteViews from a layout chosen by the stored flip interval, stages the clock images, binds the
 * animation adapter, adds the tap action and pushes the result. The static lastState holds the
 * last drawn time and decides which adapter views are told to reload. onReceive queues the worker,
 * then hands the broadcast to the base class.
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
import com.widget.clocka.utils.widget.anim.ClockZ5AnimRVS;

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

public class ClockZ5AppWidgetProvider extends AppWidgetProvider {

    /**
     * Selects the W_5 preferences and images in every lookup below.
     */
    private static final WidgetType widgetType = WidgetType.W_5;

    /**
     * Shared by all W_5 instances in the process; null after a process start, so the first pass
     * reloads every view.
     */
    private static ClockTheme lastState;

    /**
     * Uses lastState as the baseline and replaces it at the end, which is why onUpdate restores it
     * before each id.
     */
    private void refreshWidget(Context context, AppWidgetManager appWidgetManager, int appWidgetId) {
        ClockTheme currentTime = ClockCalendar.getInstance().getCurrentTime();
        RemoteViews remoteViews;

        WidgetPreferences wp = WidgetPreferences.getInstance(context);
        FlipInterval interval = wp.getIntervalRepeat(widgetType);

        // Comparison is by ==, so IN_40, null and any value not listed load the _40 layout; IN_70,
        // for example, loads clock_app_widget_5_anim_70.
        if (interval == FlipInterval.IN_60) {
            remoteViews = new RemoteViews(context.getPackageName(), R.layout.clock_app_widget_5_anim_60);
        } else if (interval == FlipInterval.IN_30) {
            remoteViews = new RemoteViews(context.getPackageName(), R.layout.clock_app_widget_5_anim_30);
        } else if (interval == FlipInterval.IN_50) {
            remoteViews = new RemoteViews(context.getPackageName(), R.layout.clock_app_widget_5_anim_50);
        } else if (interval == FlipInterval.IN_70) {
            remoteViews = new RemoteViews(context.getPackageName(), R.layout.clock_app_widget_5_anim_70);
        } else {
            remoteViews = new RemoteViews(context.getPackageName(), R.layout.clock_app_widget_5_anim_40);
        }

        // The loader only writes into remoteViews; the widget changes when updateAppWidget runs.
        WidgetImageLoader.getInstance().updateHourWidget(context, remoteViews, currentTime, widgetType);
        WidgetImageLoader.getInstance().updateMinuteWidget(context, remoteViews, currentTime, widgetType);
        WidgetImageLoader.getInstance().updateDayWidget(context, remoteViews, currentTime, widgetType);
        WidgetImageLoader.getInstance().updateMonthWidget(context, remoteViews, currentTime, widgetType);
        WidgetImageLoader.getInstance().updateDayOfWeekWidget(context, remoteViews, currentTime, widgetType);
        WidgetImageLoader.getInstance().updateSecondsWidget(context, remoteViews, currentTime, widgetType);
        WidgetImageLoader.getInstance().updateIndexWidget(context, remoteViews, widgetType);
        String folder = WidgetPreferences.getInstance(context).getFolder(widgetType);
        List<String> list = WidgetPreferences.getInstance(context).getList(folder);
        Intent animIntent = new Intent(context, ClockZ5AnimRVS.class);
        animIntent.putExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, appWidgetId);
        // Without a folder name with text and a non-empty image list, no adapter is set on
        // adapterFlipper in this pass. The copy gives putStringArrayListExtra the ArrayList it
        // needs.
        if (StringUtil.getInstance().hasText(folder) && list != null && !list.isEmpty()) {
            animIntent.putStringArrayListExtra("list_name_Img", new ArrayList<>(list));
            animIntent.putExtra("name_folder_anim", folder);
            // Extras do not count in intent equality; the data URI built from the whole intent
            // keeps each widget id and folder from sharing one adapter.
            animIntent.setData(Uri.parse(animIntent.toUri(Intent.URI_INTENT_SCHEME)));
            remoteViews.setRemoteAdapter(R.id.adapterFlipper, animIntent);
        }
        // Sent on every pass, even when no adapter was bound above.
        appWidgetManager.notifyAppWidgetViewDataChanged(appWidgetId, R.id.adapterFlipper);
        // The index images do not depend on the time, so they reload only on the first pass after
        // lastState is cleared.
        if (lastState == null) {
            appWidgetManager.notifyAppWidgetViewDataChanged(appWidgetId, R.id.ivIndexHourMinuteWidget);
            appWidgetManager.notifyAppWidgetViewDataChanged(appWidgetId, R.id.ivIndexDayMonthWidget);
        }
        // A view reloads only when its value changed; from 11:59 to 12:00, both minute digits and
        // both hour digits differ, so all four reload.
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

        // The new task replaces any existing one. Request code 0 and FLAG_UPDATE_CURRENT make all
        // instances share one PendingIntent; FLAG_IMMUTABLE meets the mutability flag Android 12
        // and later require.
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
        // Set after the push, so the next comparison is against what was sent.
        lastState = currentTime;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        if (intent == null || intent.getAction() == null) {
            super.onReceive(context, intent);
            return;
        }

        String action = intent.getAction();
        // The first placed instance starts the worker. Using one unique name with
        // APPEND_OR_REPLACE in both branches chains requests instead of duplicating them, and
        // replaces a failed or cancelled chain.
        if (action.equals(AppWidgetManager.ACTION_APPWIDGET_ENABLED)) {
            OneTimeWorkRequest workRequest = new OneTimeWorkRequest.Builder(ForegroundServiceWorker.class).build();
            // All three providers use this same name string, so the W_4, W_5 and W_6 widgets feed
            // one work chain.
            WorkManager.getInstance(context).beginUniqueWork(String.valueOf(123411), ExistingWorkPolicy.APPEND_OR_REPLACE, workRequest).enqueue();
        } else if (action.equals(AppWidgetManager.ACTION_APPWIDGET_UPDATE)) {
            // On an update broadcast the worker is queued only when AppConfig says
            // MyNotificationService is not running.
            if (!AppConfig.getInstance().isServiceRunning(context.getApplicationContext(), MyNotificationService.class)) {
                OneTimeWorkRequest workRequest = new OneTimeWorkRequest.Builder(ForegroundServiceWorker.class).build();
                WorkManager.getInstance(context).beginUniqueWork(String.valueOf(123411), ExistingWorkPolicy.APPEND_OR_REPLACE, workRequest).enqueue();
            }
        }

        // The base class then dispatches the action, so onUpdate runs after the worker step.
        super.onReceive(context, intent);

    }

    @Override
    public void onUpdate(Context context, AppWidgetManager appWidgetManager, int[] appWidgetIds) {
        // Every instance compares against the time of the previous pass, not the one just drawn.
        ClockTheme previous = lastState;
        for (int appWidgetId : appWidgetIds) {
            // For ids 3 and 8, drawing id 3 sets lastState to the new time; without this reset, id
            // 8 would find no change and skip its digit reloads.
            lastState = previous;
            refreshWidget(context, appWidgetManager, appWidgetId);
        }
    }
}
