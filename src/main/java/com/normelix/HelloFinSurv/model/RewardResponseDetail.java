package com.normelix.HelloFinSurv.model;

import com.google.gson.annotations.SerializedName;

/**
 * Gson model. The JSON keys are snake_case, and each annotation maps one key to a camelCase field.
 */
public class RewardResponseDetail {

    /**
     * Held as a long, so ids beyond the int range fit.
     */
    @SerializedName("voucher_id")
    private long voucherId;
    @SerializedName("voucher_code")
    private String voucherCode;
    /**
     * Unlike the String amounts, this field is an int. Gson rejects a fractional value here, and a
     * missing key leaves 0.
     */
    @SerializedName("discount_amount")
    private int discountAmount;
    @SerializedName("amount_redeemed")
    private String amountRedeemed;
    @SerializedName("voucher_type")
    private String voucherType;
    /**
     * Kept as a String, so parse it before any comparison or arithmetic.
     */
    @SerializedName("no_of_days_left")
    private String noOfDaysLeft;
    /**
     * The date and the hour arrive as separate strings and are never combined here.
     */
    @SerializedName("created_date")
    private String createdDate;
    @SerializedName("created_hour")
    private String createdHour;
    @SerializedName("transaction_ref_number")
    private String transactionRefNumber;
    @SerializedName("transaction_amount")
    private String transactionAmount;
    @SerializedName("expiry_date")
    private String expiryDate;
    @SerializedName("min_transaction_amount")
    private int minTransactionAmount;
    /**
     * An int rather than a boolean, so a missing key reads 0, the same as an explicit 0.
     */
    @SerializedName("is_redeemed")
    private int isRedeemed;
    /**
     * Has no SerializedName. With default field naming, Gson reads it from a "status" key.
     */
    private int status;

    /**
     * @return the voucherId
     */
    public long getVoucherId() {
        return voucherId;
    }

    /**
     * @param voucherId the voucherId to set
     */
    public void setVoucherId(long voucherId) {
        this.voucherId = voucherId;
    }

    /**
     * @return the voucherCode
     */
    public String getVoucherCode() {
        return voucherCode;
    }

    /**
     * @param voucherCode the voucherCode to set
     */
    public void setVoucherCode(String voucherCode) {
        this.voucherCode = voucherCode;
    }

    /**
     * @return the discountAmount
     */
    public int getDiscountAmount() {
        return discountAmount;
    }

    /**
     * @param discountAmount the discountAmount to set
     */
    public void setDiscountAmount(int discountAmount) {
        this.discountAmount = discountAmount;
    }

    /**
     * @return the amountRedeemed
     */
    public String getAmountRedeemed() {
        return amountRedeemed;
    }

    /**
     * @param amountRedeemed the amountRedeemed to set
     */
    public void setAmountRedeemed(String amountRedeemed) {
        this.amountRedeemed = amountRedeemed;
    }

    /**
     * @return the voucherType
     */
    public String getVoucherType() {
        return voucherType;
    }

    /**
     * @param voucherType the voucherType to set
     */
    public void setVoucherType(String voucherType) {
        this.voucherType = voucherType;
    }

    /**
     * @return the noOfDaysLeft
     */
    public String getNoOfDaysLeft() {
        return noOfDaysLeft;
    }

    /**
     * @param noOfDaysLeft the noOfDaysLeft to set
     */
    public void setNoOfDaysLeft(String noOfDaysLeft) {
        this.noOfDaysLeft = noOfDaysLeft;
    }

    /**
     * @return the createdDate
     */
    public String getCreatedDate() {
        return createdDate;
    }

    /**
     * @param createdDate the createdDate to set
     */
    public void setCreatedDate(String createdDate) {
        this.createdDate = createdDate;
    }

    /**
     * @return the createdHour
     */
    public String getCreatedHour() {
        return createdHour;
    }

    /**
     * @param createdHour the createdHour to set
     */
    public void setCreatedHour(String createdHour) {
        this.createdHour = createdHour;
    }

    /**
     * @return the transactionrefNumber
     */
    public String getTransactionRefNumber() {
        return transactionRefNumber;
    }

    /**
     * @param transactionRefNumber the transactionRefNumber to set
     */
    public void setTransactionRefNumber(String transactionRefNumber) {
        this.transactionRefNumber = transactionRefNumber;
    }

    /**
     * @return the transactionAmount
     */
    public String getTransactionAmount() {
        return transactionAmount;
    }

    /**
     * @param transactionAmount the transactionAmount to set
     */
    public void setTransactionAmount(String transactionAmount) {
        this.transactionAmount = transactionAmount;
    }

    /**
     * @return the expiryDate
     */
    public String getExpiryDate() {
        return expiryDate;
    }

    /**
     * @param expiryDate the expiryDate to set
     */
    public void setExpiryDate(String expiryDate) {
        this.expiryDate = expiryDate;
    }

    /**
     * @return the minTransactionAmount
     */
    public int getMinTransactionAmount() {
        return minTransactionAmount;
    }

    /**
     * @param minTransactionAmount the minTransactionAmount to set
     */
    public void setMinTransactionAmount(int minTransactionAmount) {
        this.minTransactionAmount = minTransactionAmount;
    }

    /**
     * @return the isRedeemed
     */
    public int getIsRedeemed() {
        return isRedeemed;
    }

    /**
     * @param isRedeemed the isRedeemed to set
     */
    public void setIsRedeemed(int isRedeemed) {
        this.isRedeemed = isRedeemed;
    }

    /**
     * @return the status
     */
    public int getStatus() {
        return status;
    }

    /**
     * @param status the status to set
     */
    public void setStatus(int status) {
        this.status = status;
    }
}
