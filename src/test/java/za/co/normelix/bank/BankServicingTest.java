package za.co.normelix.bank;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.normelix.HelloFinSurv.Host;
import com.normelix.HelloFinSurv.StandInTest;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;
import java.time.LocalDate;
import java.util.List;

/**
 * J47 transaction history and proof of payment, J48 statements, J49 the account confirmation
 * letter, J50 stop a card, J51 request a card, J52 change the card PIN; then their rules.
 */
@RunWith(RobolectricTestRunner.class)
public class BankServicingTest extends StandInTest {
    private static final String CARD = "CT5001";

    private static void assertShows(Host host, String text) {
        assertTrue("expected '" + text + "' on " + host.describe(), host.texts().contains(text));
    }

    /** Thandi signs in, taps the home page's bank entry and the drawer's item. */
    private static Host thandis(String drawerItem) {
        Host host = Host.signIn("0821234567", "1234");
        host.tap("Banking");
        host.tap("Menu");
        host.tap(drawerItem);
        host.waitSeconds(1);
        return host;
    }

    /** The history's date filter from..to, days before today. */
    private static void choosePeriod(Host host, int fromDaysAgo, int toDaysAgo) {
        host.tap("Date");
        host.tap("fragment_transaction_date_selection_from_layout");
        host.date("dialog_date_picker_dp", LocalDate.now().minusDays(fromDaysAgo).toString());
        host.tap("dialog_date_picker_bt_ok");
        host.tap("fragment_transaction_date_selection_to_layout");
        host.date("dialog_date_picker_dp", LocalDate.now().minusDays(toDaysAgo).toString());
        host.tap("dialog_date_picker_bt_ok");
        host.tap("Apply");
        host.waitSeconds(1);
    }

    @Test
    public void aPeriodsTransactionsAreListedAndAProofOfPaymentIsMailed() {
        Host host = thandis("Transaction history");
        assertShows(host, "Card Purchase Shoprite Hillbrow");
        choosePeriod(host, 25, 15);
        assertShows(host, "Payment To Grace Moyo");
        assertFalse(host.describe(), host.texts().contains("Card Purchase Shoprite Hillbrow"));
        host.tap("Payment To Grace Moyo");
        assertShows(host, "- R 400.00");
        host.tap("Send proof of payment");
        host.type("editTextEmailAddress", "thandi@example.com");
        host.tap("Continue");
        host.tap("Confirm");
        host.waitSeconds(1);
        assertTrue(backend.bankServicing().mails().toString(), backend.bankServicing().mails().get(0)
                .startsWith("thandi@example.com: Proof of payment 7004 PAYMENT TO GRACE MOYO R 400.00"));
    }

    @Test
    public void aProofOfPaymentIsMailedAfterTheScreenTurns() {
        Host host = thandis("Transaction history");
        choosePeriod(host, 25, 15);
        host.tap("Payment To Grace Moyo");
        host.tap("Send proof of payment");
        host.rotate();
        host.type("editTextEmailAddress", "thandi@example.com");
        host.tap("Continue");
        host.rotate();
        host.tap("Confirm");
        host.waitSeconds(1);
        assertTrue(backend.bankServicing().mails().toString(), backend.bankServicing().mails().get(0)
                .startsWith("thandi@example.com: Proof of payment 7004 PAYMENT TO GRACE MOYO R 400.00"));
    }

    /** The module's own transfer shows on both accounts' histories, by the other account and the transfer's reference. */
    @Test
    public void anOwnAccountTransferShowsOnBothAccounts() {
        Host host = Host.signIn("0821234567", "1234");
        host.tap("Banking");
        host.tap("Transfer");
        host.type("editTextAmount", "70");
        host.tap("Continue");
        host.tap("Confirm");
        host.tap("Ok");
        host.tap("Menu");
        host.tap("Transaction history");
        host.waitSeconds(1);
        assertShows(host, "Transfer To 10012340001 - Own Account Transfer");
        host.tap("Work account");
        host.waitSeconds(1);
        assertShows(host, "Transfer From 10012345678 - Own Account Transfer");
    }

