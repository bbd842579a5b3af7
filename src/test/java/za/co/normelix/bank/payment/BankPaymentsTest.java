package za.co.normelix.bank.payment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import com.normelix.HelloFinSurv.Host;
import com.normelix.HelloFinSurv.StandInTest;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import za.co.normelix.bank.MainActivity_;

/** the bank module's payments, recipients, P2P and transfers (J40–J44), from the app's start. */
@RunWith(RobolectricTestRunner.class)
public class BankPaymentsTest extends StandInTest {
    private static final String PAYMENTS = "POST /api/1.0.0/hbPayments/payments/";

    private static void assertShows(Host host, String text) {
        assertTrue("expected '" + text + "' on " + host.describe(), host.texts().contains(text));
    }

    private static void assertScreen(Host host, String fragment) {
        assertTrue(host.describe(), host.fragments().contains(fragment));
    }

    /** Thandi (R 2,500.00 in her transact account, R 500.00 in her savings pocket) signs in and opens the bank. */
    private static Host thandisDashboard() {
        Host host = Host.signIn("0821234567", "1234");
        host.tap("Banking");
        assertEquals(host.describe(), MainActivity_.class, host.activity().getClass());
        return host;
    }

    /** A once-off payment of R 300 to Lindiwe Zulu's savings account at the bank (and branch), with a notice by e-mail and SMS, confirmed. */
    private static Host onceOff(String account, String... bankAndBranch) {
        Host host = thandisDashboard();
        host.tap("Payments");
        host.tap("Once-off payment");
        for (String choice : bankAndBranch) {
            host.tap(choice);
        }
        host.tap("Savings");
        host.type("editTextRecipientName", "Lindiwe Zulu");
        host.type("editTextAccountNumber", account);
        host.tap("Continue");
        host.type("editTextAmount", "300");
        host.type("editTextRecipientDescription", "Deposit");
        host.type("editTextStatementDescription", "Thandi deposit");
        host.tap("buttonContinue");
        host.type("editTextEmail", "lindiwe@example.com");
        host.type("editTextCellphoneNumber", "0765550199");
        host.tap("Continue");
        host.tap("Confirm");
        return host;
    }

    /** Pay a recipient: the amount screen of Thandi's saved recipient. */
    private static Host amountScreenFor(String recipient) {
        Host host = thandisDashboard();
        host.tap("Payments");
        host.tap("Pay a recipient");
        host.tap(recipient);
        return host;
    }

    /** The payment dashboard's cellphone form (to pay or to request), filled in for Sizwe's number. */
    private static Host toSizwesNumber(String item, String amount) {
        Host host = thandisDashboard();
        host.tap("Payments");
        host.tap(item);
        host.type("editTextRecipientCellphoneNumber", "0827654321");
        host.type("editTextRecipientDescription", "Sizwe");
        host.type("editTextStatementDescription", "Lunch");
        host.type("editTextAmount", amount);
        return host;
    }

    /** Back on the dashboard after a flow: its balances are read again. */
    private static void assertDashboardShows(Host host, String myAccount) {
        if (host.fragments().contains("PaymentDashboardFragment_")) {
            host.back();
        }
        assertEquals(host.describe(), MainActivity_.class, host.activity().getClass());
        assertShows(host, "My account 10012345678\n  Available to spend\n  " + myAccount);
    }

    @Test
    public void j44TransfersBetweenOwnAccounts() {
        Host host = thandisDashboard();
        host.tap("Transfer");
        host.type("editTextAmount", "100");
        host.tap("Continue");
        assertScreen(host, "TransferConfirmFragment_");
        assertShows(host, "100.00\n  10012345678\n  10012340001");
        host.tap("Confirm");
        assertShows(host, "Your transfer was successful");
        host.tap("Ok");
        assertDashboardShows(host, "R 2,400.00");
        assertShows(host, "Work account 10012340001\n  Available to spend\n  R 600.00");
    }

