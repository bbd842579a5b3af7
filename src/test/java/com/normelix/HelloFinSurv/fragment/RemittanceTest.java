package com.normelix.HelloFinSurv.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.widget.TextView;

import com.google.gson.JsonObject;
import com.normelix.HelloFinSurv.Host;
import com.normelix.HelloFinSurv.StandInTest;
import com.normelix.HelloFinSurv.R;
import com.normelix.HelloFinSurv.main.TabHelloActivity;

import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import standin.backend.Backend;

/** J16-J21 and the send rules: Thandi (a bank customer, R 2,500.00, daily limit R 5,000.00) sends from the home page's "Send Money". */
@RunWith(RobolectricTestRunner.class)
public class RemittanceTest extends StandInTest {
    private static final String THANDI = "0821234567";

    /** Lets the app's clock run, a second at a time, until the text is shown (the stand-in answers on other threads). */
    static void awaitText(Host host, String text) {
        for (int i = 0; i < 30 && !host.texts().contains("\n  " + text); i++) {
            host.waitSeconds(1);
        }
    }

    static Host recipients() {
        Host host = Host.signIn(THANDI, "1234");
        awaitText(host, "Send Money");
        host.tap("Send Money");
        awaitText(host, "Tendai Moyo");
        return host;
    }

    /** From the recipients home, the recipient's send screen once its quote is in. */
    static Host sendTo(String recipient) {
        Host host = recipients();
        host.tap(recipient);
        awaitText(host, "-R 0.00");
        return host;
    }

    /** Types the amount in rand, calculates (to the total given), and goes on to the confirm screen. */
    private static void confirm(Host host, String rand, String total) {
        host.type("rand_amount_input", rand);
        host.tap("Calculate");
        awaitText(host, total);
        host.tap("Next");
        awaitText(host, "Send");
    }

    private static void assertShows(Host host, String... texts) {
        for (String text : texts) {
            assertTrue("'" + text + "' is not on " + host.describe(), host.texts().contains("\n  " + text));
        }
    }

    @Test
    public void recipientsHomeListsTheSavedRecipientsWithTheirRatesAndTheBalance() {
        Host host = recipients();

        assertEquals(TabHelloActivity.class, host.activity().getClass());
        assertTrue(host.fragments().contains("RemittanceFragment"));
        assertShows(host, "Tendai Moyo", "1 USD = R18.45", "Steward Bank", "Chisomo Banda", "R1 = MWK 92.1", "R 2,500.00", "R 5000.00");
    }

    @Test
    public void sendingPaidNowTakesTheQuotedTotalOffTheBalance() {
        Host host = sendTo("Tendai Moyo");
        host.type("rand_amount_input", "1000");
        host.tap("Calculate");
        awaitText(host, "40.25");
        // R 1,000.00 at 0.0542 is USD 54; fee 3.5 % = R 35.00, VAT 15 % on it = R 5.25
        assertShows(host, "54", "40.25", "1,040.25");
        host.tap("Next");
        awaitText(host, "USD 54.00");
        assertTrue(host.fragments().contains("TransactionConfirmScreenFragment"));
        assertShows(host, "USD 54.00", "R 1040.25");
        host.tap("Send");
        host.tap("Pay now");
        awaitText(host, "Done");

        assertTrue(host.describe(), host.fragments().contains("TransactionSuccessfullFragment"));
        assertEquals(2500.00 - 1040.25, backend.customers().byMsisdn(THANDI).balance, 0.001);
        host.tap("Done");
        awaitText(host, "Send Money");
        host.tap("Send Money");
        awaitText(host, "R 4000.00");
        assertShows(host, "R 1,459.75", "R 4000.00");
    }

    @Test
    public void payingLaterShowsTheReceiptAndLeavesTheBalance() {
        Host host = sendTo("Tendai Moyo");
        confirm(host, "500", "520.13");
        host.tap("Send");
        host.tap("Pay later");
        awaitText(host, "R 520.13");

        assertTrue(host.describe(), host.fragments().contains("TransactionReciptFragment"));
        String ref = backend.remittance().transactions(THANDI).get(1).get("RefNumber").getAsString();
        assertShows(host, ref, "R 520.13");
        // a bank customer pays from the balance: the EFT and cash buttons stay hidden
        assertFalse(host.activity().findViewById(R.id.pay_by_eft_button).isShown() || host.activity().findViewById(R.id.pay_by_cash_button).isShown());
        assertEquals(2500.00, backend.customers().byMsisdn(THANDI).balance, 0.001);
    }

    @Test
    public void moreThanTheBalanceOpensInsufficientFunds() {
        Host host = sendTo("Tendai Moyo");
        confirm(host, "2490", "2,590.22");
        host.tap("Send");
        host.tap("Pay now");

        assertTrue(host.describe(), host.fragments().contains("InSufficientFundsFragment"));
        assertShows(host, "Continue with this transfer", "See the bank accounts you can pay the money into");
        assertEquals(1, backend.remittance().transactions(THANDI).size());
        assertEquals(2500.00, backend.customers().byMsisdn(THANDI).balance, 0.001);
    }

