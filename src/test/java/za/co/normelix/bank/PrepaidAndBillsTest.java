package za.co.normelix.bank;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.normelix.HelloFinSurv.Host;
import com.normelix.HelloFinSurv.StandInTest;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** J45 airtime and data, J46 local bill payments, from the home page's cards, as Thandi. */
@RunWith(RobolectricTestRunner.class)
public class PrepaidAndBillsTest extends StandInTest {

    private static void assertShows(Host host, String text) {
        assertTrue("expected '" + text + "' on " + host.describe(), host.texts().contains(text));
    }

    private double balance() {
        return backend.customers().byMsisdn("0821234567").balance;
    }

    /** Thandi's local airtime: the recipient form of a new recipient with the number typed in. */
    private static Host newLocalRecipient(String msisdn) {
        Host host = Host.signIn("0821234567", "1234");
        host.tap("Airtime & Data");
        host.tap("Buy local airtime");
        host.tap("Add a prepaid recipient");
        host.type("editTextMobileNumber", msisdn);
        return host;
    }

    /** Thandi's local bills, through the bank's bill payments. */
    private static Host localBills() {
        Host host = Host.signIn("0821234567", "1234");
        host.tap("Bill Payments");
        host.tap("layoutLocalBillPayment");
        return host;
    }

    @Test
    @org.robolectric.annotation.GraphicsMode(org.robolectric.annotation.GraphicsMode.Mode.NATIVE)
    public void airtimeIsBoughtForANewRecipientFromTheAccount() {
        double before = balance();
        Host host = newLocalRecipient("0821112222");
        // the number's network logo, from the stand-in: Vodacom's colour
        android.graphics.drawable.Drawable logo = ((android.widget.ImageView) host.activity().findViewById(com.normelix.HelloFinSurv.R.id.icNetwork)).getDrawable();
        android.graphics.Bitmap drawn = ((android.graphics.drawable.BitmapDrawable) logo).getBitmap();
        assertEquals(java.awt.Color.getHSBColor(0.29f, 0.75f, 0.7f).getRGB(), drawn.getPixel(drawn.getWidth() / 2, drawn.getHeight() / 2));
        host.type("editTextRecipientName", "Lindiwe Nkosi");
        host.tap("prepaidTypeLayout");
        host.tap("Airtime");
        host.tap("prepaidAmountLayout");
        host.type("edt_own_amt", "20");
        host.tap("buttonNext");
        host.tap("Continue");
        assertShows(host, "Lindiwe Nkosi");
        host.tap("buttonConfirm");
        assertShows(host, "R 20.00 Vodacom airtime bought for 27821112222");
        assertEquals(before - 20, balance(), 0.001);
        host.tap("Done");
        host.tap("Buy local airtime");
        assertShows(host, "Vodacom | 0821112222");
    }

    /** Back from the new-recipient form the list is there again; a saved recipient's details buy for him. */
    @Test
    public void airtimeIsBoughtForASavedRecipient() {
        double before = balance();
        Host host = newLocalRecipient("0821112222");
        host.back();
        host.tap("Sizwe Dube");
        host.tap("img_buy_prepaid");
        host.tap("prepaidTypeLayout"); // the first tap loads his network's products, the second picks
        host.tap("prepaidTypeLayout");
        host.tap("Airtime");
        host.tap("prepaidAmountLayout");
        host.type("edt_own_amt", "35");
        host.tap("buttonNext");
        host.tap("Continue");
        host.tap("buttonConfirm");
        assertShows(host, "R 35.00 MTN airtime bought for 27831230000");
        assertEquals(before - 35, balance(), 0.001);
    }

    @Test
    public void internationalAirtimeIsBoughtForANewRecipient() {
        double before = balance();
        Host host = Host.signIn("0821234567", "1234");
        host.tap("Airtime & Data");
        host.tap("Buy international airtime");
        host.tap("Add a prepaid recipient");
        host.tap("Malawi");
        host.type("editTextMobileNumber", "265991234567");
        host.type("editTextRecipientName", "Chikondi Banda");
        assertShows(host, "Airtel Malawi");
        host.tap("prepaidAmountLayout");
        host.tap("Airtime R 50 (MWK 4716.98)");
        host.tap("buttonNext");
        host.tap("Continue");
        host.tap("buttonConfirm");
        assertShows(host, "Airtime R 50 (MWK 4716.98) bought for 265991234567");
        assertEquals(before - 50, balance(), 0.001);
        assertTrue(backend.requests().contains("POST /international-airtime/1.0.0/recipients"));
    }

