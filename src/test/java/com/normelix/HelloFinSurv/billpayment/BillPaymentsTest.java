package com.normelix.HelloFinSurv.billpayment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.widget.ImageView;

import com.normelix.HelloFinSurv.Host;
import com.normelix.HelloFinSurv.R;
import com.normelix.HelloFinSurv.StandInTest;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import standin.backend.BillPayments;

/**
 * J29–J32: bill recipients and bill payments of Sipho, the seeded customer who is not a bank
 * customer (the home page's Bill Payments card opens the app's own bill payments for him).
 */
@RunWith(RobolectricTestRunner.class)
public class BillPaymentsTest extends StandInTest {

    /** Sipho signs in on a new phone (the OTP the stand-in texted him) and opens Bill Payments. */
    private Host billPayments() {
        Host host = Host.signIn("0831112222", "4321");
        host.enterPin(backend.customers().byMsisdn("0831112222").otp());
        host.tap("Bill Payments");
        return host;
    }

    /** Country, category and provider: the new recipient's form. */
    private static void openForm(Host host, String category, String provider) {
        host.tap("layout_add_a_bill");
        host.tap("Malawi");
        host.tap(category);
        host.tap(provider);
    }

    /** The form, then the person and the biller's details. */
    private static void addRecipient(Host host, String category, String provider, String detail) {
        openForm(host, category, provider);
        host.type("edttxt_name", "Tendai");
        host.type("edttxt_surname", "Phiri");
        host.type("edt_msisdn", "00265 0998765432");
        host.type("edt_input", detail);
        host.tap("btn_confirm");
    }

    private static void assertShows(Host host, String text) {
        assertTrue("expected '" + text + "' on " + host.describe(), host.texts().contains(text));
    }

    @Test
    public void listsTheSavedBillRecipients() {
        Host host = billPayments();

        assertEquals("[BillPaymentsFragment]", host.fragments().toString());
        assertShows(host, "Grace Moyo\n  Blantyre Water Board\n  12345678");
    }

    @Test
    public void addsARecipientThroughCountryCategoryProviderAndDetails() {
        Host host = billPayments();
        addRecipient(host, "TELEVISION", "DStv Malawi", "4000123456");
        host.tap("buttonConfirm");
        assertEquals("[BillPaymentSuccessFragment]", host.fragments().toString());

        host.tap("btn_view_this_bill");
        assertShows(host, "MWK 15,000.00");
        host.back();
        assertShows(host, "Tendai Phiri\n  DStv Malawi\n  4000123456");
        assertEquals(2, backend.billPayments().recipientsOf("HP1002").size());
    }

    @Test
    public void theCountriesAfterTheCustomersOwnStandUnderTheirLetter() {
        Host host = billPayments();
        host.tap("layout_add_a_bill");

        // Sipho's own Malawi is listed first; Mozambique still opens the M group
        assertShows(host, "MY COUNTRY\n  Malawi\n  M\n  Mozambique\n  Z\n  Zimbabwe");
    }

    @Test
    public void theCellphoneNumberKeepsItsDigitsAndOnePrefix() {
        Host host = billPayments();
        openForm(host, "TELEVISION", "DStv Malawi");
        host.type("edt_msisdn", "00265 0998765432");
        host.type("edttxt_name", "Tendai");
        assertEquals("00265 0998765432", ((android.widget.TextView) host.activity().findViewById(R.id.edt_msisdn)).getText().toString());

        // back from the confirmation, a cleared number falls back to the prefix once
        host.type("edttxt_surname", "Phiri");
        host.type("edt_input", "4000123456");
        host.tap("btn_confirm");
        host.back();
        host.type("edt_msisdn", "");
        assertEquals("00265 ", ((android.widget.TextView) host.activity().findViewById(R.id.edt_msisdn)).getText().toString());
    }

    /** The number's icon clears it from the second touch on; a touch elsewhere on the field keeps it. */
    @Test
    public void theNumbersIconClearsTheNumber() {
        Host host = billPayments();
        openForm(host, "TELEVISION", "DStv Malawi");
        host.type("edt_msisdn", "00265 0998765432");
        android.widget.TextView field = host.activity().findViewById(R.id.edt_msisdn);
        int[] at = new int[2];
        field.getLocationOnScreen(at);
        touch(field, at[0] + 5);
        touch(field, at[0] + 5);
        assertEquals("00265 0998765432", field.getText().toString());
        touch(field, at[0] + field.getWidth() - 5);
        assertEquals("00265 ", field.getText().toString());
    }

    private static void touch(android.view.View view, float rawX) {
        for (int action : new int[] {android.view.MotionEvent.ACTION_DOWN, android.view.MotionEvent.ACTION_UP}) {
            android.view.MotionEvent event = android.view.MotionEvent.obtain(0, 0, action, rawX, 10, 0);
            view.dispatchTouchEvent(event);
            event.recycle();
        }
    }