    @Test
    public void deletingARecipientTakesItOffTheListAndTheStandIn() {
        Host host = recipients();
        host.tap("Details");
        assertTrue(host.describe(), host.fragments().contains("EditRecipientFragment"));
        assertShows(host, "Chisomo Banda", "Malawi", "Airtel Money", "Mobile wallet");
        host.tap("Delete");
        host.tap("Yes");
        awaitText(host, "Okay");
        host.tap("Okay");
        awaitText(host, "Tendai Moyo");

        assertEquals(Arrays.asList("Tendai Moyo"), backend.remittance().recipientNames(THANDI));
        assertFalse(host.describe(), host.texts().contains("Chisomo Banda"));
    }

    @Test
    public void deletingTheLastRecipientEmptiesTheList() {
        // Sipho (a new phone: the OTP too) has one recipient, Grace Phiri
        Host host = Host.signIn("0831112222", "4321");
        host.enterPin(backend.customers().byMsisdn("0831112222").otp());
        awaitText(host, "Send Money");
        host.tap("Send Money");
        awaitText(host, "Grace Phiri");
        host.tap("Details");
        host.tap("Delete");
        host.tap("Yes");
        awaitText(host, "Okay");
        host.tap("Okay");
        awaitText(host, "You have no recipients yet. Tap Add recipient to add one.");

        assertShows(host, "You have no recipients yet. Tap Add recipient to add one.");
        assertFalse(host.describe(), host.texts().contains("Grace Phiri"));
    }

    @Test
    public void fxRatesListThePartnersRatesFilteredAsTheUserTypes() {
        Host host = recipients();
        host.tap("FX Rates");
        awaitText(host, "Malawian Kwacha");
        // per country the best rate of its available partners: Malawi's Airtel Money (92.1) is unavailable
        assertShows(host, "US Dollar", "1 USD = R18.45", "Malawian Kwacha", "R1 = MWK 93.4");
        host.tap("action_search_contacts");
        host.type("search_src_text", "moz");

        assertShows(host, "Mozambican Metical", "R1 = MZN 3.46");
        assertFalse(host.describe(), host.texts().contains("Malawian Kwacha") || host.texts().contains("US Dollar"));
    }

    @Test
    public void addingARecipientThroughCountryPartnerAndDetailsListsIt() {
        Host host = recipients();
        host.tap("Add recipient");
        awaitText(host, "Zimbabwe");
        assertTrue(host.describe(), host.fragments().contains("AddRecipientFragment"));
        host.tap("Zimbabwe");
        host.tap("Bank account");
        host.tap("Steward Bank");
        host.type("Enter Account number", "22334455");
        host.type("edit_firstname", "Rudo");
        host.type("edit_lastname", "Chikwanha");
        host.type("edit_mobile", "772345678");
        host.tap("spinner_recipienttype");
        host.tap("Family");
        host.tap("Next");
        assertShows(host, "Confirm details");
        host.tap("Confirm");
        awaitText(host, "OK");
        host.tap("OK");
        awaitText(host, "Rudo Chikwanha");

        assertEquals(Arrays.asList("Tendai Moyo", "Chisomo Banda", "Rudo Chikwanha"), backend.remittance().recipientNames(THANDI));
        assertTrue(host.describe(), host.fragments().contains("RemittanceFragment"));
        assertShows(host, "Rudo Chikwanha");
    }

    @Test
    public void aCashPickUpRecipientWhosePartnerAsksNoDetailsIsAdded() {
        Host host = recipients();
        host.tap("Add recipient");
        awaitText(host, "Mozambique");
        host.tap("Mozambique");
        host.tap("Cash pick-up");
        host.tap("Mais Cash");
        host.type("edit_firstname", "Lucia");
        host.type("edit_lastname", "Nhantumbo");
        host.type("edit_mobile", "841234567");
        host.tap("spinner_recipienttype");
        host.tap("Friend");
        host.tap("Next");
        host.tap("Confirm");
        awaitText(host, "OK");

        JsonObject added = backend.remittance().recipients(THANDI).get(2);
        assertEquals("Lucia", added.get("FirstName").getAsString());
        assertEquals("31", added.get("PartnerId").getAsString());
        assertEquals("2", added.get("RelationShipTypeId").getAsString());
    }

    /** The recipients home's FX rates, then the US Dollar calculator, ready for an amount. */
    private static Host usDollarCalculator() {
        Host host = recipients();
        host.tap("FX Rates");
        awaitText(host, "US Dollar");
        host.tap("US Dollar");
        awaitText(host, "-R 0.00");
        return host;
    }

