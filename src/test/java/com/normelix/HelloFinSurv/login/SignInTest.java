package com.normelix.HelloFinSurv.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.normelix.HelloFinSurv.Host;
import com.normelix.HelloFinSurv.StandInTest;
import com.normelix.HelloFinSurv.analytics.AnalyticsManager;
import com.normelix.HelloFinSurv.analytics.AnalyticsTracker;
import com.normelix.HelloFinSurv.homepage.HomePageActivity;
import com.normelix.HelloFinSurv.login.activity.NewPinActivity;
import com.normelix.HelloFinSurv.login.activity.ResetPinActivity;
import com.normelix.HelloFinSurv.util.Navigate;
import com.normelix.HelloFinSurv.util.Prefs;

import java.util.Collections;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** J2–J7: signing in, a new device's OTP, a forgotten PIN, a new PIN, a username's app PIN, logging out. */
@RunWith(RobolectricTestRunner.class)
public class SignInTest extends StandInTest {
    private static final String THANDI = "0821234567";
    private static final String SIPHO = "0831112222";

    private static Prefs prefs() {
        return new Prefs(RuntimeEnvironment.getApplication());
    }

    private int requests(String path) {
        return Collections.frequency(backend.requests(), "POST " + path);
    }

    /** Phone number and PIN on the login screen, up to the keypad's last digit. */
    private static Host atPinScreen(String msisdn) {
        Host host = Host.launch(null);
        host.tap("Login");
        host.type("username_field", msisdn);
        host.tap("Next");
        return host;
    }

    @Test
    public void phoneNumberAndPinOnThisDeviceOpenHome() {
        Host host = Host.signIn(THANDI, "1234");

        assertTrue(host.describe(), host.activity() instanceof HomePageActivity);
        assertEquals("Thandi Dube", prefs().getCustomerName());
        assertEquals(THANDI, prefs().getMsisdn());
        assertEquals(1, prefs().getIsBankingCustomer());
        assertNotNull(backend.customers().byAccessToken(prefs().getWso2AccessToken()));
        assertEquals(1, requests("/SARB/v2/loginv2"));
    }

    @Test
    public void aPhoneNumberNotOfTenDigitsFromZeroIsRefused() {
        Host host = Host.launch(null);
        host.tap("Login");
        host.tap("Next");
        assertTrue(host.texts().contains("Enter a valid 10-digit cellphone number starting with 0."));
        host.type("username_field", "821234567");
        host.tap("Next");
        assertEquals("[UserNameLoginFragment]", host.fragments().toString());
        assertTrue(backend.requests().stream().noneMatch(r -> r.endsWith("/token")));
    }

    @Test
    public void threeWrongPinsLockTheKeypadForTwoMinutes() {
        Host host = atPinScreen(THANDI);
        host.enterPin("1111");
        host.tap("Allow");
        host.tap("Allow");
        assertTrue(host.texts().contains("Wrong PIN. Check it and try again."));
        host.waitSeconds(1);
        assertTrue(host.texts().contains("2 attempts left"));
        host.enterPin("1111");
        host.waitSeconds(1);
        assertTrue(host.texts().contains("1 attempt left"));
        host.enterPin("1111");
        assertTrue(host.texts(), host.texts().contains("Too many wrong PINs. Try again in 01:59."));

        host.enterPin("1234");
        assertEquals("the locked keypad sends nothing", 3, requests("/token"));
        host.waitSeconds(120);
        host.enterPin("1234");
        assertTrue(host.describe(), host.activity() instanceof HomePageActivity);
    }

    @Test
    public void aNewDeviceIsVerifiedByTheOtpTheStandInSent() {
        Host host = atPinScreen(SIPHO);
        host.enterPin("4321");
        host.tap("Allow");
        host.tap("Allow");
        assertEquals("[ValidateOTPFragment]", host.fragments().toString());
        String otp = backend.customers().byMsisdn(SIPHO).otp();

        host.enterPin(otp.equals("1111") ? "2222" : "1111");
        assertTrue(host.texts().contains("Incorrect code. Try again or request a new one."));
        assertFalse(host.activity() instanceof HomePageActivity);

        host.tap("Resend code");
        host.tap("OK");
        String resent = backend.customers().byMsisdn(SIPHO).otp();
        java.util.List<java.util.Map<String, Object>> verified = new java.util.ArrayList<>();
        AnalyticsManager.getInstance().addTracker(new AnalyticsTracker() {
            @Override public void trackEvent(String event, java.util.Map<String, Object> properties) {
                if (event.equals("OTP_VERIFICATION")) verified.add(new java.util.HashMap<>(properties));
            }
            @Override public void setUserProfile(java.util.HashMap<String, Object> properties) {}
            @Override public void setPushToken(String token) {}
        });
        host.enterPin(resent);
        assertTrue(host.describe(), host.activity() instanceof HomePageActivity);
        assertEquals(1, verified.size());
        assertFalse("the code stays out of analytics", verified.get(0).containsValue(resent));
        assertEquals(4, prefs().getUserLevel());
        assertEquals("the device is now the customer's", prefs().getIMEI(), backend.customers().byMsisdn(SIPHO).device);
    }