    /** Money sent abroad in the app and paid now comes off the transact account: the bank history lists it. */
    @Test
    public void aTransferAbroadPaidNowShowsInTheHistory() {
        Host host = Host.signIn("0821234567", "1234");
        host.tap("Send Money");
        host.waitSeconds(2);
        host.tap("Tendai Moyo");
        host.waitSeconds(6);
        host.type("rand_amount_input", "300");
        host.tap("Calculate");
        host.waitSeconds(1);
        host.tap("Next");
        host.tap("Send");
        host.tap("Pay now");
        host.waitSeconds(1);
        host.tap("Done");
        host.tap("Banking");
        host.tap("Menu");
        host.tap("Transaction history");
        host.waitSeconds(1);
        assertShows(host, "Money Transfer To Tendai Moyo");
        assertShows(host, "- R 312.08");
    }

    @Test
    public void aPeriodWithoutTransactionsShowsNone() {
        Host host = thandis("Transaction history");
        choosePeriod(host, 200, 190);
        assertShows(host, "No transactions for this period");
        assertFalse(host.describe(), host.texts().contains("Payment To Grace Moyo"));
    }

    @Test
    public void anEndDateBeforeTheStartDateIsRefused() {
        Host host = thandis("Transaction history");
        int asked = backend.requests().size();
        host.tap("Date");
        host.tap("fragment_transaction_date_selection_from_layout");
        host.date("dialog_date_picker_dp", LocalDate.now().minusDays(5).toString());
        host.tap("dialog_date_picker_bt_ok");
        host.tap("fragment_transaction_date_selection_to_layout");
        host.date("dialog_date_picker_dp", LocalDate.now().minusDays(10).toString());
        host.tap("dialog_date_picker_bt_ok");
        host.tap("Apply");
        assertEquals("To date should be greater than from date", ShadowToast.getTextOfLatestToast());
        assertTrue(host.describe(), host.fragments().contains("TransactionDateSelectionFragment_"));
        assertEquals(asked, backend.requests().size());
    }

    @Test
    public void anInvalidEmailAddressCantBeUsed() {
        Host host = thandis("Transaction history");
        host.tap("Payment To Eskom Prepaid");
        host.tap("Send proof of payment");
        host.type("editTextEmailAddress", "thandi@example");
        assertShows(host, "Please enter a valid e-mail address");
        host.tap("Continue");
        assertTrue(host.describe(), host.fragments().contains("ProofOfPaymentEmailFragment_"));
        assertTrue(backend.bankServicing().mails().isEmpty());
    }

    @Test
    public void aStatementIsDownloadedWhereTheAppKeepsIt() throws Exception {
        Host host = thandis("Statements");
        String month = LocalDate.now().minusMonths(1).format(java.time.format.DateTimeFormatter.ofPattern("MMMM yyyy", java.util.Locale.ENGLISH));
        host.tap(month);
        host.waitSeconds(2);
        File saved = new File(RuntimeEnvironment.getApplication().getFilesDir(), "Free/HG1001_10012345678_"
                + LocalDate.now().minusMonths(1).format(java.time.format.DateTimeFormatter.ofPattern("yyyyMM")) + ".pdf");
        assertTrue(host.describe(), saved.isFile());
        assertTrue(new String(Files.readAllBytes(saved.toPath()), "ISO-8859-1").startsWith("%PDF"));
        // the savings pocket lists its own statements
        host.tap("Work account");
        host.waitSeconds(1);
        host.tap(month);
        host.waitSeconds(2);
        assertTrue(host.describe(), new File(saved.getParentFile(), saved.getName().replace("10012345678", "10012340001")).isFile());
    }

    /** The paid statement's dialog keeps its fee and still downloads after the screen turns. */
    @Test
    public void aPaidStatementIsDownloadedAfterTheScreenTurns() {
        Host host = thandis("Statements");
        host.tap(LocalDate.now().minusMonths(4).format(java.time.format.DateTimeFormatter.ofPattern("MMMM yyyy", java.util.Locale.ENGLISH)));
        host.rotate();
        assertShows(host, "10.00");
        host.tap("buttonYes");
        host.waitSeconds(2);
        File paid = new File(RuntimeEnvironment.getApplication().getFilesDir(), "Paid");
        assertTrue(host.describe(), paid.list() != null && paid.list().length == 1);
    }

    @Test
    public void theAccountConfirmationLetterIsMailed() {
        Host host = thandis("Account confirmation");
        host.tap("10012345678");
        host.type("editTextEmailAddress", "thandi@example.com");
        host.tap("Request");
        host.waitSeconds(1);
        assertEquals(List.of("thandi@example.com: Account confirmation letter 10012340001, 10012345678"), backend.bankServicing().mails());
    }

