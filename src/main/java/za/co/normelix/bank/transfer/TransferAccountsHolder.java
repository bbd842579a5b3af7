/*
 * Carries the chosen source and destination accounts as one Serializable object, so the pair can
 * travel with the transfer request to the confirmation screen.
 */
package za.co.normelix.bank.transfer;

import java.io.Serializable;

import za.co.normelix.bank.model.BankAccounts;

public class TransferAccountsHolder implements Serializable {
    /**
     * Either account stays null until its setter runs; TransferFragment sets both before opening
     * the confirmation screen.
     */
    private BankAccounts fromAccounts;
    private BankAccounts toAccounts;

    public BankAccounts getFromAccounts() {
        return fromAccounts;
    }

    public BankAccounts getToAccounts() {
        return toAccounts;
    }

    public void setFromAccounts(final BankAccounts accounts) {
        this.fromAccounts = accounts;
    }

    public void setToAccounts(final BankAccounts accounts) {
        this.toAccounts = accounts;
    }
}
