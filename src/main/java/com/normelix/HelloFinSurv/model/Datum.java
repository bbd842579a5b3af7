/*
 * Holds one record decoded by Gson from snake_case JSON keys, each mapped to a camelCase field by
 * its SerializedName annotation. The class has only plain getters and setters and no logic. Money
 * amounts, the created date and hour, the expiry date and the days left arrive as strings.
 * is_redeemed, status and voucher_id are boxed Integers, so each stays null when its key is
 * absent. sortedTimeStamp has no annotation, so Gson fills it only from a key with that exact
 * name.
 */
package com.normelix.HelloFinSurv.model;

import com.google.gson.annotations.SerializedName;

public class Datum {

    @SerializedName("amount_redeemed")
    private String amountRedeemed;
    @SerializedName("created_date")
    private String createdDate;
    @SerializedName("created_hour")
    private String createdHour;
    @SerializedName("discount_amount")
    private String discountAmount;
    @SerializedName("expiry_date")
    private String expiryDate;
    @SerializedName("is_redeemed")
    private Integer isRedeemed;
    @SerializedName("min_transaction_amount")
    private String minTransactionAmount;
    @SerializedName("no_of_days_left")
    private String noOfDaysLeft;
    @SerializedName("status")
    private Integer status;
    @SerializedName("transaction_amount")
    private String transactionAmount;
    @SerializedName("transaction_ref_number")
    private String transactionRefNumber;
    @SerializedName("voucher_code")
    private String voucherCode;
    @SerializedName("voucher_id")
    private Integer voucherId;
    @SerializedName("voucher_type")
    private String voucherType;
    /**
     * Primitive long, so it reads 0 until setSortedTimeStamp is called or the JSON holds a
     * sortedTimeStamp key.
     */
    private long sortedTimeStamp;

    /**
     * The return type is Object although the field is a String, so callers get the string typed as
     * Object and need a cast or toString to use it. The matching setter still takes a String.
     */
    public Object getAmountRedeemed() {
        return amountRedeemed;
    }

    public String getCreatedDate() {
        return createdDate;
    }

    public String getCreatedHour() {
        return createdHour;
    }

    public String getDiscountAmount() {
        return discountAmount;
    }

    public String getExpiryDate() {
        return expiryDate;
    }

    public Integer getIsRedeemed() {
        return isRedeemed;
    }

    public String getMinTransactionAmount() {
        return minTransactionAmount;
    }

    public String getNoOfDaysLeft() {
        return noOfDaysLeft;
    }

    public long getSortedTimeStamp() {
        return sortedTimeStamp;
    }

    public Integer getStatus() {
        return status;
    }

    /**
     * Same as getAmountRedeemed: a String field returned as Object.
     */
    public Object getTransactionAmount() {
        return transactionAmount;
    }

    public String getTransactionRefNumber() {
        return transactionRefNumber;
    }

    public String getVoucherCode() {
        return voucherCode;
    }

    public Integer getVoucherId() {
        return voucherId;
    }

    public String getVoucherType() {
        return voucherType;
    }

    public void setAmountRedeemed(String amountRedeemed) {
        this.amountRedeemed = amountRedeemed;
    }

    public void setCreatedDate(String createdDate) {
        this.createdDate = createdDate;
    }

    public void setCreatedHour(String createdHour) {
        this.createdHour = createdHour;
    }

    public void setDiscountAmount(String discountAmount) {
        this.discountAmount = discountAmount;
    }

    public void setExpiryDate(String expiryDate) {
        this.expiryDate = expiryDate;
    }

    public void setIsRedeemed(Integer isRedeemed) {
        this.isRedeemed = isRedeemed;
    }

    public void setMinTransactionAmount(String minTransactionAmount) {
        this.minTransactionAmount = minTransactionAmount;
    }

    public void setNoOfDaysLeft(String noOfDaysLeft) {
        this.noOfDaysLeft = noOfDaysLeft;
    }

    public void setSortedTimeStamp(long sortedTimeStamp) {
        this.sortedTimeStamp = sortedTimeStamp;
    }

    public void setStatus(Integer status) {
        this.status = status;
    }

    public void setTransactionAmount(String transactionAmount) {
        this.transactionAmount = transactionAmount;
    }

    public void setTransactionRefNumber(String transactionRefNumber) {
        this.transactionRefNumber = transactionRefNumber;
    }

    public void setVoucherCode(String voucherCode) {
        this.voucherCode = voucherCode;
    }

    public void setVoucherId(Integer voucherId) {
        this.voucherId = voucherId;
    }

    public void setVoucherType(String voucherType) {
        this.voucherType = voucherType;
    }
}
