package com.normelix.HelloFinSurv.fragment;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.normelix.HelloFinSurv.Host;
import com.normelix.HelloFinSurv.StandInTest;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** J24: the sign-up reward notice (marked read at the stand-in) and the rewards history with what is left to use. */
@RunWith(RobolectricTestRunner.class)
public class RewardsTest extends StandInTest {

    @Test
    public void theSignUpRewardIsAnnouncedOnceAndTheHistoryCountsWhatIsLeft() {
        Host host = Host.signIn("0841234567", "2468");
        RemittanceTest.awaitText(host, "Send Money");
        host.tap("Send Money");
        RemittanceTest.awaitText(host, "You have earned a sign-up reward!");
        assertTrue(String.join("\n", backend.requests()), backend.requests().toString().contains("PUT /hellopaisaapps/public/api/v1/customerapp/signupreferralnotified/HP1003"));
        host.tap("Reward details");
        assertFalse(host.texts().contains("You have earned a sign-up reward!"));

        host.open("hellofin://app.hellofin.example/details?FRAGMENT_ID=107");
        RemittanceTest.awaitText(host, "HP0000019");
        // the used survey voucher is listed but not counted
        assertTrue(host.describe(), host.texts().contains("R 50"));
        assertFalse(host.texts().contains("R 70"));
    }
}
