/*
 * Describes one account in a balance response, read by Gson from the keys in its @SerializedName
 * annotations, with the balance figures held as Float. It implements Serializable but defines no
 * equals or hashCode, so two instances compare by identity only.
 */
package za.co.normelix.bank.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class BankAccounts implements Serializable {
    /**
     * Candidate values for viewType, which starts at 0 and so reads as ACCOUNT_STAFF_TYPE until it
     * is set.
     */
    public static final int INDIVIDUAL_TYPE = 1;
    public static final int ACCOUNT_STAFF_TYPE = 0;

    /**
     * Here the account number is a String, unlike the Long in Accounts, so leading zeros are kept.
     */
    @SerializedName("accountNumber")
    private String accountNumber;
    @SerializedName("entityType")
    private String entityType;
    @SerializedName("subProductCode")
    private String subProductCode;
    @SerializedName("balance")
    private Float balance;
    @SerializedName("currentBalance")
    private Float currentBalance;

    private int viewType;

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

    public int getViewType() {
        return viewType;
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

    public void setViewType(int viewType) {
        this.viewType = viewType;
    }
}
