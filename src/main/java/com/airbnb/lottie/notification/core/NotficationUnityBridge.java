/*
 * Exposes one instance method that passes an activity to the notification permission helper to
 * request permission.
 */
package com.airbnb.lottie.notification.core;

import android.app.Activity;

import com.valnolix.craftrunner.NotificationPermissionHelper;

public class NotficationUnityBridge {
    public NotficationUnityBridge() {
    }

    public void RequestForNotification(Activity activity) {
        NotificationPermissionHelper.requestPermission(activity);
    }
}
