/*
 * Handles any broadcast, whatever its intent contents, by asking the notification manager helper
 * to cancel its notification.
 */
package com.airbnb.lottie.notification.core;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.valnolix.craftrunner.NotificationManagerHelper;

public class ReceiverCloseNotification extends BroadcastReceiver {
    @Override
    public void onReceive(Context context, Intent intent) {
        NotificationManagerHelper.getInstance(context).cancel();
    }
}
