/*
 * Groups a Float balance with its list of BankAccounts. Gson fills both and leaves either null
 * when its key is absent, and the getter returns the stored list itself.
 */
package za.co.normelix.bank.model;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class BankBalance {
    @SerializedName("balance")
    private Float balance;
    @SerializedName("accounts")
    private List<BankAccounts> accounts;

    public List<BankAccounts> getAccounts() {
        return accounts;
    }

    public Float getBalance() {
        return balance;
    }

    public void setAccounts(List<BankAccounts> accounts) {
        this.accounts = accounts;
    }

    public void setBalance(Float balance) {
        this.balance = balance;
    }
}
