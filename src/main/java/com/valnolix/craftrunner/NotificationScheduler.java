/*
 * Lazily creates one shared scheduler bound to the application context, and each call to schedule
 * enqueues a new one-time request for NotificationWorker with WorkManager.
 */
package com.valnolix.craftrunner;

import android.content.Context;

import androidx.work.OneTimeWorkRequest;
import androidx.work.WorkManager;

import com.airbnb.lottie.notification.core.NotificationWorker;

/**
 * Singleton that hands NotificationWorker to WorkManager, which runs it once.
 */
public class NotificationScheduler {
    private static NotificationScheduler instance;
    private final Context context;

    private NotificationScheduler(Context context) {
        this.context = context;
    }

    public static NotificationScheduler getInstance(Context context) {
        if (instance == null) {
            // Only the first caller's context is used, and later ones are ignored; taking its
            // application context keeps an activity from being held here.
            instance = new NotificationScheduler(context.getApplicationContext());
        }
        return instance;
    }

    public void schedule() {
        WorkManager.getInstance(context).enqueue(OneTimeWorkRequest.from(NotificationWorker.class));
    }
}