    @Test
    public void aLoginErrorFromTheStandInIsShown() {
        backend.failPath("/SARB/v2/loginv2");
        Host host = Host.signIn(THANDI, "1234");
        assertTrue(host.describe(), host.fragments().contains("DialogClassForHpError (dialog)"));
        assertFalse(host.activity() instanceof HomePageActivity);
    }

    /** J4 then J5: a one-time PIN by ID number, then a new PIN that signs in while the old one doesn't. */
    @Test
    public void aForgottenPinIsResetByIdNumberAndReplaced() {
        Host host = atPinScreen(SIPHO);
        host.tap("Forgot your PIN?");
        assertTrue(host.activity() instanceof ResetPinActivity);
        host.tap("Select your identification type");
        host.tap("Foreign passport");
        host.type("input_src_text", "ZW123456");
        host.tap("Submit");
        assertEquals("[SuccessFragment]", host.fragments().toString());
        String oneTimePin = backend.customers().byMsisdn(SIPHO).pin;
        assertFalse(oneTimePin.equals("4321"));

        host.tap("Login");
        host.tap("Login");
        host.type("username_field", SIPHO);
        host.tap("Next");
        host.enterPin(oneTimePin);
        host.tap("Allow");
        host.tap("Allow");
        assertTrue(host.describe(), host.activity() instanceof NewPinActivity);
        host.enterPin("5678");
        host.tap("Confirm");
        host.enterPin("5679");
        assertTrue(host.texts().contains(RuntimeEnvironment.getApplication().getString(com.normelix.HelloFinSurv.R.string.info_pin_match_failed)));
        host.tap("⌫");
        host.enterPin("8");
        host.tap("Confirm");
        assertEquals("[SuccessFragment]", host.fragments().toString());
        assertEquals("5678", backend.customers().byMsisdn(SIPHO).pin);
    }

    @Test
    public void anIdNumberTheStandInDoesNotKnowIsRefused() {
        Host host = atPinScreen(SIPHO);
        host.tap("Forgot your PIN?");
        host.tap("Select your identification type");
        host.tap("Foreign passport");
        host.type("input_src_text", "ZZ999999");
        host.tap("Submit");
        assertEquals(host.describe(), "[UnSuccessFragment]", host.fragments().toString());
        assertEquals("4321", backend.customers().byMsisdn(SIPHO).pin);
    }

    /** J6: the login that Navigate.toNewLoginActivity opens for a remittance customer goes on to an app PIN. */
    @Test
    public void aRemittanceCustomerChoosesAnAppPinAfterSigningIn() {
        Host host = Host.signIn(THANDI, "1234");
        Navigate.toNewLoginActivity(host.activity(), "setUserNameScreenForRemmitCustomer");
        host.settle();
        host.tap("Login");
        host.type("username_field", THANDI);
        host.tap("Next");
        host.enterPin("1234");
        assertEquals("[SetAppPinFragment]", host.fragments().toString());
        host.enterPin("2580");
        assertEquals("[ReEnterAppPinFragment]", host.fragments().toString());
        host.enterPin("2580");
        assertEquals("[ConfirmAppPinFragment]", host.fragments().toString());
        assertTrue(host.texts().contains("2580"));
        host.waitSeconds(4);
        host.tap("Confirm");
        assertTrue(host.describe(), host.activity() instanceof HomePageActivity);
    }

    @Test
    public void loggingOutEndsTheSessionAtTheStandInAndOpensLogin() {
        Host host = Host.signIn(THANDI, "1234");
        String session = prefs().getAccessToken();
        String token = prefs().getWso2AccessToken();
        assertNotNull(backend.customers().bySession(session));

        host.tap("Log out");
        host.tap("btn_yes");

        assertTrue(host.describe(), host.activity() instanceof NewLoginActivity);
        assertEquals("[PreLoginFragment]", host.fragments().toString());
        assertNull(backend.customers().bySession(session));
        assertNull(backend.customers().byAccessToken(token));
        assertEquals(1, prefs().getUserLevel());
    }
}
