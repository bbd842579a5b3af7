package com.normelix.HelloFinSurv.homepage;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;

import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.normelix.HelloFinSurv.BuildConfig;
import com.normelix.HelloFinSurv.Host;
import com.normelix.HelloFinSurv.StandInTest;
import com.normelix.HelloFinSurv.depositmoney.DepositCashMenuActivity;
import com.normelix.HelloFinSurv.util.Util;

import java.util.HashMap;
import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import standin.companion.CompanionProvider;

/** J8: the home page after sign-in: its cards by feature flag, the daily sending limit, the app-update check. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class HomePageTest extends StandInTest {

    @Override
    public void stopBackend() {
        System.clearProperty("backend.appVersion");
        System.clearProperty("backend.appMinVersion");
        CompanionProvider.signOut();
        super.stopBackend();
    }

    /** Signs in from the login screen with the Remote Config flags given set over the app's defaults. */
    static Host signInWithFlags(String msisdn, String pin, String... flagsOff) {
        Host host = Host.launch(null);
        FirebaseRemoteConfig config = FirebaseRemoteConfig.getInstance();
        Map<String, Object> defaults = new HashMap<>();
        config.getAll().forEach((key, value) -> defaults.put(key, value.asString()));
        for (String flag : flagsOff) {
            defaults.put(flag, "false");
        }
        config.setDefaultsAsync(defaults);
        host.settle();
        host.tap("Login");
        host.type("username_field", msisdn);
        host.tap("Next");
        host.enterPin(pin);
        host.tap("Allow");
        host.tap("Allow");
        return host;
    }

    /** The companion app opens this one with its signed-in session (the update check runs on this way in). */
    public static Host launchFromCompanion(String msisdn, String pin) throws Exception {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_PHONE_STATE,
                Manifest.permission.READ_CONTACTS, Manifest.permission.READ_PHONE_NUMBERS,
                Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
        Robolectric.setupContentProvider(CompanionProvider.class, CompanionProvider.AUTHORITY);
        CompanionProvider.signIn(BuildConfig.BACKEND_URL, msisdn, pin, Util.readImei(RuntimeEnvironment.getApplication()));
        return Host.launch(new Intent().putExtra("From", "Malaicha/CustomerApp"));
    }

    @Test
    public void homeShowsTheCardsAndTheDailySendingLimitAndACardOpensItsScreen() {
        Host host = Host.signIn("0821234567", "1234");

        assertTrue(host.activity() instanceof HomePageActivity);
        String texts = host.texts();
        for (String card : new String[]{"Send Money", "Banking", "Send Groceries", "Airtime & Data", "Bill Payments", "Deposit Money"}) {
            assertTrue(card + " in " + texts, texts.contains(card));
        }
        // the stand-in: Thandi's daily limit (full FICA, R5000) bounded by her balance, and the ZW currency's rate
        assertTrue(texts, texts.contains("Sending limit:R 2500.00"));
        assertTrue(texts, texts.contains("1 USD = 18.519 ZAR"));
        assertTrue(backend.requests().contains("GET /hellobank/v1.0.0/Customer/rate/HG1001"));
        // each card's icon, which Glide loads, is drawn
        androidx.recyclerview.widget.RecyclerView cards = host.activity().findViewById(com.normelix.HelloFinSurv.R.id.dashboard_cards_recyclerview);
        for (int i = 0; i < cards.getChildCount(); i++) {
            assertTrue(texts, ((android.widget.ImageView) cards.getChildAt(i).findViewById(com.normelix.HelloFinSurv.R.id.img_icon)).getDrawable() != null);
        }

        host.tap("Deposit Money");
        // SignUpBankCustomerActivity's pay-in fragment hands on to the deposit options
        assertTrue(host.describe(), host.activity() instanceof DepositCashMenuActivity);
        assertTrue(host.describe(), host.texts().contains("Deposit options"));
    }

    @Test
    public void withoutTheAirtimeFlagItsCardIsHiddenAndABankCustomersBillsNeedOnlyTheGeneralFlag() {
        String texts = signInWithFlags("0821234567", "1234", "BUY_AIRTIME_ENABLED", "INTERNATIONAL_BILL_PAYMENT_ENABLED").texts();
        assertFalse(texts, texts.contains("Airtime & Data"));
        assertTrue(texts, texts.contains("Bill Payments"));
    }

    @Test
    public void withoutTheBillPaymentFlagItsCardIsHidden() {
        String texts = signInWithFlags("0821234567", "1234", "BILL_PAYMENT_ENABLED").texts();
        assertFalse(texts, texts.contains("Bill Payments"));
        assertTrue(texts, texts.contains("Airtime & Data"));
    }

    /** J10: the companion app's signed-in customer (here Sipho, not a bank customer) lands on their home. */
    @Test
    public void theCompanionAppsCustomerLandsOnTheirHome() throws Exception {
        Host host = launchFromCompanion("0831112222", "4321");

        assertTrue(host.describe(), host.activity() instanceof HomePageActivity);
        String texts = host.texts();
        assertTrue(texts, texts.contains("Sending limit:R 300.00"));
        assertTrue(texts, texts.contains("1 ZAR = 92.500 MWK"));
        assertFalse(texts, texts.contains("Deposit Money"));
    }

    @Test
    public void theUpdateCheckOffersAnOptionalUpdateOrForcesOne() throws Exception {
        System.setProperty("backend.appVersion", "4.90");
        Host optional = launchFromCompanion("0821234567", "1234");
        assertTrue(optional.describe(), optional.fragments().contains("DialogOptionalUpdate (dialog)"));
        optional.tap("Not now");
        assertTrue(optional.texts(), optional.texts().contains("Sending limit:R 2500.00"));

        System.setProperty("backend.appMinVersion", "4.85");
        Host forced = launchFromCompanion("0821234567", "1234");
        assertTrue(forced.describe(), forced.fragments().contains("DialogForcedUpdate (dialog)"));
        assertFalse(forced.texts().contains("Not now"));
        assertEquals(2, backend.requests().stream().filter("POST /SARB/v4/appupdate"::equals).count());
    }
}
