/*
 * Keeps the placed clock widgets in step with the time from a foreground service. onCreate
 * registers one receiver for the minute tick and for clock, zone and date changes, and onDestroy
 * unregisters it. Each of those broadcasts, and each start command, calls updateWidgets.
 * updateWidgets asks AppWidgetManager for the placed ids of each of the nine provider classes and
 * calls that provider's onUpdate directly. Every start also promotes the service with the ongoing
 * notification from buildNotification, whose tap opens FirstScreenActivity.
 */
package com.widget.clocka.utils.widget;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.Service;
import android.appwidget.AppWidgetManager;
import android.appwidget.AppWidgetProvider;
import android.content.BroadcastReceiver;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Build;
import android.os.IBinder;

import androidx.core.app.NotificationCompat;

import com.widget.clocka.R;
import com.widget.clocka.activities.FirstScreenActivity;
import com.widget.clocka.utils.widget.provider.ClockZ0AppWidgetProvider;
import com.widget.clocka.utils.widget.provider.ClockZ1AppWidgetProvider;
import com.widget.clocka.utils.widget.provider.ClockZ2AppWidgetProvider;
import com.widget.clocka.utils.widget.provider.ClockZ3AppWidgetProvider;
import com.widget.clocka.utils.widget.provider.ClockZ4AppWidgetProvider;
import com.widget.clocka.utils.widget.provider.ClockZ5AppWidgetProvider;
import com.widget.clocka.utils.widget.provider.ClockZ6AppWidgetProvider;
import com.widget.clocka.utils.widget.provider.ClockZ7AppWidgetProvider;
import com.widget.clocka.utils.widget.provider.ClockZ8AppWidgetProvider;

/**
 * Foreground service that keeps the placed clock widgets current: while it runs, every change of
 * the time (each minute, a set clock, a new time zone or date) has the nine providers render
 * their placed widgets.
 */
public class MyNotificationService extends Service {

    static final String CHANNEL_ID = "clock_widget_service";
    /**
     * startForeground rejects an ID of 0; using the same ID on every start replaces the one
     * notification instead of adding another.
     */
    static final int NOTIFICATION_ID = 123411;

    /**
     * The service owns these instances and calls them directly rather than broadcasting, so each
     * is looked up by its own class to find which widget ids belong to it.
     */
    private final AppWidgetProvider[] providers = {
            new ClockZ0AppWidgetProvider(), new ClockZ1AppWidgetProvider(), new ClockZ2AppWidgetProvider(),
            new ClockZ3AppWidgetProvider(), new ClockZ4AppWidgetProvider(), new ClockZ5AppWidgetProvider(),
            new ClockZ6AppWidgetProvider(), new ClockZ7AppWidgetProvider(), new ClockZ8AppWidgetProvider()};

    private final BroadcastReceiver timeReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            updateWidgets();
        }
    };

    @Override
    public void onCreate() {
        super.onCreate();
        // ACTION_TIME_TICK arrives once a minute and only reaches receivers registered in code,
        // not ones declared in the manifest, so the widgets tick only while this service is alive.
        IntentFilter filter = new IntentFilter(Intent.ACTION_TIME_TICK);
        filter.addAction(Intent.ACTION_TIME_CHANGED);
        filter.addAction(Intent.ACTION_TIMEZONE_CHANGED);
        filter.addAction(Intent.ACTION_DATE_CHANGED);
        registerReceiver(timeReceiver, filter);
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // START_STICKY lets the system recreate the service after killing it, possibly with a null
        // intent, which this method never reads.
        startForeground(NOTIFICATION_ID, buildNotification());
        updateWidgets();
        return START_STICKY;
    }

    @Override
    public void onDestroy() {
        // Pairs with registerReceiver in onCreate; leaving it out leaks the receiver.
        unregisterReceiver(timeReceiver);
        super.onDestroy();
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    /** Has each provider render its placed widgets; providers without any are skipped. */
    void updateWidgets() {
        AppWidgetManager manager = AppWidgetManager.getInstance(this);
        for (AppWidgetProvider provider : providers) {
            int[] ids = manager.getAppWidgetIds(new ComponentName(this, provider.getClass()));
            // A provider class with no placed widget yields an empty array, so its onUpdate is
            // skipped.
            if (ids != null && ids.length > 0) {
                provider.onUpdate(this, manager, ids);
            }
        }
    }

    private android.app.Notification buildNotification() {
        // Notification channels exist only from Android O; creating the same ID again on later
        // starts still leaves one channel.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            NotificationChannel channel = new NotificationChannel(CHANNEL_ID,
                    getString(R.string.str_service_channel), NotificationManager.IMPORTANCE_LOW);
            getSystemService(NotificationManager.class).createNotificationChannel(channel);
        }
        // Request code 0 with FLAG_UPDATE_CURRENT keeps a single PendingIntent; FLAG_IMMUTABLE is
        // required for apps targeting Android 12 and later.
        PendingIntent open = PendingIntent.getActivity(this, 0, new Intent(this, FirstScreenActivity.class),
                PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
        // setOngoing stops the user from swiping the notification away while the service runs.
        return new NotificationCompat.Builder(this, CHANNEL_ID)
                .setSmallIcon(R.drawable.ic_notification)
                .setContentTitle(getString(R.string.app_name))
                .setContentText(getString(R.string.str_service_text))
                .setContentIntent(open)
                .setOngoing(true)
                .build();
    }
}
