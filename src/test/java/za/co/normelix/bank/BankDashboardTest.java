package za.co.normelix.bank;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import com.normelix.HelloFinSurv.Host;
import com.normelix.HelloFinSurv.StandInTest;
import com.normelix.HelloFinSurv.homepage.HomePageActivity;
import com.normelix.HelloFinSurv.login.NewLoginActivity;
import com.normelix.HelloFinSurv.util.Prefs;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.List;
import java.util.stream.Collectors;

import za.co.normelix.bank.details.DetailActivity;

/** J38 the bank dashboard, J39 its account details, J53 the bank session; a customer who isn't a bank customer. */
@RunWith(RobolectricTestRunner.class)
public class BankDashboardTest extends StandInTest {
    private static final String REPLICA = "GET /api/1.0.0/hbCustomers/customers/replica/HG1001";

    private static void assertShows(Host host, String text) {
        assertTrue("expected '" + text + "' on " + host.describe(), host.texts().contains(text));
    }

    /** Thandi signs in and taps the home page's bank entry. */
    private static Host thandisDashboard() {
        Host host = Host.signIn("0821234567", "1234");
        host.tap("Banking");
        assertEquals(host.describe(), MainActivity_.class, host.activity().getClass());
        return host;
    }

    @Test
    public void theBankEntryListsTheAccountsAndBalances() {
        backend.customers().byMsisdn("0821234567").balance = 1234.56;
        Host host = thandisDashboard();
        assertShows(host, "My account 10012345678\n  Available to spend\n  R 1,234.56");
        assertShows(host, "Work account 10012340001\n  Available to spend\n  R 500.00");
        // two accounts: the Transfer tile and drawer entry stay
        assertShows(host, "Transfer");
        host.tap("Menu");
        assertShows(host, "Banking dashboard");
        assertShows(host, "Transfer");
    }

    @Test
    public void theAppsExtrasOpenTheScreenTheyName() {
        Host host = Host.signIn("0821234567", "1234");
        // the home page's Bill Payments card: navigateToBillPayment, once the customer is loaded
        host.tap("Bill Payments");
        assertEquals(host.describe(), DetailActivity.class, host.activity().getClass());
        assertTrue(host.describe(), host.fragments().contains("BillPaymentsDashboardFragment"));
        host.back();
        assertEquals(host.describe(), MainActivity_.class, host.activity().getClass());
        // a bank link: the uri extra
        host.open("hellofin://app.hellofin.example/bank_payments");
        assertEquals(host.describe(), MainActivity_.class, host.activity().getClass());
        assertTrue(host.describe(), host.fragments().contains("PaymentDashboardFragment_"));
        // the home page's Airtime & Data card: navigateToAirtime, the airtime screen; local airtime's flow
        host.open("hellofin://app.hellofin.example/home");
        host.tap("Airtime & Data");
        assertTrue(host.describe(), host.fragments().contains("AirtimeDashboardFragment"));
        host.tap("Buy local airtime");
        assertTrue(host.describe(), host.fragments().contains("BuyPrepaidAirtimeFragment"));
    }

    private static void assertSharesTheAccount(Host host) {
        Intent shared = host.outside.get(host.outside.size() - 1).getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, shared.getAction());
        assertEquals("Account Details of Thandi Dube", shared.getStringExtra(Intent.EXTRA_SUBJECT));
        assertTrue(shared.getStringExtra(Intent.EXTRA_TEXT), shared.getStringExtra(Intent.EXTRA_TEXT).contains("Account number:\t10012345678"));
    }

    @Test
    public void anAccountsDetailsShowAndAreShared() {
        Host host = thandisDashboard();
        host.tap("Share");
        assertSharesTheAccount(host);
        host.tap("My account 10012345678");
        assertEquals(host.describe(), DetailActivity.class, host.activity().getClass());
        assertShows(host, "Current account\n  10012345678");
        host.tap("btnShareAccountDetails");
        assertSharesTheAccount(host);
    }

    @Test
    public void anExpiredAccessTokenIsRefreshedAndTheCallRepeated() {
        Host host = thandisDashboard();
        host.waitSeconds(3601);
        host.tap("Payments");
        host.back();
        // the sign-in's token, the dashboard's load; then the reload's 401, the refresh and the repeated call
        List<String> calls = backend.requests().stream().filter(r -> r.equals(REPLICA) || r.equals("POST /token")).collect(Collectors.toList());
        assertEquals(List.of("POST /token", REPLICA, REPLICA, "POST /token", REPLICA), calls);
        assertShows(host, "My account 10012345678");
        assertNotNull(backend.customers().byAccessToken(new Prefs(RuntimeEnvironment.getApplication()).getWso2AccessToken()));
    }

    @Test
    public void aTimedOutSessionEndsAtTheLoginScreen() {
        Host host = thandisDashboard();
        host.waitSeconds(86401);
        host.tap("Payments");
        host.back();
        assertShows(host, "Your session has timed out");
        host.tap("OK");
        assertEquals(host.describe(), NewLoginActivity.class, host.activity().getClass());
        assertEquals("", new Prefs(RuntimeEnvironment.getApplication()).getWso2AccessToken());
    }

    @Test
    public void loggingOffFromTheDrawerRevokesTheTokenAndGoesBackToTheApp() {
        Host host = thandisDashboard();
        String token = new Prefs(RuntimeEnvironment.getApplication()).getWso2AccessToken();
        host.tap("Menu");
        host.tap("Logoff");
        host.tap("Log out");
        assertTrue(backend.requests().contains("POST /revoke"));
        assertNull(backend.customers().byAccessToken(token));
        assertEquals(host.describe(), NewLoginActivity.class, host.activity().getClass());
    }

    @Test
    public void aCustomerWhoIsNotABankCustomerIsOfferedTheBankInstead() {
        Host host = Host.signIn("0841234567", "2468");
        host.tap("Banking");
        assertFalse(host.describe(), host.activity() instanceof DashboardActivity);
        host.back();
        host.open("hellofin://app.hellofin.example/bank_dashboard");
        assertEquals(host.describe(), HomePageActivity.class, host.activity().getClass());
        assertFalse(backend.requests().toString(), backend.requests().toString().contains("hbCustomers"));
    }
}
