/*
 * Requests POST_NOTIFICATIONS from the given activity, but returns without asking below API level
 * Tiramisu or when the permission is already granted, so repeated calls prompt only while it is
 * missing.
 */
package com.valnolix.craftrunner;

import android.Manifest;
import android.app.Activity;
import android.content.pm.PackageManager;
import android.os.Build;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

/**
 * Asks for the notification permission, which only Android 13 and later require at run time.
 */
public class NotificationPermissionHelper {
    private static final int requestCode = 1;

    public static void requestPermission(Activity activity) {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.TIRAMISU) {
            return;
        }
        if (ContextCompat.checkSelfPermission(activity, Manifest.permission.POST_NOTIFICATIONS)
                != PackageManager.PERMISSION_GRANTED) {
            // The user's answer comes back to this activity's onRequestPermissionsResult with
            // request code 1.
            ActivityCompat.requestPermissions(activity,
                    new String[]{Manifest.permission.POST_NOTIFICATIONS}, requestCode);
        }
    }
}
