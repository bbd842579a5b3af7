/*
 * Holds the JSON reply of a transaction calculation, read and written through Gson. Each field's
 * JSON key is fixed by its @SerializedName annotation, not by the Java name. The outer object
 * pairs a status and an error text with a nested Data block of amounts, rates, fees and VAT
 * figures. Callers read the status or error first and then pull figures through getData(). Nothing
 * here computes or checks the numbers, so every value is whatever the JSON contained.
 */
package com.normelix.HelloFinSurv.model;

import com.google.gson.annotations.SerializedName;

public class CalculateTransactionResponse {
    /**
     * Data is a non-static inner class, so each instance belongs to an enclosing response, and
     * code that builds one by hand needs an outer instance, as in response.new Data().
     */
    public class Data {
        /**
         * Every figure is a boxed Double, Long or String, so a key missing from the JSON leaves
         * the field null, and unboxing that null to a primitive throws NullPointerException.
         */
        @SerializedName("bankBalance")
        private Double bankBalance;
        @SerializedName("calculatedRandAmount")
        private Double calculatedRandAmount;
        @SerializedName("depositFee")
        private Double depositFee;
        @SerializedName("flexiRateYouGetAmount")
        private Double flexiRateYouGetAmount;
        @SerializedName("fxRate")
        private Double fxRate;
        @SerializedName("outstandingAmount")
        private Double outstandingAmount;
        @SerializedName("rate")
        private Double rate;
        @SerializedName("remitBalance")
        private Double remitBalance;
        @SerializedName("totalAmountIncludingFees")
        private Double totalAmountIncludingFees;
        @SerializedName("transactionAmount")
        private Double transactionAmount;
        @SerializedName("transactionChargesIncludingVat")
        private Double transactionChargesIncludingVat;
        /**
         * Unlike the other amounts, this fee is kept as text, so callers must parse it before
         * doing arithmetic with it.
         */
        @SerializedName("transactionLimitFee")
        private String transactionLimitFee;
        @SerializedName("vat")
        private Double vat;
        @SerializedName("vatAmount")
        private Double vatAmount;
        /**
         * The VAT percentage is held as a whole-number Long, while vat and vatAmount are Doubles.
         */
        @SerializedName("vatPercentage")
        private Long vatPercentage;

        public Double getBankBalance() {
            return this.bankBalance;
        }

        public Double getCalculatedRandAmount() {
            return this.calculatedRandAmount;
        }

        public Double getDepositFee() {
            return this.depositFee;
        }

        public Double getFlexiRateYouGetAmount() {
            return this.flexiRateYouGetAmount;
        }

        public Double getFxRate() {
            return this.fxRate;
        }

        public Double getOutstandingAmount() {
            return this.outstandingAmount;
        }

        public Double getRate() {
            return this.rate;
        }

        public Double getRemitBalance() {
            return this.remitBalance;
        }

        public Double getTotalAmountIncludingFees() {
            return this.totalAmountIncludingFees;
        }

        public Double getTransactionAmount() {
            return this.transactionAmount;
        }

        public Double getTransactionChargesIncludingVat() {
            return this.transactionChargesIncludingVat;
        }

        public String getTransactionLimitFee() {
            return this.transactionLimitFee;
        }

        public Double getVat() {
            return this.vat;
        }

        public Double getVatAmount() {
            return this.vatAmount;
        }

        public Long getVatPercentage() {
            return this.vatPercentage;
        }

        public void setBankBalance(Double bankBalance) {
            this.bankBalance = bankBalance;
        }

        public void setCalculatedRandAmount(Double calculatedRandAmount) {
            this.calculatedRandAmount = calculatedRandAmount;
        }

        public void setDepositFee(Double depositFee) {
            this.depositFee = depositFee;
        }

        public void setFlexiRateYouGetAmount(Double flexiRateYouGetAmount) {
            this.flexiRateYouGetAmount = flexiRateYouGetAmount;
        }

        public void setFxRate(Double fxRate) {
            this.fxRate = fxRate;
        }

        public void setOutstandingAmount(Double outstandingAmount) {
            this.outstandingAmount = outstandingAmount;
        }

        public void setRate(Double rate) {
            this.rate = rate;
        }

        public void setRemitBalance(Double remitBalance) {
            this.remitBalance = remitBalance;
        }

        public void setTotalAmountIncludingFees(Double totalAmountIncludingFees) {
            this.totalAmountIncludingFees = totalAmountIncludingFees;
        }

        public void setTransactionAmount(Double transactionAmount) {
            this.transactionAmount = transactionAmount;
        }

        public void setTransactionChargesIncludingVat(Double transactionChargesIncludingVat) {
            this.transactionChargesIncludingVat = transactionChargesIncludingVat;
        }

        public void setTransactionLimitFee(String transactionLimitFee) {
            this.transactionLimitFee = transactionLimitFee;
        }

        public void setVat(Double vat) {
            this.vat = vat;
        }

        public void setVatAmount(Double vatAmount) {
            this.vatAmount = vatAmount;
        }

        public void setVatPercentage(Long vatPercentage) {
            this.vatPercentage = vatPercentage;
        }
    }

    /**
     * This stays null when the JSON has no data key, so check it before chaining calls such as
     * getData().getRate().
     */
    @SerializedName("data")
    private Data data;
    @SerializedName("error")
    private String error;
    @SerializedName("status")
    private String status;

    public Data getData() {
        return this.data;
    }

    public String getError() {
        return this.error;
    }

    public String getStatus() {
        return this.status;
    }

    /**
     * This replaces the whole Data block at once; single figures are changed through the Data
     * setters instead.
     */
    public void setData(Data data) {
        this.data = data;
    }

    public void setStatus(String status) {
        this.status = status;
    }
}
