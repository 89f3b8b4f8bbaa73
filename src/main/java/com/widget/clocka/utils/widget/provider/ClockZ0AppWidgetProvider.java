/*
 * Draws a home-screen widget that shows the current month and year above a calendar grid, over an
 * optional background image, and keeps a background worker scheduled. Broadcasts reach onReceive
 * first. It may enqueue ForegroundServiceWorker and then passes the broadcast to the base class,
 * which calls onUpdate for update broadcasts. onUpdate rebuilds each instance in turn. The grid
 * cells come from ClockZ0CalendarRVS through a remote adapter, and a tap on rlItemClockWidget
 * opens FirstScreenActivity in a fresh task.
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
import com.widget.clocka.utils.widget.calendar.ClockZ0CalendarRVS;

import app.util.AppConfig;

import clock.prefs.WidgetPreferences;

import clock.render.WidgetImageLoader;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;

import model.WidgetType;

import androidx.work.ExistingWorkPolicy;
import androidx.work.OneTimeWorkRequest;
import androidx.work.WorkManager;

public class ClockZ0AppWidgetProvider extends AppWidgetProvider {
    /**
     * Selects the W_0 entries in WidgetPreferences, so this widget's background choice is kept
     * apart from the other clock widgets.
     */
    private static final WidgetType widgetType = WidgetType.W_0;


    /**
     * Rebuilds each listed instance from scratch; an empty id array does nothing.
     */
    @Override
    public void onUpdate(Context context, AppWidgetManager appWidgetManager, int[] appWidgetIds) {
        for (int appWidgetId : appWidgetIds) {
            renderClockWidget(context, appWidgetManager, appWidgetId);
        }
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        if (intent != null && intent.getAction() != null) {
            String action = intent.getAction();
            if (action.equals(AppWidgetManager.ACTION_APPWIDGET_ENABLED)) {
                OneTimeWorkRequest workRequest = new OneTimeWorkRequest.Builder(ForegroundServiceWorker.class).build();
                // Every provider here uses this same unique work name. With APPEND_OR_REPLACE, a new
                // request waits behind any pending one, and a failed or cancelled chain is replaced.
                WorkManager.getInstance(context)
                        .beginUniqueWork(String.valueOf(123411), ExistingWorkPolicy.APPEND_OR_REPLACE, workRequest)
                        .enqueue();
            } else if (action.equals(AppWidgetManager.ACTION_APPWIDGET_UPDATE)) {
                // On updates the worker is enqueued only when MyNotificationService is not already
                // running, so repeated update broadcasts add no requests while it runs.
                if (!AppConfig.getInstance().isServiceRunning(context.getApplicationContext(), MyNotificationService.class)) {
                    OneTimeWorkRequest workRequest = new OneTimeWorkRequest.Builder(ForegroundServiceWorker.class).build();
                    WorkManager.getInstance(context)
                            .beginUniqueWork(String.valueOf(123411), ExistingWorkPolicy.APPEND_OR_REPLACE, workRequest)
                            .enqueue();
                }
            }
        }

        // Runs after the scheduling above, so on an update broadcast the work is queued before the
        // base class calls onUpdate to redraw the widgets.
        super.onReceive(context, intent);
    }

    /**
     * Builds a complete RemoteViews for one instance and pushes it with updateAppWidget; nothing
     * carries over between calls, so every view must be set again here each time.
     */
    private void renderClockWidget(Context context, AppWidgetManager appWidgetManager, int appWidgetId) {
        RemoteViews remoteViews = new RemoteViews(context.getPackageName(), R.layout.clock_app_widget_0);


        // Full month name and four-digit year, in the device's current locale and time zone, read
        // again on each render so that a change to either shows on the next update.
        DateFormat sdf = new SimpleDateFormat("MMMM yyyy", Locale.getDefault());
        sdf.setTimeZone(TimeZone.getDefault());
        remoteViews.setTextViewText(R.id.tvTitleWidget, sdf.format(new Date()));


        String fileNamePrefer = WidgetPreferences.getInstance(context).getBackgroundFile(widgetType);


        // With a null or empty file name nothing is loaded, and ivBgWidget keeps whatever the
        // layout gives it.
        if (fileNamePrefer != null && !fileNamePrefer.isEmpty()) {
            WidgetImageLoader.getInstance().loadBackgroundWidget(context, appWidgetId, remoteViews, R.dimen.widget_20dp, R.dimen.widget_245dp, R.dimen.widget_245dp, fileNamePrefer);
        }

        appWidgetManager.notifyAppWidgetViewDataChanged(appWidgetId, R.id.ivBgWidget);

        final Intent intent = new Intent(context, ClockZ0CalendarRVS.class);
        intent.putExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, appWidgetId);
        // Intent equality ignores extras, so the widget id is also encoded into the data URI;
        // without this, all instances would share one adapter intent and could be served the same
        // grid factory.
        intent.setData(Uri.parse(intent.toUri(Intent.URI_INTENT_SCHEME)));
        remoteViews.setRemoteAdapter(R.id.gvCalendarWidget, intent);
        // Makes the host re-query the grid items from the service on each update, not only when
        // the adapter is first bound.
        appWidgetManager.notifyAppWidgetViewDataChanged(appWidgetId, R.id.gvCalendarWidget);

        Intent intentClick = new Intent(context, FirstScreenActivity.class);
        intentClick.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        // Every instance builds the same intent with request code 0, so they share one
        // PendingIntent; FLAG_UPDATE_CURRENT refreshes it in place and FLAG_IMMUTABLE stops the
        // host from changing it.
        remoteViews.setOnClickPendingIntent(R.id.rlItemClockWidget, PendingIntent.getActivity(context, 0,
                intentClick, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE));

        // The calls above only configure remoteViews; this call replaces the instance's whole
        // displayed view tree with it.
        appWidgetManager.updateAppWidget(appWidgetId, remoteViews);


    }
}
