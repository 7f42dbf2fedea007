/*
 * Checks under Robolectric that the Unity bridge's RequestForNotification asks for
 * POST_NOTIFICATIONS while it is missing, and asks for nothing once it is granted. Each test
 * builds a fresh activity through its full setup, then reads the last permission request recorded
 * by the activity's shadow.
 */
package com.airbnb.lottie.notification.core;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class PermissionRequestTest {

    @Test
    public void bridgeAsksForNotificationPermission() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();

        new NotficationUnityBridge().RequestForNotification(activity);

        assertArrayEquals(new String[]{Manifest.permission.POST_NOTIFICATIONS},
                shadowOf(activity).getLastRequestedPermission().requestedPermissions);
    }

    @Test
    public void grantedPermissionIsNotAskedAgain() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        // The grant is made on the application, which is where the permission check for the
        // activity looks.
        shadowOf(activity.getApplication()).grantPermissions(Manifest.permission.POST_NOTIFICATIONS);

        new NotficationUnityBridge().RequestForNotification(activity);

        // A null last request means no permission request was made at all.
        assertNull(shadowOf(activity).getLastRequestedPermission());
    }
}
