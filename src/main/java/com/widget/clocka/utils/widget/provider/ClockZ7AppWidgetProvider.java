/*
 * Draws every W_7 clock widget instance as a fresh RemoteViews each time an update broadcast
 * arrives. onReceive first queues a ForegroundServiceWorker when needed, then passes the broadcast
 * to the base class, which calls onUpdate with the affected ids. onUpdate runs updateWidget once
 * per id. updateWidget picks a layout from the stored flip interval, fills in the time images,
 * binds the image flipper to ClockZ7AnimRVS, and notifies only the views whose part of the time
 * differs from the static lastTimeState, which it then overwrites with the time it just drew.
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
import com.widget.clocka.utils.widget.anim.ClockZ7AnimRVS;

import app.util.AppConfig;
import app.util.StringUtil;

import model.FlipInterval;
import model.WidgetType;

import clock.prefs.WidgetPreferences;

import clock.render.ClockCalendar;
import clock.render.WidgetImageLoader;

import model.ClockTheme;

import java.util.ArrayList;
import java.util.List;

/**
 * Holds no per-instance state, because the system may build a new receiver object for each
 * broadcast. All state carried between broadcasts lives in the static field below.
 */
public class ClockZ7AppWidgetProvider extends AppWidgetProvider {
    /**
     * Key passed to WidgetPreferences and WidgetImageLoader so that they read and draw the W_7
     * settings rather than those of another widget type.
     */
    private static final WidgetType widgetType = WidgetType.W_7;
    /**
     * Shared by every W_7 instance and kept only while the process lives. Null forces every view
     * to be notified. Within one onUpdate pass, every widget compares against the previous pass's
     * state.
     */
    private static ClockTheme lastTimeState;
    /**
     * Builds and pushes the complete RemoteViews for one widget id. The time is read once, so
     * every image and every comparison below uses the same instant. The method must end by storing
     * that time in lastTimeState, and onUpdate relies on that write when it resets the field
     * between ids.
     */
    private void updateWidget(Context context, AppWidgetManager appWidgetManager, int appWidgetId) {
        ClockTheme timeState = ClockCalendar.getInstance().getCurrentTime();
        FlipInterval intervalRepeat = WidgetPreferences.getInstance(context).getIntervalRepeat(widgetType);
        RemoteViews remoteViews;
        // Each of the four listed intervals has its own layout. Any other value, including null,
        // falls through to the 40 layout.
        if (intervalRepeat == FlipInterval.IN_60){
            remoteViews = new RemoteViews(context.getPackageName(), R.layout.clock_app_widget_7_anim_60);
        } else if (intervalRepeat == FlipInterval.IN_30){
            remoteViews = new RemoteViews(context.getPackageName(), R.layout.clock_app_widget_7_anim_30);
        }else if (intervalRepeat == FlipInterval.IN_50){
            remoteViews = new RemoteViews(context.getPackageName(), R.layout.clock_app_widget_7_anim_50);
        } else if (intervalRepeat == FlipInterval.IN_70){
            remoteViews = new RemoteViews(context.getPackageName(), R.layout.clock_app_widget_7_anim_70);
        } else {
            remoteViews = new RemoteViews(context.getPackageName(), R.layout.clock_app_widget_7_anim_40);
        }
        // These loader calls only record actions on remoteViews. Nothing reaches the screen until
        // updateAppWidget near the end of this method. updateIndexWidget is the only call that is
        // not given the time.
        WidgetImageLoader.getInstance().updateHourWidget(context, remoteViews, timeState, widgetType);
        WidgetImageLoader.getInstance().updateMinuteWidget(context, remoteViews, timeState, widgetType);
        WidgetImageLoader.getInstance().updateDayWidget(context, remoteViews, timeState, widgetType);
        WidgetImageLoader.getInstance().updateMonthWidget(context, remoteViews, timeState, widgetType);
        WidgetImageLoader.getInstance().updateDayOfWeekWidget(context, remoteViews, timeState, widgetType);
        WidgetImageLoader.getInstance().updateSecondsWidget(context, remoteViews, timeState, widgetType);
        WidgetImageLoader.getInstance().updateIndexWidget(context, remoteViews, widgetType);
        // anim
        String folderLoad = WidgetPreferences.getInstance(context).getFolder(widgetType);
        // The folder stored for W_7 chooses which list of image names is loaded.
        List<String> stringList = WidgetPreferences.getInstance(context).getList(folderLoad);
        Intent intent = new Intent(context, ClockZ7AnimRVS.class);
        intent.putExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, appWidgetId);
        // Without a folder name or without any images, the flipper gets no adapter in this
        // RemoteViews, but the remaining steps still run.
        if (StringUtil.getInstance().hasText(folderLoad) && stringList != null && !stringList.isEmpty()){
            // getList returns a List, while putStringArrayListExtra needs an ArrayList, so the
            // names are copied into one.
            List<String> stringList1 = new ArrayList<>(stringList);
            intent.putStringArrayListExtra("list_name_Img", new ArrayList<>(stringList1));
            intent.putExtra("name_folder_anim", folderLoad);
            // Android ignores extras when it compares intents. Setting the intent's own URI form,
            // which contains the widget id and the extras, as its data keeps each widget's adapter
            // intent distinct. Without it, separate instances could be served by the same factory.
            intent.setData(Uri.parse(intent.toUri(Intent.URI_INTENT_SCHEME)));
            remoteViews.setRemoteAdapter(R.id.adapterFlipper, intent);
        }
        // Tells the flipper's adapter to reload on every call, whether or not an adapter was set
        // above.
        appWidgetManager.notifyAppWidgetViewDataChanged(appWidgetId, R.id.adapterFlipper);
        // The two index views are notified only when no earlier state is stored, such as on the
        // first draw in this process.
        if (lastTimeState == null){
            appWidgetManager.notifyAppWidgetViewDataChanged(appWidgetId, R.id.ivIndexHourMinuteWidget);
            appWidgetManager.notifyAppWidgetViewDataChanged(appWidgetId, R.id.ivIndexDayMonthWidget);
        }
        // Each of the ten checks from here on notifies one view only when its part of the time
        // differs from the stored state. For example, if the two states differ only in
        // getMinuteLast, then ivMinuteLastWidget is the only one of the ten that is notified. A
        // null lastTimeState notifies all ten.
        if (lastTimeState == null || !timeState.getMinuteFirst().equals(lastTimeState.getMinuteFirst())){
            appWidgetManager.notifyAppWidgetViewDataChanged(appWidgetId, R.id.ivMinuteFirstWidget);
        }
        if (lastTimeState == null || !timeState.getMinuteLast().equals(lastTimeState.getMinuteLast())){
            appWidgetManager.notifyAppWidgetViewDataChanged(appWidgetId, R.id.ivMinuteLastWidget);
        }
        if (lastTimeState == null || !timeState.getDayOfWeek().equals(lastTimeState.getDayOfWeek())){
            appWidgetManager.notifyAppWidgetViewDataChanged(appWidgetId, R.id.ivDayOfWeekWidget);
        }
        if (lastTimeState == null || !timeState.getHourFirst().equals(lastTimeState.getHourFirst())){
            appWidgetManager.notifyAppWidgetViewDataChanged(appWidgetId, R.id.ivHourFirstWidget);
        }
        if (lastTimeState == null || !timeState.getHourLast().equals(lastTimeState.getHourLast())){
            appWidgetManager.notifyAppWidgetViewDataChanged(appWidgetId, R.id.ivHourLastWidget);
        }
        if (lastTimeState == null || !timeState.getMonthLast().equals(lastTimeState.getMonthLast())){
            appWidgetManager.notifyAppWidgetViewDataChanged(appWidgetId, R.id.ivMonthLastWidget);
        }
        if (lastTimeState == null || !timeState.getAmOrPm().equals(lastTimeState.getAmOrPm())){
            appWidgetManager.notifyAppWidgetViewDataChanged(appWidgetId, R.id.ivAmOrPmWidget);
        }
        if (lastTimeState == null || !timeState.getDayFirst().equals(lastTimeState.getDayFirst())){
            appWidgetManager.notifyAppWidgetViewDataChanged(appWidgetId, R.id.ivDayFirstWidget);
        }
        if (lastTimeState == null || !timeState.getDayLast().equals(lastTimeState.getDayLast())){
            appWidgetManager.notifyAppWidgetViewDataChanged(appWidgetId, R.id.ivDayLastWidget);
        }
        if (lastTimeState == null || !timeState.getMonthFirst().equals(lastTimeState.getMonthFirst())){
            appWidgetManager.notifyAppWidgetViewDataChanged(appWidgetId, R.id.ivMonthFirstWidget);
        }
        // Tapping the root view opens FirstScreenActivity in a new task, clearing any existing
        // task. With request code 0 and FLAG_UPDATE_CURRENT, every instance resolves to one shared
        // PendingIntent.
        Intent onClickIntent = new Intent(context, FirstScreenActivity.class);
        onClickIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        int flags = PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE;
        PendingIntent onClickPendingIntent = PendingIntent.getActivity(context, 0, onClickIntent, flags);
        remoteViews.setOnClickPendingIntent(R.id.rlItemClockWidget, onClickPendingIntent);
        // Replaces the whole view for this id with remoteViews.
        appWidgetManager.updateAppWidget(appWidgetId, remoteViews);
        // Stored only after the push, so the next call compares against the time that was actually
        // drawn.
        lastTimeState = timeState;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        // A broadcast with no action skips the worker logic but still reaches super.onReceive.
        if (intent != null && intent.getAction() != null) {
            String action = intent.getAction();
            if (action.equals(AppWidgetManager.ACTION_APPWIDGET_ENABLED)){
                OneTimeWorkRequest workRequest = new OneTimeWorkRequest.Builder(ForegroundServiceWorker.class).build();
                // ENABLED arrives when the first W_7 instance is added. APPEND_OR_REPLACE chains this
                // request after pending work under the same unique name, and replaces only a failed
                // or cancelled chain.
                WorkManager.getInstance(context).beginUniqueWork(String.valueOf(123411), ExistingWorkPolicy.APPEND_OR_REPLACE,
                        workRequest).enqueue();
            } else if (action.equals(AppWidgetManager.ACTION_APPWIDGET_UPDATE)){
                // On every update broadcast, the worker is queued again under the same unique name
                // as the ENABLED branch. This happens only when AppConfig reports that
                // MyNotificationService is not running.
                boolean serviceIsRunning = AppConfig.getInstance().isServiceRunning(context.getApplicationContext(), MyNotificationService.class);
                if (!serviceIsRunning){
                    OneTimeWorkRequest workRequest = new OneTimeWorkRequest.Builder(ForegroundServiceWorker.class).build();
                    WorkManager.getInstance(context).beginUniqueWork(String.valueOf(123411), ExistingWorkPolicy.APPEND_OR_REPLACE,
                            workRequest).enqueue();
                }
            }
        }
        // Runs after the worker checks. The base class routes UPDATE broadcasts to onUpdate, so
        // drawing starts only after any work request has been handed to WorkManager.
        super.onReceive(context, intent);
    }

    @Override
    public void onUpdate(Context context, AppWidgetManager appWidgetManager, int[] appWidgetIds) {
        // Every instance compares against the time of the previous pass, not the one just drawn.
        ClockTheme previous = lastTimeState;
        // An empty id array draws nothing and leaves lastTimeState unchanged. Otherwise the field
        // ends up holding the time drawn for the last id.
        for (int appWidgetId : appWidgetIds) {
            lastTimeState = previous;
            updateWidget(context, appWidgetManager, appWidgetId);
        }
    }
}
