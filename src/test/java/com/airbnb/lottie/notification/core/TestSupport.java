package com.airbnb.lottie.notification.core;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Looper;
import android.view.View;
import android.widget.FrameLayout;

import androidx.work.WorkInfo;
import androidx.work.WorkManager;

import com.valnolix.craftrunner.NotificationManagerHelper;
import com.valnolix.craftrunner.NotificationScheduler;
import com.valnolix.craftrunner.PreferenceStore;

import org.robolectric.shadows.ShadowPackageManager;

import java.lang.reflect.Field;
import java.util.List;

/**
 * Shared steps of the Robolectric tests and the example.
 */
final class TestSupport {
    /**
     * posted() looks up only this id. A notification under any other id reads as null.
     */
    static final int notificationId = 442940;

    private TestSupport() {
    }

    /**
     * The plug-in's singletons outlive a test in Robolectric's sandbox, with the old test's
     * application inside.
     */
    static void resetSingletons() throws Exception {
        // Each class must keep a static field named instance, or getDeclaredField throws
        // NoSuchFieldException.
        for (Class<?> type : new Class<?>[]{NotificationManagerHelper.class, PreferenceStore.class,
                NotificationScheduler.class}) {
            Field field = type.getDeclaredField("instance");
            // The instance fields are private, so access has to be forced.
            field.setAccessible(true);
            field.set(null, null);
        }
    }

    /**
     * Robolectric's package manager gives an app icon only once the host has installed one: here
     * the manifest's icon, as Android would.
     */
    static void installAppIcon(Context context) {
        // getDrawable throws Resources.NotFoundException if the manifest gives no icon (id 0).
        shadowOf(context.getPackageManager()).setApplicationIcon(context.getPackageName(),
                context.getDrawable(context.getApplicationInfo().icon));
    }

    /**
     * Registers the activity as the package's launcher, as installing the game would.
     */
    static void registerLauncher(Context context, Class<? extends Activity> activity) {
        ComponentName component = new ComponentName(context, activity);
        ShadowPackageManager packageManager = shadowOf(context.getPackageManager());
        // IfNotPresent keeps a second call from adding the activity twice.
        packageManager.addActivityIfNotPresent(component);
        IntentFilter filter = new IntentFilter(Intent.ACTION_MAIN);
        // A launch-intent lookup needs both action MAIN and category LAUNCHER.
        filter.addCategory(Intent.CATEGORY_LAUNCHER);
        packageManager.addIntentFilterForActivity(component, filter);
    }

    /**
     * Idles the main looper, where WorkManager starts the worker, until every NotificationWorker
     * has finished.
     */
    static void awaitNotificationWork(Context context) throws Exception {
        // Gives up after 20 seconds of wall time with an AssertionError.
        long deadline = System.currentTimeMillis() + 20000;
        while (System.currentTimeMillis() < deadline) {
            // Runs what WorkManager posted to the main looper. Without it the worker never starts.
            shadowOf(Looper.getMainLooper()).idle();
            List<WorkInfo> infos = WorkManager.getInstance(context)
                    .getWorkInfosByTag(NotificationWorker.class.getName()).get();
            // An empty list means nothing is enqueued yet, so keep waiting. FAILED and CANCELLED
            // also count as finished.
            if (!infos.isEmpty() && infos.stream().allMatch(info -> info.getState().isFinished())) {
                return;
            }
            // The pause lets WorkManager's background threads progress between idles.
            Thread.sleep(50);
        }
        throw new AssertionError("NotificationWorker did not finish");
    }

    static Notification posted(Context context) {
        // Null when nothing is posted under notificationId.
        return shadowOf(context.getSystemService(NotificationManager.class)).getNotification(notificationId);
    }

    /**
     * The notification's content view as it shows on a parent.
     */
    static View contentView(Context context, Notification notification) {
        // Inflates the RemoteViews so views can be found by id. The FrameLayout only serves as
        // parent.
        return notification.contentView.apply(context, new FrameLayout(context));
    }
}
