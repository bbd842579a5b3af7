/*
 * Gson model pairing an overall balance with a list of BankAccounts entries; both stay null when
 * their keys are absent from the JSON.
 */
package com.normelix.HelloFinSurv.model;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class BankBalance {

    @SerializedName("balance")
    private Float balance = null;

    @SerializedName("accounts")
    private List<BankAccounts> accounts = null;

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
