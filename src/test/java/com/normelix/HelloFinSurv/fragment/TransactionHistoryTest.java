package com.normelix.HelloFinSurv.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;

import com.google.gson.JsonObject;
import com.normelix.HelloFinSurv.Host;
import com.normelix.HelloFinSurv.StandInTest;
import com.normelix.HelloFinSurv.hellopaisa.DetailsActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import standin.backend.Backend;

/** J22: the transactions tab, its pay now, cancel, payment link and pay-in points; the cancel rules. J23: a reversal's receipt by e-mail. */
@RunWith(RobolectricTestRunner.class)
public class TransactionHistoryTest extends StandInTest {
    private static final String SIPHO = "0831112222";

    /** Sipho (not a bank customer; a new phone, so the OTP too) on the transactions tab. */
    private Host siphosHistory() {
        Host host = Host.signIn(SIPHO, "4321");
        host.enterPin(backend.customers().byMsisdn(SIPHO).otp());
        RemittanceTest.awaitText(host, "Send Money");
        host.tap("Send Money");
        host.tap("Transactions");
        RemittanceTest.awaitText(host, "HP0000022");
        return host;
    }

    private static JsonObject transaction(Backend backend, String msisdn, String ref) {
        for (JsonObject t : backend.remittance().transactions(msisdn)) {
            if (t.get("RefNumber").getAsString().equals(ref)) {
                return t;
            }
        }
        throw new AssertionError("no transaction " + ref);
    }

    @Test
    public void aPendingTransferIsPaidByLinkOrCashOrCancelled() throws Exception {
        // a phone with a browser
        ComponentName browser = new ComponentName("org.example.browser", "org.example.browser.Browser");
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).addActivityIfNotPresent(browser);
        IntentFilter web = new IntentFilter(Intent.ACTION_VIEW);
        web.addCategory(Intent.CATEGORY_DEFAULT);
        web.addDataScheme("https");
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).addIntentFilterForActivity(browser, web);
        Host host = siphosHistory();
        assertTrue(host.texts().contains("\n  R 261.50"));
        assertTrue(host.describe(), host.texts().contains("\n  Waiting for payment"));

        host.tap("Pay by EFT");
        Intent link = host.outside.get(host.outside.size() - 1);
        assertEquals(Intent.ACTION_VIEW, link.getAction());
        assertTrue(link.getDataString(), link.getDataString().endsWith("/pay/HP0000022"));

        host.tap("Pay by cash");
        assertEquals(DetailsActivity.class, host.activity().getClass());
        assertTrue(host.describe(), host.fragments().contains("PayInPointsFragment"));
        assertTrue(host.texts().contains("Reference number: HP0000022"));
        host.back();

        host.tap("Cancel transfer");
        host.tap("OK");
        RemittanceTest.awaitText(host, "Cancelled");
        assertEquals("Cancelled", transaction(backend, SIPHO, "HP0000022").get("Status").getAsString());
        assertFalse(host.texts().contains("\n  Cancel transfer"));
        assertEquals("Your transfer was cancelled", ShadowToast.getTextOfLatestToast());
    }

    /** Thandi (a bank customer) sends R 500 with Pay later, then opens the transactions tab. */
    private static Host thandisPendingTransfer() {
        Host host = RemittanceTest.sendTo("Tendai Moyo");
        host.type("rand_amount_input", "500");
        host.tap("Calculate");
        RemittanceTest.awaitText(host, "520.13");
        host.tap("Next");
        RemittanceTest.awaitText(host, "Send");
        host.tap("Send");
        host.tap("Pay later");
        RemittanceTest.awaitText(host, "R 520.13");
        host.back();
        RemittanceTest.awaitText(host, "Send Money");
        host.tap("Send Money");
        host.tap("Transactions");
        RemittanceTest.awaitText(host, "Pay now");
        return host;
    }

    @Test
    public void aBankCustomerPaysAPendingTransferNowFromTheBalance() {
        Host host = thandisPendingTransfer();

        host.tap("Pay now");
        host.tap("OK");
        RemittanceTest.awaitText(host, "Done");

        assertTrue(host.describe(), host.fragments().contains("TransactionSuccessfullFragment"));
        assertEquals(2500.00 - 520.13, backend.customers().byMsisdn("0821234567").balance, 0.001);
        assertTrue(backend.remittance().transactions("0821234567").get(1).get("PayNow").getAsBoolean());
    }

    @Test
    public void aCancelledTransferNoLongerCountsAgainstTheDaysLimit() {
        Host host = thandisPendingTransfer();
        host.tap("Cancel transfer");
        host.tap("OK");
        RemittanceTest.awaitText(host, "Cancelled");

        assertEquals(5000.00, backend.remittance().remainingToday("0821234567"), 0.001);
    }

    @Test
    public void aTransferPaidMeanwhileIsNotCancelled() {
        Host host = siphosHistory();
        // the customer pays it in cash at a pay-in point while the list still shows it waiting
        backend.remittance().paidAtPayInPoint(SIPHO, "HP0000022");

        host.tap("Cancel transfer");
        host.tap("OK");

        assertEquals("A paid transaction can't be cancelled", ShadowToast.getTextOfLatestToast());
        assertFalse(transaction(backend, SIPHO, "HP0000022").has("Status"));
    }

    @Test
    public void aReversedTransfersReceiptIsEmailedButNotToNoAddress() {
        Host host = siphosHistory();
        host.tap("otherStatusText");
        assertTrue(host.describe(), host.fragments().contains("ReceiptActivityReversalFragment"));
        assertTrue(host.texts().contains("HP0000021"));
        // R 400.00 and the fee R 16.00 with its VAT R 2.40: the total once, as the stand-in counts it
        assertTrue(host.describe(), host.texts().contains("\n  R 418.40"));
        assertFalse(host.describe(), host.texts().contains("\n  R 434.40"));

        host.tap("Send receipt");
        host.tap("Send receipt");
        assertEquals("Please enter an email address", ShadowToast.getTextOfLatestToast());
        host.type("input_string", "sipho@example.com");
        host.tap("Send receipt");
        RemittanceTest.awaitText(host, "OK");

        assertEquals(1, backend.remittance().mails().size());
        assertTrue(backend.remittance().mails().get(0), backend.remittance().mails().get(0).startsWith("sipho@example.com|Invoice INV0000021|"));
    }
}
