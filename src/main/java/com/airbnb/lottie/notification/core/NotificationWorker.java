/*
 * Runs as WorkManager background work that asks the notification manager helper to show its
 * notification, and it reports success once show returns.
 */
package com.airbnb.lottie.notification.core;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.work.Worker;
import androidx.work.WorkerParameters;

import com.valnolix.craftrunner.LogUtil;
import com.valnolix.craftrunner.NotificationManagerHelper;

public class NotificationWorker extends Worker {

    public NotificationWorker(@NonNull Context appContext, @NonNull WorkerParameters workerParams) {
        super(appContext, workerParams);
    }

    @NonNull
    @Override
    public Result doWork() {
        LogUtil.logInfo("doWork Notification");
        NotificationManagerHelper.getInstance(getApplicationContext()).show();
// Indicate whether the work finished successfully with the Result
        return Result.success();
    }
}
