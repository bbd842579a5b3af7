package com.normelix.HelloFinSurv.chat;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.normelix.HelloFinSurv.Host;
import com.normelix.HelloFinSurv.StandInTest;
import com.normelix.HelloFinSurv.util.Prefs;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** J11: live chat from home: the customers' agent group from the stand-in, cached for three hours. */
@RunWith(RobolectricTestRunner.class)
public class LiveChatTest extends StandInTest {
    private static final long THREE_HOURS = 3 * 60 * 60 * 1000L;

    private long groupRequests() {
        return backend.requests().stream().filter("GET /groups"::equals).count();
    }

    @Test
    public void theChatOpensForTheCustomersAgentGroupAndVisitor() {
        Host host = Host.signIn("0821234567", "1234");
        host.tap("Live chat");

        assertTrue(host.activity() instanceof LiveChatActivity);
        assertTrue(host.texts(), host.texts().contains("Agent group: 1"));
        assertTrue(host.texts(), host.texts().contains("Visitor: Thandi Dube"));
    }

    @Test
    public void theAgentGroupsAreFetchedAgainOnlyAfterThreeHours() {
        Host host = Host.signIn("0821234567", "1234");
        host.tap("Live chat");
        host.back();
        Prefs prefs = new Prefs(RuntimeEnvironment.getApplication());
        // the groups were synced a minute short of three hours ago: the cache serves
        prefs.setLiveChatGropSyncTime(System.currentTimeMillis() - THREE_HOURS + 60_000);
        host.tap("Live chat");
        assertEquals(1, groupRequests());
        assertTrue(host.texts(), host.texts().contains("Agent group: 1"));

        host.back();
        prefs.setLiveChatGropSyncTime(System.currentTimeMillis() - THREE_HOURS - 60_000);
        host.tap("Live chat");
        assertEquals(2, groupRequests());
    }
}