    @Test
    public void theLetterIsAlsoReachedFromTheDepositsSalaryItem() {
        Host host = Host.signIn("0821234567", "1234");
        host.tap("Deposit Money");
        host.tap("layout_salary_into_acc");
        host.tap("img_go_to_acc_confirm");
        host.waitSeconds(1);
        assertTrue(host.describe(), host.fragments().contains("AccountConfirmationLetterFragment_"));
    }

    private static void stopTheCard(Host host) {
        host.tap("Stop card");
        host.tap("Yes");
        host.tap("Select a reason");
        host.tap("Lost card");
        host.tap("Continue");
        host.tap("Confirm");
        host.waitSeconds(1);
    }

    @Test
    public void aCardIsStoppedAndANewOneRequested() {
        Host host = thandis("Card");
        stopTheCard(host);
        assertShows(host, "Your card was successfully stopped");
        assertEquals("STOPPED", backend.bankServicing().card(CARD, "status"));
        assertEquals("LOST", backend.bankServicing().card(CARD, "stopReason"));
        host.tap("OK");
        host.tap("Pick up at a Hello Paisa store");
        host.tap("Hello Paisa Hillbrow");
        host.waitSeconds(5);
        host.tap("Confirm");
        host.waitSeconds(1);
        assertShows(host, "Your new card will be ready for collection at the store you chose");
        assertEquals(1, backend.bankServicing().cardRequests().size());
        assertEquals(2450.00, backend.customers().byMsisdn("0821234567").balance, 0.001);
        assertTrue(backend.bankServicing().cardRequests().get(0), backend.bankServicing().cardRequests().get(0).contains("Hello Paisa Hillbrow"));
    }

    @Test
    public void aCardIsStoppedAfterTheScreenTurns() {
        Host host = thandis("Card");
        host.tap("Stop card");
        host.tap("Yes");
        host.tap("Select a reason");
        host.tap("Lost card");
        host.tap("Continue");
        host.rotate();
        assertShows(host, "Lost card");
        host.tap("Confirm");
        host.waitSeconds(1);
        assertEquals("LOST", backend.bankServicing().card(CARD, "stopReason"));
    }

    /** The stand-in's error code (9994008) and its description reach the customer. */
    @Test
    public void aStoppedCardCantBeStoppedAgain() {
        Host host = thandis("Card");
        stopTheCard(host);
        for (int i = 0; i < 6 && !(host.activity() instanceof DashboardActivity); i++) {
            host.back();
        }
        host.tap("Menu");
        host.tap("Card");
        host.waitSeconds(1);
        stopTheCard(host);
        assertShows(host, "The card is already stopped");
    }

    private static void enterCardPin(Host host, String pin) {
        for (char digit : pin.toCharArray()) {
            host.tap(String.valueOf(digit));
        }
        host.tap("Continue");
    }

    @Test
    public void theCardPinIsChangedEncryptedForTheBank() {
        Host host = thandis("Card");
        host.tap("Change card PIN");
        host.tap("Change PIN");
        enterCardPin(host, "5678");
        enterCardPin(host, "5678");
        host.tap("Confirm");
        host.waitSeconds(1);
        assertShows(host, "Your card PIN was changed");
        assertEquals("5678", backend.bankServicing().card(CARD, "pin"));
        assertFalse(backend.requests().toString(), backend.requests().toString().contains("5678"));
    }

    /** Nomvula banks without a card: Card opens the request; the bank links the requested card, so Card then sets its PIN. */
    @Test
    public void aCustomerWithoutACardRequestsOneAndSetsItsPin() {
        Host host = Host.signIn("0761234567", "1357");
        host.tap("Banking");
        host.tap("Menu");
        host.tap("Card");
        host.tap("Pick up at a Hello Paisa store");
        host.tap("Hello Paisa Hillbrow");
        host.waitSeconds(5);
        host.tap("Confirm");
        host.waitSeconds(1);
        host.tap("OK");
        host.tap("Menu");
        host.tap("Card");
        host.waitSeconds(1);
        host.tap("Set card PIN");
        enterCardPin(host, "2468");
        enterCardPin(host, "2468");
        host.tap("Confirm");
        host.waitSeconds(1);
        assertShows(host, "Your card PIN was set");
    }

    @Test
    public void aPinAndItsConfirmationMustMatch() {
        Host host = thandis("Card");
        host.tap("Change card PIN");
        host.tap("Change PIN");
        enterCardPin(host, "5678");
        enterCardPin(host, "5679");
        assertTrue(host.describe(), host.fragments().contains("ReEnterCardPin"));
        assertEquals("0000", backend.bankServicing().card(CARD, "pin"));
    }
}
