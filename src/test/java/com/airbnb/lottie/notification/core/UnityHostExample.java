/*
 * Runs one session in a fixed order: the game starts, Unity asks for the permission, and the push
 * service delivers a new token, then an empty message, then a data message. After that the user
 * taps the notification and then its close control. Each step depends on the state left by the one
 * before it: the icon, launcher entry and WorkManager must exist before anything posts work, and
 * the tap and close steps reuse the notification and view read after the data message.
 */
package com.airbnb.lottie.notification.core;

import static com.airbnb.lottie.notification.core.TestSupport.posted;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Notification;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.work.Configuration;
import androidx.work.WorkManager;

import com.airbnb.lottie.notification.R;
import com.google.firebase.messaging.RemoteMessage;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

/**
 * Plays the hosts' part (the game, Unity, the push service and the user) with
 * Robolectric as Android, and prints what each step gave. Run with
 * `mvn -q test -Dtest=UnityHostExample`.
 */
@RunWith(RobolectricTestRunner.class)
public class UnityHostExample {
    /**
     * The game's own activity, its launcher.
     */
    public static class GameActivity extends Activity {
    }

    @Test
    public void run() throws Exception {
        // Sends Robolectric's captured log output to standard output, so the plug-in's log lines
        // appear between the printed steps.
        ShadowLog.stream = System.out;
        Application app = RuntimeEnvironment.getApplication();

        System.out.println("== The game starts");
        TestSupport.installAppIcon(app);
        // Gives the package a MAIN/LAUNCHER entry, as an installed game has, before a notification
        // is built and tapped.
        TestSupport.registerLauncher(app, GameActivity.class);
        WorkManager.initialize(app, new Configuration.Builder().build());
        Activity game = Robolectric.buildActivity(GameActivity.class).setup().get();

        System.out.println("== Unity asks for the notification permission");
        new NotficationUnityBridge().RequestForNotification(game);
        // getLastRequestedPermission is null when nothing was requested, so this line relies on
        // the permission not being granted yet.
        System.out.println("Permission requested: "
                + String.join(", ", shadowOf(game).getLastRequestedPermission().requestedPermissions));

        System.out.println("== The push service: a new token, a message without data, a data message");
        NotificationService service = Robolectric.setupService(NotificationService.class);
        service.onNewToken("example-token");
        service.onMessageReceived(new RemoteMessage("push", Collections.emptyMap()));
        // Idling here lets anything the token and the empty message posted to the main looper run
        // before the data message arrives.
        shadowOf(Looper.getMainLooper()).idle();
        Map<String, String> data = new HashMap<>();
        data.put("textTitle", "Your crops are ready!");
        data.put("textButton", "Harvest");
        data.put("isEnableClose", "true");
        service.onMessageReceived(new RemoteMessage("push", data));
        // This waits until every NotificationWorker is finished, including any work the earlier
        // messages enqueued.
        TestSupport.awaitNotificationWork(app);
        Notification notification = posted(app);
        // The content view is applied to a parent so its texts and close control can be read and
        // clicked.
        View view = TestSupport.contentView(app, notification);
        System.out.println("Posted notification title: "
                + ((TextView) view.findViewById(R.id.CnTEl7vcBs)).getText());
        System.out.println("Posted notification button: "
                + ((TextView) view.findViewById(R.id.EBoQ15E3j4)).getText());
        System.out.println("Close control shown: "
                + (view.findViewById(R.id.KD0zufxaBS).getVisibility() == View.VISIBLE));

        System.out.println("== The user taps the notification");
        notification.contentIntent.send();
        Intent tapped = shadowOf(app).getNextStartedActivity();
        // Robolectric only records the started intent, so the trampoline activity is built from
        // it, and only its create step runs. The next line prints the activity it started and
        // whether it finished itself.
        Activity launcher = Robolectric.buildActivity(ActivityNotificationLauncher.class, tapped).create().get();
        System.out.println("Started: " + shadowOf(launcher).getNextStartedActivity().getComponent().getClassName()
                + "; trampoline finished: " + launcher.isFinishing());

        System.out.println("== The user taps the close control");
        view.findViewById(R.id.KD0zufxaBS).performClick();
        // Clicking the applied view fires whatever pending intent is attached to it; idling lets
        // the result be handled before the notification is looked up again.
        shadowOf(Looper.getMainLooper()).idle();
        System.out.println("Notification still posted: " + (posted(app) != null));
    }
}
