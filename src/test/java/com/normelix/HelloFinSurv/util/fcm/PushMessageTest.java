package com.normelix.HelloFinSurv.util.fcm;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;

import com.normelix.HelloFinSurv.Host;
import com.normelix.HelloFinSurv.StandInTest;
import com.normelix.HelloFinSurv.hellopaisa.DetailsActivity;
import com.normelix.HelloFinSurv.homepage.HomePageActivity;

import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** J13: a push message, as FCM delivers it, is shown and stored; the notifications list opens and deletes it. */
@RunWith(RobolectricTestRunner.class)
public class PushMessageTest extends StandInTest {
    private static final String NOTIFICATIONS = "hellofin://app.hellofin.example/details?FRAGMENT_ID=103";

    @Test
    public void aPushIsShownAndListedItsRowOpensItsLinkAndItsButtonDeletesIt() {
        Host host = Host.signIn("0821234567", "1234");
        host.push(Map.of("title", "Rates are down", "message", "Send more for less today",
                "activityLink", "hellofin://app.hellofin.example/home"));

        assertTrue(backend.requests().contains("POST /SARB/GCM/register.php"));
        NotificationManager manager = (NotificationManager) RuntimeEnvironment.getApplication().getSystemService(Context.NOTIFICATION_SERVICE);
        Notification shown = shadowOf(manager).getAllNotifications().get(0);
        assertEquals("Rates are down", shadowOf(shown).getContentTitle().toString());

        host.open(NOTIFICATIONS);
        assertTrue(host.describe(), host.fragments().contains("ListNotificationsFragment"));
        assertTrue(host.texts().contains("Send more for less today"));
        host.tap("Open notification");
        assertTrue(host.describe(), host.activity() instanceof HomePageActivity);

        host.open(NOTIFICATIONS);
        host.tap("Delete notification");
        host.tap("Dismiss");
        assertFalse(host.texts(), host.texts().contains("Send more for less today"));
        host.open(NOTIFICATIONS);
        assertFalse(host.texts(), host.texts().contains("Send more for less today"));
    }

    @Test
    public void aPushWithoutALinkIsListedAndItsRowStaysPut() {
        Host host = Host.signIn("0821234567", "1234");
        host.push(Map.of("title", "Welcome", "message", "Thanks for joining"));

        host.open(NOTIFICATIONS);
        assertTrue(host.texts().contains("Thanks for joining"));
        host.tap("Open notification");
        assertTrue(host.describe(), host.activity() instanceof DetailsActivity);
        assertTrue(host.texts().contains("Thanks for joining"));
    }
}
