package com.widget.clocka.utils.widget;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.Service;
import android.appwidget.AppWidgetManager;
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
 * the time (each minute, a set clock, a new time zone or date) sends an update to each placed
 * widget of the nine providers.
 */
public class MyNotificationService extends Service {

    static final String CHANNEL_ID = "clock_widget_service";
    static final int NOTIFICATION_ID = 123411;

    private static final Class<?>[] PROVIDERS = {
            ClockZ0AppWidgetProvider.class, ClockZ1AppWidgetProvider.class, ClockZ2AppWidgetProvider.class,
            ClockZ3AppWidgetProvider.class, ClockZ4AppWidgetProvider.class, ClockZ5AppWidgetProvider.class,
            ClockZ6AppWidgetProvider.class, ClockZ7AppWidgetProvider.class, ClockZ8AppWidgetProvider.class};

    private final BroadcastReceiver timeReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            updateWidgets();
        }
    };

    @Override
    public void onCreate() {
        super.onCreate();
        IntentFilter filter = new IntentFilter(Intent.ACTION_TIME_TICK);
        filter.addAction(Intent.ACTION_TIME_CHANGED);
        filter.addAction(Intent.ACTION_TIMEZONE_CHANGED);
        filter.addAction(Intent.ACTION_DATE_CHANGED);
        registerReceiver(timeReceiver, filter);
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        startForeground(NOTIFICATION_ID, buildNotification());
        updateWidgets();
        return START_STICKY;
    }

    @Override
    public void onDestroy() {
        unregisterReceiver(timeReceiver);
        super.onDestroy();
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    /** Sends each provider an update for its placed widgets; providers without any are skipped. */
    void updateWidgets() {
        AppWidgetManager manager = AppWidgetManager.getInstance(this);
        for (Class<?> provider : PROVIDERS) {
            int[] ids = manager.getAppWidgetIds(new ComponentName(this, provider));
            if (ids == null || ids.length == 0) continue;
            Intent update = new Intent(AppWidgetManager.ACTION_APPWIDGET_UPDATE);
            update.setComponent(new ComponentName(this, provider));
            update.putExtra(AppWidgetManager.EXTRA_APPWIDGET_IDS, ids);
            sendBroadcast(update);
        }
    }

    private android.app.Notification buildNotification() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            NotificationChannel channel = new NotificationChannel(CHANNEL_ID,
                    getString(R.string.str_service_channel), NotificationManager.IMPORTANCE_LOW);
            getSystemService(NotificationManager.class).createNotificationChannel(channel);
        }
        PendingIntent open = PendingIntent.getActivity(this, 0, new Intent(this, FirstScreenActivity.class),
                PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
        return new NotificationCompat.Builder(this, CHANNEL_ID)
                .setSmallIcon(R.drawable.ic_notification)
                .setContentTitle(getString(R.string.app_name))
                .setContentText(getString(R.string.str_service_text))
                .setContentIntent(open)
                .setOngoing(true)
                .build();
    }
}
