/*
 * Gson-mapped reply to a transaction history request: a top-level response code and detail, a list
 * of transactions, and account-level totals. Gson fills the fields by their JSON keys, and the
 * setters let code build or change an instance by hand. Each list entry is a Transaction. Money
 * values come in two forms: some are text and some are boxed Doubles, so callers must handle each
 * type as declared.
 */
package com.normelix.HelloFinSurv.model;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class TransactionHistroyResponce {

    @SerializedName("ResponseCode")
    private String responseCode;

    @SerializedName("ResponseDetail")
    private String responseDetail;

    /**
     * Stays null when the JSON has no "transactions" key, because Gson builds the object through
     * its no-argument constructor and then only sets keys that are present. Callers must
     * null-check before iterating.
     */
    @SerializedName("transactions")
    private List<Transaction> transactions = null;

    /**
     * The total is kept as text and stays null when the key is absent. Nothing here parses it, so
     * its number format is whatever the sender used.
     */
    @SerializedName("totalAmountToPay")
    private String totalAmountToPay = null;

    /**
     * Starts as the text "0.00", so a reply without this key still reads as a zero balance instead
     * of null.
     */
    @SerializedName("customerRemitBalance")
    private String customerRemitBalance = "0.00";


    /**
     * Only deserialization sets this flag, because there is no setter. It stays false when the key
     * is missing.
     */
    @SerializedName("malaichaEftPayment")
    private boolean malaichaEftPayment = false;

    public String getCustomerRemitBalance() {
        return customerRemitBalance;
    }

    /**
     * Boolean getter with a "get" prefix rather than "is", so bean-style tools looking for an "is"
     * accessor will not pair it with the field.
     */
    public boolean getMalaichaEftPayment() {
        return malaichaEftPayment;
    }

    public String getResponseCode() {
        return responseCode;
    }

    public String getResponseDetail() {
        return responseDetail;
    }

    public String getTotalAmountToPay() {
        return totalAmountToPay;
    }

    public List<Transaction> getTransactions() {
        return transactions;
    }

    public void setCustomerRemitBalance(String customerRemitBalance) {
        this.customerRemitBalance = customerRemitBalance;
    }

    public void setResponseCode(String responseCode) {
        this.responseCode = responseCode;
    }

    public void setResponseDetail(String responseDetail) {
        this.responseDetail = responseDetail;
    }

    public void setTotalAmountToPay(String totalAmountToPay) {
        this.totalAmountToPay = totalAmountToPay;
    }

    public void setTransactions(List<Transaction> transactions) {
        this.transactions = transactions;
    }

    /**
     * Declared as an inner (non-static) class, so code creating one with new needs an enclosing
     * instance, as in outer.new Transaction(). The JSON keys mix PascalCase and camelCase, and
     * each must match the sender exactly or the field stays at its default.
     */
    public class Transaction {

        @SerializedName("TransactionId")
        private String transactionId;

        @SerializedName("PartnerReference")
        private String partnerReference;

        @SerializedName("LinkedToRef")
        private String linkedToRef;

        @SerializedName("TransactionDate")
        private String transactionDate;

        /**
         * Local amounts, fees, VAT and rates are held as text, while the foreign amount,
         * commission, deposit fee, bank balance, amount to pay and margin are boxed Doubles.
         */
        @SerializedName("LocalAmount")
        private String localAmount;

        @SerializedName("TransactionFeePercentage")
        private String transactionFeePercentage;

        /**
         * JSON key "VAT" maps to this oddly cased field. Its accessors are getVAT and setVAT.
         */
        @SerializedName("VAT")
        private String vAT;

        @SerializedName("TransactionFeeVat")
        private String transactionFeeVat;

        @SerializedName("Name")
        private String name;

        @SerializedName("Country")
        private String country;

        /**
         * Boxed Double, so it is null when the key is absent. Unboxing it into a primitive double
         * without a check throws NullPointerException.
         */
        @SerializedName("ForeignAmount")
        private Double foreignAmount;

        @SerializedName("ForeignCurrency")
        private String foreignCurrency;

        @SerializedName("PayOutMethod")
        private String payOutMethod;

        @SerializedName("BankDetails")
        private String bankDetails;

        @SerializedName("ReportedLocalAmount")
        private String reportedLocalAmount;

        @SerializedName("InvoiceNo")
        private String invoiceNo;

        /**
         * "TDate" is a separate key from "TransactionDate". Both are kept as unparsed strings.
         */
        @SerializedName("TDate")
        private String tDate;

        @SerializedName("TransactionFee")
        private String transactionFee;

        @SerializedName("RefNumber")
        private String refNumber;

        @SerializedName("MatchStatus")
        private String matchStatus;

        @SerializedName("LocalCurrency")
        private String localCurrency;

        @SerializedName("Rate")
        private String rate;

        @SerializedName("RateZar")
        private String rateZar;

        @SerializedName("RemittanceTrackerStatus")
        private String remittanceTrackerStatus;

        /**
         * The match status id is text, but the remittance tracker status id below is a boxed
         * Integer. Comparisons must use the declared types.
         */
        @SerializedName("MatchStatusId")
        private String matchStatusId;

        /**
         * Null when the key is absent. If the JSON value is not an integer, Gson fails the whole
         * parse.
         */
        @SerializedName("RemittanceTrackerStatusId")
        private Integer remittanceTrackerStatusId;

        @SerializedName("OfferId")
        private String offerId;

        @SerializedName("CountryCode")
        private String countryCode;

        /**
         * The JSON key is spelled "ComissionAmount", so it must stay spelled that way to bind.
         */
        @SerializedName("ComissionAmount")
        private Double comissionAmount;


        @SerializedName("depositFee")
        private Double depositFee;

        @SerializedName("customerBankBalance")
        private Double customerBankBalance;

        @SerializedName("amountToPay")
        private Double amountToPay;

        @SerializedName("ExchangeRateMargin")
        private Double exchangeRateMargin;

        /**
         * No setter exists, so only deserialization fills this field.
         */
        @SerializedName("paymentLink")
        private String paymentLink;

        /**
         * The getter sits above its field. There is no setter, so the flag comes only from the
         * "showEftPayment" key and is false when that key is missing.
         */
        public boolean isShowEftPayment() {
            return showEftPayment;
        }

        @SerializedName("showEftPayment")
        private boolean showEftPayment;

        /**
         * Primitive int that defaults to 0 when "isPayNow" is absent, so a missing key cannot be
         * told apart from an explicit 0.
         */
        @SerializedName("isPayNow")
        private int isPayNow;


        @SerializedName("PartnerStatus")
        private String partnerStatus;


        @SerializedName("BopCode")
        private String bopCode;

        @SerializedName("CreatedByAgent")
        private String createdByAgent;



        public String getPaymentLink() {
            return paymentLink;
        }

        public Double getExchangeRateMargin() {
            return exchangeRateMargin;
        }

        public Double getAmountToPay() {
            return amountToPay;
        }

        public Double getCustomerBankBalance() {
            return customerBankBalance;
        }

        public Double getDepositFee() {
            return depositFee;
        }

        public String getBopCode() {
            return bopCode;
        }

        public String getCreatedByAgent() {
            return createdByAgent;
        }


        public String getPartnerStatus() {
            return partnerStatus;
        }


        public int getIsPayNow() {
            return isPayNow;
        }


        public Double getComissionAmount() {
            return comissionAmount;
        }

        public String getCountryCode() {
            return countryCode;
        }

        public String getOfferId() {
            return offerId;
        }

        public Integer getRemittanceTrackerStatusId() {
            return remittanceTrackerStatusId;
        }

        public String getRemittanceTrackerStatus() {
            return remittanceTrackerStatus;
        }

        public String getMatchStatusId() {
            return matchStatusId;
        }

        public String getRateZar() {
            return rateZar;
        }

        public String getRate() {
            return rate;
        }

        public String getMatchStatus() {
            return matchStatus;
        }

        public String getLocalCurrency() {
            return localCurrency;
        }

        public String getTransactionId() {
            return transactionId;
        }

        public String getPartnerReference() {
            return partnerReference;
        }

        /**
         * The return type is Object although the field is a String. Callers get a String at
         * runtime but must cast it, or call toString, to use it as one.
         */
        public Object getLinkedToRef() {
            return linkedToRef;
        }

        public String getTransactionDate() {
            return transactionDate;
        }

        public String getLocalAmount() {
            return localAmount;
        }

        public String getTransactionFeePercentage() {
            return transactionFeePercentage;
        }

        public String getVAT() {
            return vAT;
        }

        public String getTransactionFeeVat() {
            return transactionFeeVat;
        }

        public String getName() {
            return name;
        }

        public String getCountry() {
            return country;
        }

        public Double getForeignAmount() {
            return foreignAmount;
        }

        public String getForeignCurrency() {
            return foreignCurrency;
        }

        public String getPayOutMethod() {
            return payOutMethod;
        }

        public String getBankDetails() {
            return bankDetails;
        }

        public String getReportedLocalAmount() {
            return reportedLocalAmount;
        }

        public String getInvoiceNo() {
            return invoiceNo;
        }

        public String getTDate() {
            return tDate;
        }

        public String getTransactionFee() {
            return transactionFee;
        }

        public String getRefNumber() {
            return refNumber;
        }

        public void setTransactionId(String transactionId) {
            this.transactionId = transactionId;
        }

        public void setPartnerReference(String partnerReference) {
            this.partnerReference = partnerReference;
        }

        public void setLinkedToRef(String linkedToRef) {
            this.linkedToRef = linkedToRef;
        }

        public void setTransactionDate(String transactionDate) {
            this.transactionDate = transactionDate;
        }

        public void setLocalAmount(String localAmount) {
            this.localAmount = localAmount;
        }

        public void setTransactionFeePercentage(String transactionFeePercentage) {
            this.transactionFeePercentage = transactionFeePercentage;
        }

        public void setVAT(String vAT) {
            this.vAT = vAT;
        }

        public void setTransactionFeeVat(String transactionFeeVat) {
            this.transactionFeeVat = transactionFeeVat;
        }

        public void setName(String name) {
            this.name = name;
        }

        public void setCountry(String country) {
            this.country = country;
        }

        public void setForeignAmount(Double foreignAmount) {
            this.foreignAmount = foreignAmount;
        }

        public void setForeignCurrency(String foreignCurrency) {
            this.foreignCurrency = foreignCurrency;
        }

        public void setPayOutMethod(String payOutMethod) {
            this.payOutMethod = payOutMethod;
        }

        public void setBankDetails(String bankDetails) {
            this.bankDetails = bankDetails;
        }

        public void setReportedLocalAmount(String reportedLocalAmount) {
            this.reportedLocalAmount = reportedLocalAmount;
        }

        public void setInvoiceNo(String invoiceNo) {
            this.invoiceNo = invoiceNo;
        }

        public void setTDate(String tDate) {
            this.tDate = tDate;
        }

        public void setTransactionFee(String transactionFee) {
            this.transactionFee = transactionFee;
        }

        public void setRefNumber(String refNumber) {
            this.refNumber = refNumber;
        }

        public void setMatchStatus(String matchStatus) {
            this.matchStatus = matchStatus;
        }

        public void setLocalCurrency(String localCurrency) {
            this.localCurrency = localCurrency;
        }

        public void setRate(String rate) {
            this.rate = rate;
        }

        public void setRateZar(String rateZar) {
            this.rateZar = rateZar;
        }

        public void setRemittanceTrackerStatus(String remittanceTrackerStatus) {
            this.remittanceTrackerStatus = remittanceTrackerStatus;
        }

        public void setMatchStatusId(String matchStatusId) {
            this.matchStatusId = matchStatusId;
        }

        public void setRemittanceTrackerStatusId(Integer remittanceTrackerStatusId) {
            this.remittanceTrackerStatusId = remittanceTrackerStatusId;
        }

        public void setOfferId(String offerId) {
            this.offerId = offerId;
        }

        public void setCountryCode(String countryCode) {
            this.countryCode = countryCode;
        }

        public void setComissionAmount(Double comissionAmount) {
            this.comissionAmount = comissionAmount;
        }

        public void setDepositFee(Double depositFee) {
            this.depositFee = depositFee;
        }

        public void setCustomerBankBalance(Double customerBankBalance) {
            this.customerBankBalance = customerBankBalance;
        }

        public void setAmountToPay(Double amountToPay) {
            this.amountToPay = amountToPay;
        }

        public void setExchangeRateMargin(Double exchangeRateMargin) {
            this.exchangeRateMargin = exchangeRateMargin;
        }


        public void setIsPayNow(int isPayNow) {
            this.isPayNow = isPayNow;
        }


        public void setPartnerStatus(String partnerStatus) {
            this.partnerStatus = partnerStatus;
        }


        public void setBopCode(String bopCode) {
            this.bopCode = bopCode;
        }

        public void setCreatedByAgent(String createdByAgent) {
            this.createdByAgent = createdByAgent;
        }

    }
}