    /** The confirm step keeps the transfer, and the branch list its branches, when the screen turns. */
    @Test
    public void aTransferAndABranchListOutliveATurnOfTheScreen() {
        Host host = thandisDashboard();
        host.tap("Transfer");
        host.type("editTextAmount", "100");
        host.tap("Continue");
        host.rotate();
        assertShows(host, "100.00\n  10012345678\n  10012340001");
        host.tap("Confirm");
        assertShows(host, "Your transfer was successful");
        host.tap("Ok");

        host.tap("Payments");
        host.tap("Once-off payment");
        host.tap("Standard Bank");
        host.rotate();
        host.tap("Standard Bank Sandton");
        assertScreen(host, "BankAccountTypeFragment");
    }

    @Test
    public void j40PaysASavedRecipient() {
        Host host = amountScreenFor("Sizwe Nkosi");
        assertShows(host, "Sizwe Nkosi\n  Recipient Ref From Thandi");
        // his saved own reference and reference fill the description and statement fields
        assertShows(host, "Sizwe\n  From Thandi");
        host.type("editTextAmount", "200");
        host.type("editTextRecipientDescription", "Rent");
        host.type("editTextStatementDescription", "Thandi rent");
        host.tap("buttonContinue");
        host.type("editTextCellphoneNumber", "0827654321");
        host.tap("Continue");
        assertShows(host, "200.00\n  10012345678\n  Sizwe Nkosi");
        host.tap("Confirm");
        assertShows(host, "Your payment to Sizwe Nkosi was successful");
        host.tap("Ok");
        // R 200.00, the stand-in's R 5.00 fee and R 1.00 for the SMS notice
        assertDashboardShows(host, "R 2,294.00");
    }

    /** A saved public recipient: the amount screen carries its reference and own reference; what is typed there is paid. */
    @Test
    public void j40PaysASavedPublicRecipientWithItsReferences() {
        Host host = amountScreenFor("Dstv Subscription");
        assertShows(host, "Dstv Subscription\n  Recipient Ref 7001234");
        assertShows(host, "Dstv\n  7001234");
        host.type("editTextAmount", "300");
        host.type("editTextRecipientDescription", "Dstv June");
        host.tap("buttonContinue");
        host.tap("Confirm");
        assertShows(host, "Your payment to DStv Subscription was successful");
        host.tap("Ok");
        host.back();
        host.tap("Menu");
        host.tap("Transaction history");
        assertShows(host, "Payment To Dstv Subscription - Dstv June\n  " + java.time.LocalDate.now().format(
                java.time.format.DateTimeFormatter.ofPattern("dd-MMM-yyyy", java.util.Locale.ENGLISH)) + "\n  - R 305.00");
    }

    @Test
    public void j41OnceOffPaymentThenSavedAsRecipient() {
        Host host = onceOff("123456789", "Standard Bank", "Standard Bank Hillbrow");
        assertShows(host, "Your once-off payment was successful");
        host.tap("Ok");
        host.tap("Save");
        assertShows(host, "You have successfully added Lindiwe Zulu as a recipient");
        host.tap("Ok");
        assertScreen(host, "RecipientDetailsFragment_");
        assertShows(host, "123456789");
        host.tap("Done");
        assertDashboardShows(host, "R 2,194.00");
        host.tap("Payments");
        host.tap("Manage recipients");
        host.tap("Lindiwe Zulu");
        // saved with the payment's references and the notice's cellphone and e-mail
        assertShows(host, "Name\n  Lindiwe Zulu\n  Account number\n  123456789\n  Bank\n  Standard Bank\n  Branch code\n  004805\n  Reference on recipient's statement\n  Thandi Deposit\n  Reference on my statement\n  Deposit\n  Payment notifications\n  Cellphone number\n  0765550199\n  E-mail address\n  lindiwe@example.com");
    }