    @Test
    public void sendingByCountryFromTheRatesListPaysTheChosenRecipient() {
        Host host = usDollarCalculator();
        assertTrue(host.describe(), host.fragments().contains("AddRemittancePerCountryFragment"));
        host.type("amount", "1000");
        host.tap("Calculate");
        awaitText(host, "1,040.25");
        host.tap("Next");
        awaitText(host, "Tendai Moyo");
        assertTrue(host.describe(), host.fragments().contains("RecipientsPerCountryFragment"));
        assertFalse(host.describe(), host.texts().contains("Chisomo Banda"));
        // the recipient's own quote for the USD 54 the calculator gave: R 996.31, fees R 40.10
        host.tap("Tendai Moyo");
        awaitText(host, "USD 54.00");
        assertTrue(host.describe(), host.fragments().contains("TransactionConfirmScreenFragment"));
        assertShows(host, "USD 54.00", "R 1036.41");
        host.tap("Send");
        host.tap("Pay now");
        awaitText(host, "Done");

        assertTrue(host.describe(), host.fragments().contains("TransactionSuccessfullFragment"));
        assertEquals(2500.00 - 1036.41, backend.customers().byMsisdn(THANDI).balance, 0.001);
    }

    private static long count(Backend backend, String request) {
        return backend.requests().stream().filter(request::equals).count();
    }

    @Test
    public void anAmountPastTodaysLimitIsStoppedByTheLimitCheck() {
        Host host = sendTo("Tendai Moyo");
        // no more than R 5,000.00 a day: R 6,000.00 calculates, but the check before the confirm screen stops it
        host.type("rand_amount_input", "6000");
        host.tap("Calculate");
        awaitText(host, "6,241.50");
        host.tap("Next");
        awaitText(host, "Daily limit reached");

        assertShows(host, "Daily limit reached", "Your daily sending limit is R 5000.00. You can send R 5000.00 more today.");
        assertFalse(host.describe(), host.fragments().contains("TransactionConfirmScreenFragment"));
        host.tap("OK");
        awaitText(host, "Tendai Moyo");
        assertTrue(host.describe(), host.fragments().contains("RemittanceFragment"));
        assertEquals(1, backend.remittance().transactions(THANDI).size());
    }

    @Test
    public void anExpiredQuoteIsFetchedAgainOnRetryAndRecalculated() {
        Host host = sendTo("Tendai Moyo");
        host.type("rand_amount_input", "1000");
        host.tap("Calculate");
        awaitText(host, "1,040.25");
        long quotes = count(backend, "POST /SARB/v2/fxservice_offer");
        host.waitSeconds(300);

        assertShows(host, "Expired", "Quote timed out", "Retry");
        host.tap("Retry");
        awaitText(host, "1,036.41");
        // a new quote, and the USD 54 the old one gave worked out again: R 996.31 plus R 40.10 fees
        assertEquals(quotes + 1, count(backend, "POST /SARB/v2/fxservice_offer"));
        assertShows(host, "996.31", "40.10", "1,036.41");
    }

    @Test
    public void anEmptyOrZeroAmountGetsNoCalculation() {
        Host host = sendTo("Tendai Moyo");
        host.tap("Next");
        assertEquals("Enter an amount and tap Calculate before you go on.", ShadowToast.getTextOfLatestToast());
        host.type("rand_amount_input", "0");
        host.tap("Calculate");

        assertShows(host, "The minimum transaction amount is - ZAR100.00");
        assertEquals(0, count(backend, "POST /Wallet/fx/calculate_transaction.php"));
        assertFalse(host.describe(), host.fragments().contains("TransactionConfirmScreenFragment"));
    }

    @Test
    public void theCountryCalculatorsMinAndMaxFillThePartnersLimits() {
        Host host = usDollarCalculator();
        TextView foreign = host.activity().findViewById(R.id.foreign_amount);
        // Steward Bank: R 100.00 to R 5,000.00 at 0.0542 (USD 6 to USD 271)
        host.tap("Min");
        assertEquals("6", foreign.getText().toString());
        host.tap("Calculate");
        awaitText(host, "115.15");
        assertShows(host, "110.70", "4.45", "115.15");
        host.tap("Max");

        assertEquals("271", foreign.getText().toString());
    }

    @Test
    public void theCountryCalculatorKeepsCentsTypedInRands() {
        Host host = usDollarCalculator();
        TextView rands = host.activity().findViewById(R.id.amount);
        host.type("amount", "150.");
        assertEquals("150.", rands.getText().toString());
        host.type("amount", "1500.50");
        assertEquals("1,500.50", rands.getText().toString());
    }

    @Test
    public void anUnavailablePartnersErrorCodeShowsItsMessage() {
        Host host = recipients();
        host.tap("Chisomo Banda");
        awaitText(host, "OK");

        assertShows(host, "This recipient's payout partner is not available right now. Please try again later.");
        assertFalse(host.describe(), host.texts().contains("Airtel Money is not available"));
        host.tap("OK");
        awaitText(host, "Tendai Moyo");
        assertTrue(host.describe(), host.fragments().contains("RemittanceFragment"));
    }
}