    @Test
    public void aRecipientsHistoryShowsAndItIsDeleted() {
        Host host = Host.signIn("0821234567", "1234");
        host.tap("Airtime & Data");
        host.tap("Buy local airtime");
        host.tap("Sizwe Dube");
        assertShows(host, "R 50.00");
        host.tap("img_del_recp");
        host.tap("Delete");
        assertTrue(backend.requests().contains("DELETE /airtime/1.0.0/recipients/1"));
        assertFalse(host.describe(), host.texts().contains("Delete"));
        host.back();
        host.tap("Buy local airtime");
        assertFalse(host.describe(), host.texts().contains("Sizwe Dube"));
    }

    @Test
    public void aRecipientIsDeletedAfterTheScreenTurns() {
        Host host = Host.signIn("0821234567", "1234");
        host.tap("Airtime & Data");
        host.tap("Buy local airtime");
        host.tap("Sizwe Dube");
        host.tap("img_del_recp");
        host.rotate();
        host.tap("Delete");
        assertTrue(host.describe(), backend.requests().contains("DELETE /airtime/1.0.0/recipients/1"));
    }

    @Test
    public void aNewBillIsAddedAndPaidFromTheAccount() {
        double before = balance();
        Host host = localBills();
        host.tap("layout_add_a_bill");
        host.tap("DStv");
        host.type("editTextAccountNumber", "7012345678");
        host.tap("btnFindBillAccount");
        assertShows(host, "R 459.00");
        host.tap("btn_add");
        host.tap("Pay this bill");
        host.tap("btnPay");
        host.tap("Pay");
        assertShows(host, "R 459.00 was paid to DSTV account 7012345678");
        assertEquals(before - 459, balance(), 0.001);
    }

    @Test
    public void aSavedBillIsViewedAndDeleted() {
        Host host = localBills();
        host.tap("N Dube");
        assertShows(host, "R 329.00");
        host.tap("deleteBillLayout");
        host.tap("Delete");
        assertTrue(backend.requests().toString(), backend.requests().stream().anyMatch(r -> r.startsWith("DELETE /airtime/1.0.0/subscriber-bill/")));
        host.tap("button_ok");
        assertShows(host, "S Dube");
        assertFalse(host.describe(), host.texts().contains("N Dube"));
    }

    @Test
    public void aMobileNumberOfNoNetworkIsRefused() {
        Host host = newLocalRecipient("7821112222");
        assertShows(host, "Enter a valid cellphone number");
        host.type("editTextMobileNumber", "0991234567");
        assertShows(host, "is not a valid number of a network we serve");
        assertFalse(host.describe(), host.texts().contains("Vodacom"));
    }

    @Test
    public void anAmountOutsideTheProductsRangeIsRefused() {
        Host host = newLocalRecipient("0821112222");
        host.type("editTextRecipientName", "Lindiwe Nkosi");
        host.tap("prepaidTypeLayout");
        host.tap("Airtime");
        host.tap("prepaidAmountLayout");
        assertShows(host, "Own amount (R 5 to R 1000)");
        host.type("edt_own_amt", "1001");
        assertShows(host, "The amount can be at most R 1000");
        host.type("edt_own_amt", "4");
        assertShows(host, "The amount must be at least R 5");
        assertFalse(host.activity().findViewById(com.normelix.HelloFinSurv.bankmodule.R.id.buttonNext).isEnabled());
    }

    @Test
    public void theStandInsErrorCodeEndsThePurchaseAndNothingIsTaken() {
        Host host = newLocalRecipient("0821112222");
        host.type("editTextRecipientName", "Lindiwe Nkosi");
        host.tap("prepaidTypeLayout");
        host.tap("Data");
        host.tap("prepaidAmountLayout");
        host.tap("Vodacom 1GB");
        host.tap("buttonNext");
        host.tap("Continue");
        // the account was paid from elsewhere meanwhile
        backend.customers().byMsisdn("0821234567").balance = 50;
        host.tap("buttonConfirm");
        assertShows(host, "There is not enough money in account 10012345678");
        assertEquals(50, balance(), 0.001);
        assertFalse(backend.requests().contains("POST /airtime/1.0.0/recipients"));
    }

    @Test
    public void anAccountTheStandInDoesNotKnowIsNotAdded() {
        Host host = localBills();
        host.tap("layout_add_a_bill");
        host.tap("DStv");
        host.type("editTextAccountNumber", "7000000001");
        host.tap("btnFindBillAccount");
        assertShows(host, "No DSTV account 7000000001 was found");
        assertFalse(backend.requests().contains("POST /airtime/1.0.0/subscriber-bill"));
    }

    @Test
    public void aBillAlreadyPaidIsNotPaidAgain() {
        Host host = localBills();
        host.tap("S Dube");
        host.tap("payBillLayout");
        assertShows(host, "This bill has already been paid.");
        host.tap("dialog_already_paid_bt_ok");
        assertFalse(backend.requests().contains("POST /airtime/1.0.0/subscriber-pay"));
    }
}
