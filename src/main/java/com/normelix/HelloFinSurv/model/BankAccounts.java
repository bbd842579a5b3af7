/*
 * Gson model for one account entry, with account number, entity type and sub-product code as
 * strings and two balances as boxed Float values. Each field starts null, so a key absent from the
 * JSON stays null. Unboxing such a balance into a float throws NullPointerException, so callers
 * need to check for null first.
 */
package com.normelix.HelloFinSurv.model;

import com.google.gson.annotations.SerializedName;

public class BankAccounts {

    @SerializedName("accountNumber")
    private String accountNumber = null;

    @SerializedName("entityType")
    private String entityType = null;

    @SerializedName("subProductCode")
    private String subProductCode = null;

    @SerializedName("balance")
    private Float balance = null;

    @SerializedName("currentBalance")
    private Float currentBalance = null;

    public String getAccountNumber() {
        return accountNumber;
    }

    public Float getBalance() {
        return balance;
    }

    public Float getCurrentBalance() {
        return currentBalance;
    }

    public String getEntityType() {
        return entityType;
    }

    public String getSubProductCode() {
        return subProductCode;
    }

    public void setAccountNumber(String accountNumber) {
        this.accountNumber = accountNumber;
    }

    public void setBalance(Float balance) {
        this.balance = balance;
    }

    public void setCurrentBalance(Float currentBalance) {
        this.currentBalance = currentBalance;
    }

    public void setEntityType(String entityType) {
        this.entityType = entityType;
    }

    public void setSubProductCode(String subProductCode) {
        this.subProductCode = subProductCode;
    }
}
