/*
 * Builds and posts one custom-layout notification whose content comes from a NotificationData
 * record saved as JSON in PreferenceStore under dataKey. getInstance hands out one shared helper
 * whose constructor creates the notification channel. show() reloads the record on every call,
 * fills the collapsed layout and, on Android 12 and later, the expanded one, then posts under the
 * fixed notificationId; cancel() removes that notification. Tapping the body opens
 * ActivityNotificationLauncher, and tapping the close view broadcasts to
 * ReceiverCloseNotification. show() and cancel() log exceptions and return instead of throwing.
 */
package com.valnolix.craftrunner;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.media.RingtoneManager;
import android.os.Build;
import android.util.Log;
import android.view.View;
import android.widget.RemoteViews;

import androidx.annotation.NonNull;
import androidx.core.app.NotificationCompat;
import androidx.core.app.NotificationManagerCompat;
import androidx.core.content.ContextCompat;

import com.airbnb.lottie.notification.R;
import com.airbnb.lottie.notification.core.ActivityNotificationLauncher;
import com.airbnb.lottie.notification.core.NotificationData;
import com.airbnb.lottie.notification.core.ReceiverCloseNotification;
import com.google.gson.Gson;

public class NotificationManagerHelper {
    /**
     * Shared helper created on the first getInstance call and reused afterwards.
     */
    private static NotificationManagerHelper instance;
    /**
     * Passed both to the channel and to the builder; on Android O and later a notification naming
     * a channel that was never created is not shown.
     */
    private static final String channelId = "UNITY_NOTIFICATION_CENTER_ID";
    private static final String channelName = "UNITY_NOTIFICATION_CENTER_NAME";
    /**
     * Used both as the notification id and as the content PendingIntent request code, so each show
     * replaces the previous notification and cancel removes it.
     */
    private static final int notificationId = 442940;
    public static final String dataKey = "notification_data";
    /**
     * getInstance stores an application context here, so the shared helper does not hold on to an
     * Activity.
     */
    private Context context = null;
    /**
     * Replaced by every loadData call; null only after a parse failure, and show() returns before
     * reading it in that case.
     */
    private NotificationData data;

    public NotificationManagerHelper(Context context) {
        this.context = context;
        createChannel();
    }

    /**
     * RemoteViews take bitmaps, so the icon is drawn onto a new ARGB bitmap at its intrinsic size;
     * a drawable without one reports -1, createBitmap throws, and populateViews catches it.
     */
    private Bitmap drawableToBitmap(@NonNull Drawable drawable) {
        Bitmap bitmap = Bitmap.createBitmap(
                drawable.getIntrinsicWidth(),
                drawable.getIntrinsicHeight(),
                Bitmap.Config.ARGB_8888
        );

        Canvas canvas = new Canvas(bitmap);
        drawable.setBounds(0, 0, canvas.getWidth(), canvas.getHeight());
        drawable.draw(canvas);
        return bitmap;
    }

    private boolean isNonEmpty(String text) {
        if (text == null) return false;

        return !text.isEmpty();
    }

    /**
     * Label from the package manager, or the fixed fallback when the lookup throws; show() uses it
     * as the content title.
     */
    private String getAppName(Context context) {
        String applicationName = "Play Time";
        try {
            ApplicationInfo applicationInfo = context.getApplicationContext().getApplicationInfo();
            return context.getApplicationContext().getPackageManager().getApplicationLabel(applicationInfo).toString();
        } catch (Exception ex) {
            LogUtil.log(Log.getStackTraceString(ex));
        }

        return applicationName;
    }

