/*
 * Callbacks for the drawer's host. DrawerAdapter calls onCloseClicked from the header's close
 * button and calls the navigation callbacks through dispatchMenuItem, chosen by the label of the
 * tapped row.
 */
package za.co.normelix.bank.dashboard;

public interface DrawerListener {
    void onCloseClicked();

    void logoff();

    void openPayments();

    void openTransactionHistory();

    void openTransfer();

    void openProfile();

    void showAlert(String customerName, String message);

    void openPayDstv();

    void openHome();

    void openBuyAirtime();

    void openCard();

    void openAccountConfirmation();

    void openStatements();

    void openSupport();

    void requestCallback();

    void openMessages();

    void openBankingDashboard();

    void openChat();

    void openRecipients();
}
