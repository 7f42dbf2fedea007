/*
 * Receives Firebase Cloud Messaging callbacks and turns them into either local notification work
 * or topic subscriptions. A message with a data payload is serialized to JSON, saved in the
 * preference store under the helper's data key, and then handed to the scheduler. A message
 * without data, or a new token, subscribes the device to two topics built from the package name
 * and version name. Each topic name is passed through sanitizeTopic before it is subscribed.
 */
package com.airbnb.lottie.notification.core;

import android.content.Context;
import android.content.pm.PackageManager;
import android.text.TextUtils;
import android.util.Log;

import androidx.annotation.NonNull;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.messaging.FirebaseMessaging;
import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;
import com.google.gson.Gson;
import com.valnolix.craftrunner.NotificationManagerHelper;
import com.valnolix.craftrunner.NotificationScheduler;
import com.valnolix.craftrunner.PreferenceStore;
import com.valnolix.craftrunner.LogUtil;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Pattern;

public class NotificationService extends FirebaseMessagingService {

    /**
     * Rebuilt on every subscribeToTopics call and holds the unsanitized names.
     */
    private List<String> topics;

    private void logRemoteMessage(RemoteMessage message) {
        LogUtil.logInfo("Notification From: " + message.getFrom());
// Check if message contains a data payload.
        if (message.getData().size() > 0) {
            LogUtil.logInfo("Message data payload: " + message.getData());
        }
    }

    private void subscribeToTopics() {
        String appName = getPackageName();
        String appVersion = getAppVersionName(this);
        topics = new ArrayList<>();
        topics.add(appName);
        // For example, package com.example.game at version 1.2 gives the topics com.example.game
        // and com.example.game_1.2.
        topics.add(appName + "_" + appVersion);
        for (String topic : topics) {
            // The sanitized value is what gets subscribed.
            String subTopic = sanitizeTopic(topic);
            // Skips names that sanitize to nothing useful, such as a name made only of disallowed
            // characters, which collapses to a single underscore.
            if (!TextUtils.isEmpty(subTopic) && !TextUtils.equals("_", subTopic) && !TextUtils.equals(" ", subTopic)) {
                FirebaseMessaging.getInstance().subscribeToTopic(subTopic)
                        .addOnCompleteListener(new OnCompleteListener<Void>() {
                            @Override
                            public void onComplete(@NonNull Task<Void> task) {
                                LogUtil.logInfo("Subscribe to topic " + subTopic + " - Status: " + task.isSuccessful());
                            }
                        });
            }
        }
    }

    public static String getAppVersionName(Context context) {
        // Returned unchanged when the package cannot be found.
        String versionName = "0.0.0";
        try {
            versionName = context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        return versionName;
    }

    public String sanitizeTopic(String topic) {
        if (TextUtils.isEmpty(topic)) {
            return "";
        }
        try {
            Pattern pattern = Pattern.compile("[a-zA-Z0-9-_.~%]{1,900}");
            // Splitting on runs of allowed characters leaves exactly the disallowed stretches
            // between them, and each non-empty stretch is then replaced everywhere with an
            // underscore. For "my app" the pieces are a leading "" and " ", which gives "my_app".
            String[] pieces = pattern.split(topic);
            for (String piece : pieces) {
                try {
                    if (piece != null) {
                        if (!piece.isEmpty()) {
                            topic = topic.replace(piece, "_");
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
            // A failure anywhere in the split yields an empty topic, which the caller does not
            // subscribe.
            return "";
        }
        return topic;
    }

    @Override
    public void onMessageReceived(RemoteMessage remoteMessage) {
        super.onMessageReceived(remoteMessage);
        LogUtil.init(this);
        try {
            if (remoteMessage.getData().size() > 0) {
                Gson gson = new Gson();
                // The whole data map becomes one JSON string, so it can be stored as a single
                // preference value.
                String jsonData = gson.toJson(remoteMessage.getData());
                LogUtil.logInfo("Notification received: " + jsonData);
                PreferenceStore preferenceStore = PreferenceStore.getInstance(this);
                preferenceStore.putString(NotificationManagerHelper.dataKey, jsonData);
                NotificationScheduler.getInstance(this).schedule();
            } else {
                // Messages without data are used only to refresh the topic subscriptions.
                subscribeToTopics();
            }
        } catch (Exception e) {
            // Any failure, including one in storing or scheduling, is logged rather than rethrown.
            LogUtil.logError(Log.getStackTraceString(e));
        }
    }

    @Override
    public void onNewToken(String token) {
        super.onNewToken(token);
        LogUtil.init(this);
        LogUtil.logInfo("Firebase message onNewToken");
        // Topic subscriptions are requested again whenever Firebase issues a new token.
        subscribeToTopics();
    }
}
