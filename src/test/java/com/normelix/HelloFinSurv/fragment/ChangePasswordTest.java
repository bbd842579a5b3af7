package com.normelix.HelloFinSurv.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.normelix.HelloFinSurv.Host;
import com.normelix.HelloFinSurv.StandInTest;
import com.normelix.HelloFinSurv.homepage.HomePageActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** J26: the change-password screen (DetailsActivity 102, opened by its link) replaces the PIN; the new one signs in. */
@RunWith(RobolectricTestRunner.class)
public class ChangePasswordTest extends StandInTest {
    private static final String THANDI = "0821234567";

    @Test
    public void theNewPinSignsInAfterwards() {
        Host host = Host.signIn(THANDI, "1234");
        host.open("hellofin://app.hellofin.example/details?FRAGMENT_ID=102");
        assertTrue(host.describe(), host.fragments().contains("AddCredentialsFragment"));
        host.type("currentPasswordEdit", "1234");
        host.type("newPasswordEdit", "5678");
        host.type("confirmPasswordEdit", "5678");
        host.tap("Submit");
        assertTrue(host.describe(), host.texts().contains("Your password has been updated."));
        assertEquals("5678", backend.customers().byMsisdn(THANDI).pin);
        host.tap("OK");

        host.tap("Log out");
        host.tap("btn_yes");
        host.tap("Login");
        host.type("username_field", THANDI);
        host.tap("Next");
        host.enterPin("5678");
        assertTrue(host.describe(), host.activity() instanceof HomePageActivity);
    }

    @Test
    public void aWrongCurrentPinChangesNothing() {
        Host host = Host.signIn(THANDI, "1234");
        host.open("hellofin://app.hellofin.example/details?FRAGMENT_ID=102");
        host.type("currentPasswordEdit", "9999");
        host.type("newPasswordEdit", "5678");
        host.type("confirmPasswordEdit", "5678");
        host.tap("Submit");

        assertTrue(host.describe(), host.texts().contains("The current PIN is incorrect"));
        assertEquals("1234", backend.customers().byMsisdn(THANDI).pin);
    }
}