    /** The biller's fields failed to load: typing and confirming leave the form open, nothing is added. */
    @Test
    public void aBillersFieldsThatFailedToLoadStopTheRecipient() {
        backend.failPath("/billers/9002/details");
        Host host = billPayments();
        openForm(host, "TELEVISION", "DStv Malawi");
        host.tap("Ok");
        host.type("edttxt_name", "Tendai");
        host.type("edttxt_surname", "Phiri");
        host.type("edt_msisdn", "00265 0998765432");
        host.tap("btn_confirm");
        assertEquals("[AddBillDetailsFragment]", host.fragments().toString());
        assertEquals(1, backend.billPayments().recipientsOf("HP1002").size());
    }

    @Test
    public void aRequiredBillerFieldLeftEmptyStopsTheRecipient() {
        Host host = billPayments();
        // ESCOM asks for a meter number and a district: only the district (the last field) is filled
        addRecipient(host, "ELECTRICITY", "ESCOM", "Blantyre");

        assertEquals("[AddBillDetailsFragment]", host.fragments().toString());
        assertShows(host, "Meter number\n  Enter the 11-digit meter number");
        assertFalse(backend.requests().contains("POST /SARB/v2/addbeneficiary-vas"));
        assertEquals(1, backend.billPayments().recipientsOf("HP1002").size());
    }

    @Test
    public void aBillTheBillerHasNoRecordOfCantBePaid() {
        Host host = billPayments();
        addRecipient(host, "WATER", "Blantyre Water Board", "11112222");
        host.tap("buttonConfirm");

        // the stand-in answers check-amount-due with its error code: the mandatory amount is unknown
        assertTrue(backend.requests().contains("POST /check-amount-due"));
        assertFalse(host.texts().contains("Pay this bill"));
        host.tap("btn_view_this_bill");
        assertShows(host, "No amount is due");
        assertFalse(host.texts().contains("Amount due"));
    }

    @Test
    public void viewsTheAmountDueAndDeletesTheLastRecipient() {
        Host host = billPayments();
        host.tap("Grace Moyo");
        assertShows(host, "Amount due\n  MWK 18,900.00");

        host.tap("img_delete_bill");
        host.tap("Yes");

        assertTrue(backend.billPayments().recipientsOf("HP1002").isEmpty());
        assertEquals("[BillPaymentsFragment]", host.fragments().toString());
        assertShows(host, "You have no bill recipients yet");
        assertFalse(host.texts().contains("Grace Moyo"));
    }

    @Test
    public void paysTheAmountDueAndTheBalanceFallsByTheTotal() {
        Host host = billPayments();
        host.tap("Grace Moyo");
        host.tap("img_pay_bill");
        host.waitSeconds(6);
        // the amount due is fixed: MWK 18,900 at R1 = MWK 94.50 is R 200.00, and the fee R 10.00
        assertShows(host, "18,900");
        assertShows(host, "R1 = MWK94.500\n  200.00\n  10.00");
        assertNotNull("the country's flag", ((ImageView) host.activity().findViewById(R.id.iv_flag)).getDrawable());
        host.tap("Continue");
        assertEquals("[TransactionConfirmScreenFragment]", host.fragments().toString());
        host.tap("Send");

        assertShows(host, "Your payment of MWK 18,900.00 to Blantyre Water Board (total R 210.00) was received.");
        BillPayments.Payment payment = backend.billPayments().payments().get(0);
        assertEquals(210.00, payment.total, 0.001);
        assertEquals(300.00 - 210.00, backend.customers().byMsisdn("0831112222").balance, 0.001);
        assertEquals(0.0, backend.billPayments().amountDue(backend.billPayments().recipientsOf("HP1002").get(0)), 0.001);
        // a customer who is not a bank customer goes on from the answer to the success page (the receipt is the bank's)
        host.tap("OK");
        assertEquals("[TransactionSuccessfullFragment]", host.fragments().toString());
    }

    @Test
    public void anAmountBelowTheMinimumOrAboveWhatIsDueIsNotPaid() {
        Host host = billPayments();
        addRecipient(host, "TELEVISION", "DStv Malawi", "4000123456");
        host.tap("buttonConfirm");
        host.tap("btn_pay_this_bill");
        host.waitSeconds(6);

        host.type("et_amount_input", "1500");
        host.tap("Calculate");
        assertShows(host, "The minimum transaction amount is - MWK2,000.00");
        assertFalse(backend.requests().contains("POST /Wallet/fx/calculate_transaction.php"));

        host.type("et_amount_input", "16000");
        host.tap("btn_continue");
        host.tap("btn_calculate");
        assertShows(host, "The amount is more than the amount due on this bill.");
        assertFalse(backend.requests().contains("POST /SARB/v2/addtransaction-vas"));
        assertTrue(backend.billPayments().payments().isEmpty());
    }
}
