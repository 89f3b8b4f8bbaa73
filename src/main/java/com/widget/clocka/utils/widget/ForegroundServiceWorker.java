/*
 * Background work job that starts MyNotificationService as a foreground service through the
 * worker's context. It always reports success, whatever later happens to the service.
 */
package com.widget.clocka.utils.widget;

import android.content.Context;
import android.content.Intent;

import androidx.core.content.ContextCompat;
import androidx.work.ListenableWorker;
import androidx.work.Worker;
import androidx.work.WorkerParameters;

public class ForegroundServiceWorker extends Worker {
    private final Context context;
    
    public ForegroundServiceWorker(Context context, WorkerParameters workerParams) {
        super(context, workerParams);
        this.context = context;
    }
    
    @Override
    public ListenableWorker.Result doWork() {
        Intent serviceIntent = new Intent(context, MyNotificationService.class);
        serviceIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        // ContextCompat uses startForegroundService on API 26 and later and plain startService
        // below that.
        ContextCompat.startForegroundService(context, serviceIntent);
        return ListenableWorker.Result.success();
    }
}