    /**
     * Reads the data field, so loadData must have succeeded first. An exception stops filling at
     * that step and is logged, leaving the remaining views at their layout defaults.
     */
    private void populateViews(Context context, RemoteViews view) {
        try {
            Intent notificationIntent = new Intent(context, ReceiverCloseNotification.class);
            PendingIntent pendingIntent;
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                // Android 12 requires an explicit mutability flag. Request code 0 with an equal
                // intent yields the same PendingIntent on every call.
                pendingIntent = PendingIntent.getBroadcast(context, 0, notificationIntent, PendingIntent.FLAG_MUTABLE);
            } else {
                pendingIntent = PendingIntent.getBroadcast(context, 0, notificationIntent, 0);

            }
            view.setOnClickPendingIntent(R.id.KD0zufxaBS, pendingIntent);
            // The close view takes no space at all unless data.isEnableClose is set.
            view.setViewVisibility(R.id.KD0zufxaBS, data.isEnableClose ? View.VISIBLE : View.GONE);
            Drawable appIcon = context.getPackageManager().getApplicationIcon(context.getPackageName());
            view.setImageViewBitmap(R.id.ydvhlsjrNe, drawableToBitmap(appIcon));
            view.setTextViewText(R.id.CnTEl7vcBs, data.textTitle);
            view.setTextViewText(R.id.EBoQ15E3j4, data.textButton);
        } catch (Exception e) {
            LogUtil.log("Error when SetViewNotification: " + Log.getStackTraceString(e));
        }
    }

    private void onNotificationShown(RemoteViews remoteViews, Notification notification) {
    }

    /**
     * An empty stored string, which is also the default when the key is absent, yields a default
     * NotificationData and counts as success; malformed JSON returns false, so show() posts
     * nothing.
     */
    private boolean loadData() {
        String json = PreferenceStore.getInstance(context).getString(dataKey, "");
        if (json.isEmpty()) {
            data = new NotificationData();
            return true;
        }

        try {
            data = new Gson().fromJson(json, NotificationData.class);
            return true;
        } catch (Exception e) {
            LogUtil.log(Log.getStackTraceString(e));
            data = null;
            return false;
        }
    }

    private void createChannel() {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) {
            return;
        }
        try {
            int importance = NotificationManager.IMPORTANCE_HIGH;
            // From Android O the channel, not the builder, decides sound, vibration and lights;
            // this one uses high importance with default settings, and recreating it with the same
            // id does not change an existing channel's importance.
            NotificationChannel channel = new NotificationChannel(channelId, channelName, importance);
            NotificationManager notificationManager = context.getSystemService(NotificationManager.class);
            notificationManager.createNotificationChannel(channel);
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    /**
     * The first call fixes the instance; later calls return it and only restore the context when
     * it is null.
     */
    public static NotificationManagerHelper getInstance(Context context) {
        if (instance == null) {
            instance = new NotificationManagerHelper(context.getApplicationContext());
        }

        if (instance.context == null) {
            instance.context = context.getApplicationContext();
        }
        return instance;
    }

    /**
     * Each call re-reads the stored JSON, so a record saved under dataKey takes effect on the next
     * show().
     */
    public void show() {
        try {
            if (!loadData()) {
                return;
            }

            NotificationManagerCompat notificationManager = NotificationManagerCompat.from(context);
            Intent launcherIntent = new Intent(context, ActivityNotificationLauncher.class);
            // SINGLE_TOP plus CLEAR_TOP brings an existing launcher activity to the front instead
            // of stacking another copy.
            launcherIntent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP | Intent.FLAG_ACTIVITY_CLEAR_TOP);
            PendingIntent contentIntent;

            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                contentIntent = PendingIntent.getActivity(context, notificationId, launcherIntent, PendingIntent.FLAG_MUTABLE);
            } else {
                contentIntent = PendingIntent.getActivity(context, notificationId, launcherIntent, PendingIntent.FLAG_UPDATE_CURRENT);
            }

            RemoteViews collapsedView = new RemoteViews(context.getPackageName(), R.layout.snnc9R0XHD);
            populateViews(context, collapsedView);

            RemoteViews expandedView = new RemoteViews(context.getPackageName(), R.layout.Qjmr5z2T2T);
            // Below Android 12 the expanded layout is left unfilled and never attached.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                populateViews(context, expandedView);
            }

            // Vibration pattern: wait 0 ms, buzz 400, pause 200, buzz 400. The light blinks green,
            // 500 ms on and 500 ms off.
            final NotificationCompat.Builder builder = new NotificationCompat.Builder(context, channelId)
                    .setContentTitle(getAppName(context))
                    .setSmallIcon(R.drawable.vVZQXhIcUq)
                    .setCustomContentView(collapsedView)
                    .setColor(ContextCompat.getColor(context, R.color.M0m56tcPYd))
                    .setContentIntent(contentIntent)
                    .setAutoCancel(true)
                    .setOngoing(true)
                    .setVibrate(new long[]{0L, 400L, 200L, 400L})
                    .setLights(Color.GREEN, 500, 500)
                    .setSound(RingtoneManager.getActualDefaultRingtoneUri(context, RingtoneManager.TYPE_NOTIFICATION));

            // On Android 12 and later the two layouts swap roles: the expanded layout replaces the
            // collapsed one set above, which becomes the big content view.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                builder.setCustomContentView(expandedView);
                builder.setCustomBigContentView(collapsedView);
            }
            Notification notification = builder.build();
            notificationManager.notify(notificationId, notification);
        } catch (Exception ex) {
            LogUtil.log(Log.getStackTraceString(ex));
        }
    }

    public void cancel () {
        try{
            NotificationManagerCompat notificationManager = NotificationManagerCompat.from(context);
            notificationManager.cancel(notificationId);
        }catch (Exception e){
            LogUtil.log(Log.getStackTraceString(e));
        }
    }
}