    @Test
    public void j42ViewsDeletesAndAddsRecipients() {
        Host host = thandisDashboard();
        host.tap("Payments");
        host.tap("Manage recipients");
        host.tap("Sizwe Nkosi");
        assertShows(host, "Name\n  Sizwe Nkosi\n  Account number\n  1234567890\n  Bank\n  Capitec Bank\n  Branch code\n  470010\n  Reference on recipient's statement\n  From Thandi\n  Reference on my statement\n  Sizwe\n  Payment notifications\n  Cellphone number\n  0827654321");
        host.tap("bnDeleteRecipient");
        host.tap("Delete");
        assertTrue(backend.requests().toString(), backend.requests().stream().anyMatch(r -> r.matches("DELETE /api/1.0.0/hbCustomers/customers/HG1001/beneficiaries/\\d+")));
        host.tap("Ok");
        assertScreen(host, "SelectRecipientFragment");
        host.tap("Add a recipient");
        host.tap("A bank account");
        host.tap("Standard Bank");
        host.tap("Standard Bank Hillbrow");
        host.tap("Savings");
        host.type("editTextRecipientName", "Lindiwe Zulu");
        host.type("editTextAccountNumber", "123456789");
        host.tap("Continue");
        host.type("editTextRecipientStatementDescription", "From Thandi");
        host.type("editTextMyStatementDescription", "Lindiwe");
        host.tap("Continue");
        host.type("editTextRecipientCellphoneNumber", "0765550199");
        host.tap("Continue");
        assertShows(host, "123456789\n  Savings\n  Standard Bank\n  Lindiwe\n  Lindiwe Zulu\n  0765550199\n  From Thandi");
        host.waitSeconds(6);
        host.tap("Confirm");
        assertShows(host, "You have successfully added Lindiwe Zulu as a recipient");
        host.tap("Ok");
        assertScreen(host, "RecipientDetailsFragment_");
        assertShows(host, "Branch code\n  004805\n  Reference on recipient's statement\n  From Thandi\n  Reference on my statement\n  Lindiwe\n  Payment notifications\n  Cellphone number\n  0765550199");
    }

    @Test
    public void j42EditsARecipient() {
        Host host = thandisDashboard();
        host.tap("Payments");
        host.tap("Manage recipients");
        host.tap("Sizwe Nkosi");
        host.tap("bnEditRecipient");
        // the saved references and cellphone fill the form, so a new name keeps them
        assertShows(host, "Reference on recipient's statement\n  From Thandi\n  Sizwe\n  Payment notifications\n  0827654321");
        host.type("editTextRecipientName", "Sizwe Mandla Nkosi");
        host.tap("buttonContinue");
        host.waitSeconds(6);
        host.tap("Confirm");
        assertShows(host, "You have successfully updated Sizwe Mandla Nkosi as a recipient");
        assertTrue(backend.requests().toString(), backend.requests().stream().anyMatch(r -> r.matches("PUT /api/1.0.0/hbCustomers/customers/HG1001/beneficiaries/\\d+")));
    }

    /** A public recipient's own reference is edited: the form shows each reference in its own field, and the update reaches the recipient. */
    @Test
    public void j42EditsAPublicRecipient() {
        Host host = thandisDashboard();
        host.tap("Payments");
        host.tap("Manage recipients");
        host.tap("Dstv Subscription");
        host.tap("bnEditRecipient");
        assertShows(host, "Recipient ref 7001234\n  Reference on recipient's statement\n  7001234\n  Dstv");
        host.type("editTextMyStatementDescription", "Dstv Family");
        host.tap("Continue");
        host.waitSeconds(6);
        host.tap("Confirm");
        assertShows(host, "You have successfully updated DStv Subscription as a recipient");
        host.tap("Ok");
        assertShows(host, "Your reference at this store or company\n  7001234\n  Reference on my statement\n  Dstv Family");
    }

    @Test
    public void j42AddsAPublicRecipient() {
        Host host = thandisDashboard();
        host.tap("Payments");
        host.tap("Manage recipients");
        host.tap("Add a recipient");
        host.tap("A store or company (public recipient)");
        host.tap("Edgars Account");
        host.type("editTextRecipientReference", "55512345");
        host.type("editTextMyStatementDescription", "Edgars");
        host.tap("Continue");
        assertShows(host, "Edgars\n  Edgars Account\n  55512345");
        host.waitSeconds(6);
        host.tap("Confirm");
        assertShows(host, "You have successfully added Edgars Account as a public recipient");
        assertTrue(backend.requests().toString(), backend.requests().contains("POST /api/1.0.0/hbCustomers/customers/HG1001/thirdPartyBeneficiaries"));
    }

