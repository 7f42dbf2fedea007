/*
 * Covers the path from push data to a posted notification. A data message passed to
 * NotificationService is shown by a WorkManager worker, with its title, button text and close
 * control taken from the data keys. A direct show with nothing stored falls back to default texts,
 * and stored data that isn't JSON posts nothing. Every check reads the notification under
 * TestSupport's fixed id and inflates its content view to find the texts.
 */
package com.airbnb.lottie.notification.core;

import static com.airbnb.lottie.notification.core.TestSupport.contentView;
import static com.airbnb.lottie.notification.core.TestSupport.posted;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.app.Application;
import android.app.Notification;
import android.view.View;
import android.widget.TextView;

import androidx.work.Configuration;
import androidx.work.WorkManager;

import com.airbnb.lottie.notification.R;
import com.google.firebase.messaging.RemoteMessage;
import com.valnolix.craftrunner.NotificationManagerHelper;
import com.valnolix.craftrunner.PreferenceStore;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.HashMap;
import java.util.Map;

@RunWith(RobolectricTestRunner.class)
public class PushNotificationTest {
    private Application app;

    @Before
    public void setUp() throws Exception {
        // This has to run before any getInstance call; otherwise a singleton could still hold the
        // application of an earlier test.
        TestSupport.resetSingletons();
        app = RuntimeEnvironment.getApplication();
        TestSupport.installAppIcon(app);
    }

    @Test
    public void dataMessageIsShownThroughWorkManager() throws Exception {
        // The default configuration runs work off the main thread, which is why the test waits for
        // the worker instead of only idling the looper.
        WorkManager.initialize(app, new Configuration.Builder().build());
        Map<String, String> data = new HashMap<>();
        data.put("textTitle", "Daily reward");
        data.put("textButton", "Collect");
        data.put("isEnableClose", "true");

        Robolectric.setupService(NotificationService.class).onMessageReceived(new RemoteMessage("push", data));
        // Without this wait the worker may not have posted yet, and posted(app) would return null.
        TestSupport.awaitNotificationWork(app);

        Notification notification = posted(app);
        assertEquals("UNITY_NOTIFICATION_CENTER_ID", notification.getChannelId());
        View view = contentView(app, notification);
        assertEquals("Daily reward", ((TextView) view.findViewById(R.id.CnTEl7vcBs)).getText().toString());
        assertEquals("Collect", ((TextView) view.findViewById(R.id.EBoQ15E3j4)).getText().toString());
        // With isEnableClose set to "true" the close control is VISIBLE; with no data at all it is
        // GONE, as the next test shows.
        assertEquals(View.VISIBLE, view.findViewById(R.id.KD0zufxaBS).getVisibility());
    }

    @Test
    public void nothingStoredShowsTheDefaults() {
        NotificationManagerHelper.getInstance(app).show();

        View view = contentView(app, posted(app));
        // The default title holds a line break between its two lines.
        assertEquals("New update\navailable!", ((TextView) view.findViewById(R.id.CnTEl7vcBs)).getText().toString());
        assertEquals("Play", ((TextView) view.findViewById(R.id.EBoQ15E3j4)).getText().toString());
        assertEquals(View.GONE, view.findViewById(R.id.KD0zufxaBS).getVisibility());
    }

    @Test
    public void storedDataThatDoesNotParsePostsNothing() {
        // This is the key the helper reads its stored notification data from.
        PreferenceStore.getInstance(app).putString("notification_data", "{not json");

        NotificationManagerHelper.getInstance(app).show();

        // An unparsable value therefore does not fall back to the defaults used when nothing is
        // stored.
        assertNull(posted(app));
    }
}
