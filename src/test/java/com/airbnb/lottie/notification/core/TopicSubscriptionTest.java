package com.airbnb.lottie.notification.core;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

import java.util.List;
import java.util.stream.Collectors;

@RunWith(RobolectricTestRunner.class)
public class TopicSubscriptionTest {

    @Test
    public void newTokenSubscribesToPackageAndVersionTopics() {
        Robolectric.setupService(NotificationService.class).onNewToken("token");
        // Idling lets work posted to the main looper run before the logs are read.
        shadowOf(Looper.getMainLooper()).idle();

        List<String> logged = ShadowLog.getLogsForTag("com.airbnb.lottie.notification").stream()
                .map(item -> item.msg).collect(Collectors.toList());
        assertTrue(logged.contains("Subscribe to topic com.airbnb.lottie.notification - Status: true"));
        // The test package's version name is "1.0.0", so the second topic is
        // "com.airbnb.lottie.notification_1.0.0".
        assertTrue(logged.contains("Subscribe to topic com.airbnb.lottie.notification_1.0.0 - Status: true"));
    }

    @Test
    public void versionWithASpaceSubscribesTheSanitizedTopic() {
        // The version name is changed before onNewToken, so the service reads "1.0 beta" when it
        // builds the topic.
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager())
                .getInternalMutablePackageInfo("com.airbnb.lottie.notification").versionName = "1.0 beta";
        Robolectric.setupService(NotificationService.class).onNewToken("token");
        shadowOf(Looper.getMainLooper()).idle();

        assertTrue(ShadowLog.getLogsForTag("com.airbnb.lottie.notification").stream().anyMatch(item ->
                item.msg.equals("Subscribe to topic com.airbnb.lottie.notification_1.0_beta - Status: true")));
    }

    @Test
    public void sanitizeTopicReplacesOnlyDisallowedRuns() {
        NotificationService service = new NotificationService();
        // Every character here is already allowed, so the name comes back unchanged.
        assertEquals("com.game_1.0-b~x%2", service.sanitizeTopic("com.game_1.0-b~x%2"));
        // In "a@#b!c" the run "@#" becomes a single "_" and "!" becomes another, giving "a_b_c".
        assertEquals("a_b_c", service.sanitizeTopic("a@#b!c"));
        // An empty name maps to an empty name.
        assertEquals("", service.sanitizeTopic(""));
    }
}