    @Test
    public void j43PaysACellphoneNumber() {
        Host host = toSizwesNumber("Pay a cellphone number", "50");
        host.tap("Pay");
        assertShows(host, "R 50.00");
        host.tap("Confirm");
        assertShows(host, "You have paid Sizwe");
        host.tap("Ok");
        // R 50.00 and the stand-in's R 2.50 fee
        assertDashboardShows(host, "R 2,447.50");
    }

    @Test
    public void j43RequestsMoneyByShare() {
        Host host = toSizwesNumber("Request money", "150.29");
        host.tap("buttonPay");
        host.tap("Confirm");
        Intent shared = host.outside.get(host.outside.size() - 1).getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, shared.getAction());
        assertTrue(shared.getStringExtra(Intent.EXTRA_SUBJECT), shared.getStringExtra(Intent.EXTRA_SUBJECT).startsWith("Thandi Dube has requested a payment of R 150.29"));
        assertTrue(shared.getStringExtra(Intent.EXTRA_TEXT), shared.getStringExtra(Intent.EXTRA_TEXT).contains("10012345678"));
        assertFalse(backend.requests().toString(), backend.requests().stream().anyMatch(r -> r.startsWith(PAYMENTS)));
    }

    @Test
    public void anAmountAboveTheAvailableBalanceCantBeTransferred() {
        Host host = thandisDashboard();
        host.tap("Transfer");
        host.type("editTextAmount", "2600");
        assertShows(host, "You have insufficient funds in this account");
        assertFalse(host.activity().findViewById(com.normelix.HelloFinSurv.R.id.buttonContinue).isEnabled());
    }

    /** An amount the transact account covers is checked again when the work account (R 500.00) is chosen to pay from. */
    @Test
    public void anAmountAboveTheChosenAccountsBalanceCantBePaid() {
        Host host = amountScreenFor("Sizwe Nkosi");
        host.type("editTextAmount", "700");
        host.tap("Work account");
        assertShows(host, "You have insufficient funds in this account");
        assertFalse(host.activity().findViewById(com.normelix.HelloFinSurv.R.id.buttonContinue).isEnabled());
    }

    /** Choosing the work account to pay from moves the other list off it: never one account on both sides. */
    @Test
    public void theSameAccountIsNeverOnBothSidesOfATransfer() {
        Host host = thandisDashboard();
        host.tap("Transfer");
        host.tap("Work account");
        host.type("editTextAmount", "600");
        assertShows(host, "You have insufficient funds in this account");
        host.type("editTextAmount", "100");
        host.tap("Continue");
        assertShows(host, "100.00\n  10012340001\n  10012345678");
    }

    @Test
    public void aCellphoneNumberIsChecked() {
        Host host = thandisDashboard();
        host.tap("Payments");
        host.tap("Pay a cellphone number");
        host.type("editTextRecipientCellphoneNumber", "8212345678");
        host.type("editTextAmount", "50");
        assertShows(host, "Enter a valid cellphone number");
        // a valid number that isn't a bank customer's: the stand-in's 3100003 offers a payment into a bank account
        host.type("editTextRecipientCellphoneNumber", "0831112222");
        host.type("editTextRecipientDescription", "Sipho");
        host.type("editTextStatementDescription", "Lunch");
        host.tap("Pay");
        host.tap("Confirm");
        assertShows(host, "This cellphone number is not registered for banking. Pay the person into a bank account instead?");
        host.tap("Yes");
        assertScreen(host, "SelectBankFragment_");
        assertFalse(backend.requests().toString(), backend.requests().stream().anyMatch(r -> r.startsWith(PAYMENTS) && !r.endsWith("p2pPayment")));
    }

    /** An error code from the stand-in (here: an account number that isn't 7–11 digits) shows in the "Unsuccessful" dialog. */
    @Test
    public void anInvalidAccountNumberIsRefused() {
        Host host = onceOff("12345", "Capitec Bank");
        assertShows(host, "Unsuccessful\n  The account number is not valid");
    }
}
