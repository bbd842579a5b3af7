/*
 * Gson target for one reply that bundles a customer's saved beneficiaries, recent transactions,
 * images to upload and account flags, together with an access token and a response code. Three
 * inner classes describe the list elements, and each Beneficary holds its own list of
 * MultipleCurrencyCode, so the parse goes three levels deep. Every field is a reference type, so
 * any key missing from the JSON leaves null behind, and callers must check for it before unboxing
 * or iterating. Many amounts and rates are typed String and must be parsed by the caller.
 */
package com.normelix.HelloFinSurv.model;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class BeneficiariesResponse {

    @SerializedName("AccessToken")
    private String accessToken;
    /**
     * Gson matches keys exactly and case-sensitively, so this field fills only from the literal
     * key "Beneficaries". If the key is spelled any other way, the field stays null and no error
     * is raised.
     */
    @SerializedName("Beneficaries")
    private List<Beneficary> beneficaries = null;
    @SerializedName("CustomerHgId")
    private String customerHgId;
    /**
     * Integer rather than int, so an absent key leaves null, and auto-unboxing it, for example by
     * assigning it to an int, throws NullPointerException. A fractional JSON value such as 1.5
     * makes Gson fail the whole parse with JsonSyntaxException.
     */
    @SerializedName("CustomerStatus")
    private Integer customerStatus;
    /**
     * Boxed Boolean: when the key is absent, `if (r.getFirstTimeUser())` throws
     * NullPointerException, while Boolean.TRUE.equals(r.getFirstTimeUser()) treats the absent key
     * as false.
     */
    @SerializedName("FirstTimeUser")
    private Boolean firstTimeUser;
    /**
     * The list fields start as null, so a missing key gives null while "[]" gives an empty list.
     * Callers that only iterate should guard against the null case.
     */
    @SerializedName("ImagesToUpload")
    private List<ImageToUploadResponse> imagesToUpload = null;
    /**
     * Holds zero or more LatestTransaction entries, in the order of the JSON array.
     */
    @SerializedName("LatestTransaction")
    private List<LatestTransaction> latestTransaction = null;
    /**
     * Kept as a String, so a numeric JSON code such as 200 is read as the text "200". Comparisons
     * must use equals against string values, not == and not an int.
     */
    @SerializedName("ResponseCode")
    private String responseCode;
    @SerializedName("ResponseDetail")
    private String responseDetail;
    /**
     * Gson's String reader also accepts a JSON number, so 150.5 arrives as "150.5".
     * Double.parseDouble on this value throws NullPointerException when the key was absent.
     */
    @SerializedName("TodaysAmount")
    private String todaysAmount;

    public String getAccessToken() {
        return accessToken;
    }

    /**
     * Returns the stored list itself, not a copy, so adding to or clearing the result changes this
     * response.
     */
    public List<Beneficary> getBeneficaries() {
        return beneficaries;
    }

    public String getCustomerHgId() {
        return customerHgId;
    }

    public Integer getCustomerStatus() {
        return customerStatus;
    }

    public Boolean getFirstTimeUser() {
        return firstTimeUser;
    }

    public List<ImageToUploadResponse> getImagesToUpload() {
        return imagesToUpload;
    }

    public List<LatestTransaction> getLatestTransaction() {
        return latestTransaction;
    }

    public String getResponseCode() {
        return responseCode;
    }

    public String getResponseDetail() {
        return responseDetail;
    }

    public String getTodaysAmount() {
        return todaysAmount;
    }

    /**
     * Gson writes fields directly and does not call these setters; they exist for code that builds
     * or adjusts a response by hand.
     */
    public void setAccessToken(String accessToken) {
        this.accessToken = accessToken;
    }

    /**
     * Stores the caller's list by reference, so later changes to that list show through this
     * response.
     */
    public void setBeneficaries(List<Beneficary> beneficaries) {
        this.beneficaries = beneficaries;
    }

    public void setCustomerHgId(String customerHgId) {
        this.customerHgId = customerHgId;
    }

    public void setCustomerStatus(Integer customerStatus) {
        this.customerStatus = customerStatus;
    }

    public void setFirstTimeUser(Boolean firstTimeUser) {
        this.firstTimeUser = firstTimeUser;
    }

    public void setImagesToUpload(List<ImageToUploadResponse> imagesToUpload) {
        this.imagesToUpload = imagesToUpload;
    }

    public void setLatestTransaction(List<LatestTransaction> latestTransaction) {
        this.latestTransaction = latestTransaction;
    }

    public void setResponseCode(String responseCode) {
        this.responseCode = responseCode;
    }

    public void setResponseDetail(String responseDetail) {
        this.responseDetail = responseDetail;
    }

    public void setTodaysAmount(String todaysAmount) {
        this.todaysAmount = todaysAmount;
    }


    /**
     * One saved beneficiary entry. Every field is a String or a List, so numeric ids from the
     * server arrive as text. Because this is a non-static inner class, code that creates one by
     * hand needs an outer instance: response.new Beneficary().
     */
    public class Beneficary {

        @SerializedName("BankDetails")
        private String bankDetails;
        @SerializedName("BankId")
        private String bankId;
        @SerializedName("BankType")
        private String bankType;
        /**
         * A numeric JSON id such as 1234 is read as "1234". If the value is passed to
         * CalculateTransactionRequest.setBeneficiaryId, which takes a Long, it must first go
         * through Long.valueOf, and that call throws NumberFormatException on non-numeric text.
         */
        @SerializedName("BeneficairyId")
        private String beneficairyId;
        @SerializedName("CellNumber")
        private String cellNumber;
        @SerializedName("Country")
        private String country;
        @SerializedName("CountryCode")
        private String countryCode;
        @SerializedName("CountryId")
        private String countryId;
        @SerializedName("CreatedByAgent")
        private String createdByAgent;
        @SerializedName("Currency")
        private String currency;
        @SerializedName("CurrencyCode")
        private String currencyCode;
        /**
         * The element type is Object, so each entry takes Gson's natural type: a JSON object
         * becomes a LinkedTreeMap, and a number such as 5 becomes the Double 5.0.
         */
        @SerializedName("Fields")
        private List<Object> fields = null;
        @SerializedName("HpGroupId")
        private String hpGroupId;
        /**
         * A per-beneficiary list of country, currency and rate sets, kept apart from the single
         * currencyCode and rate fields above. Nothing here keeps the two in step.
         */
        @SerializedName("MultipleCurrencyCode")
        private List<MultipleCurrencyCode> multipleCurrencyCode = null;
        @SerializedName("Name")
        private String name;
        @SerializedName("PartnerId")
        private String partnerId;
        /**
         * Rates stay text, for example "18.25", and must be parsed before any arithmetic. A JSON
         * number is accepted here and kept as its literal digits.
         */
        @SerializedName("Rate")
        private String rate;
        @SerializedName("RateZar")
        private String rateZar;

        public String getBankDetails() {
            return bankDetails;
        }

        public String getBankId() {
            return bankId;
        }

        public String getBankType() {
            return bankType;
        }

        public String getBeneficairyId() {
            return beneficairyId;
        }

        public String getCellNumber() {
            return cellNumber;
        }

        public String getCountry() {
            return country;
        }

        public String getCountryCode() {
            return countryCode;
        }

        public String getCountryId() {
            return countryId;
        }

        public String getCreatedByAgent() {
            return createdByAgent;
        }

        public String getCurrency() {
            return currency;
        }

        public String getCurrencyCode() {
            return currencyCode;
        }

        public List<Object> getFields() {
            return fields;
        }

        public String getHpGroupId() {
            return hpGroupId;
        }

        /**
         * The qualified name BeneficiariesResponse.MultipleCurrencyCode names the same class as
         * the field's unqualified type, so the getter and setter match the field exactly.
         */
        public List<BeneficiariesResponse.MultipleCurrencyCode> getMultipleCurrencyCode() {
            return multipleCurrencyCode;
        }

        public String getName() {
            return name;
        }

        public String getPartnerId() {
            return partnerId;
        }

        public String getRate() {
            return rate;
        }

        public String getRateZar() {
            return rateZar;
        }

        public void setBankDetails(String bankDetails) {
            this.bankDetails = bankDetails;
        }

        public void setBankId(String bankId) {
            this.bankId = bankId;
        }

        public void setBankType(String bankType) {
            this.bankType = bankType;
        }

        public void setBeneficairyId(String beneficairyId) {
            this.beneficairyId = beneficairyId;
        }

        public void setCellNumber(String cellNumber) {
            this.cellNumber = cellNumber;
        }

        public void setCountry(String country) {
            this.country = country;
        }

        public void setCountryCode(String countryCode) {
            this.countryCode = countryCode;
        }

        public void setCountryId(String countryId) {
            this.countryId = countryId;
        }

        public void setCreatedByAgent(String createdByAgent) {
            this.createdByAgent = createdByAgent;
        }

        public void setCurrency(String currency) {
            this.currency = currency;
        }

        public void setCurrencyCode(String currencyCode) {
            this.currencyCode = currencyCode;
        }

        public void setFields(List<Object> fields) {
            this.fields = fields;
        }

        public void setHpGroupId(String hpGroupId) {
            this.hpGroupId = hpGroupId;
        }

        public void setMultipleCurrencyCode(List<BeneficiariesResponse.MultipleCurrencyCode> multipleCurrencyCode) {
            this.multipleCurrencyCode = multipleCurrencyCode;
        }

        public void setName(String name) {
            this.name = name;
        }

        public void setPartnerId(String partnerId) {
            this.partnerId = partnerId;
        }

        public void setRate(String rate) {
            this.rate = rate;
        }

        public void setRateZar(String rateZar) {
            this.rateZar = rateZar;
        }
    }

    /**
     * Gson reads each element of a Beneficary's "MultipleCurrencyCode" array into one of these.
     * All five fields are Strings and become null when their key is absent. As with the other
     * inner classes, building one by hand needs an enclosing BeneficiariesResponse.
     */
    public class MultipleCurrencyCode {

        @SerializedName("Country")
        private String country;
        @SerializedName("CountryCode")
        private String countryCode;
        @SerializedName("Currency")
        private String currency;
        @SerializedName("CurrencyCode")
        private String currencyCode;
        /**
         * Text, not a number: "1.25" and a JSON 1.25 both end up as the String "1.25".
         */
        @SerializedName("Rate")
        private String rate;

        public String getCountry() {
            return country;
        }

        public String getCountryCode() {
            return countryCode;
        }

        public String getCurrency() {
            return currency;
        }

        public String getCurrencyCode() {
            return currencyCode;
        }

        public String getRate() {
            return rate;
        }

        public void setCountry(String country) {
            this.country = country;
        }

        public void setCountryCode(String countryCode) {
            this.countryCode = countryCode;
        }

        public void setCurrency(String currency) {
            this.currency = currency;
        }

        public void setCurrencyCode(String currencyCode) {
            this.currencyCode = currencyCode;
        }

        public void setRate(String rate) {
            this.rate = rate;
        }
    }

    /**
     * One recent transaction, with its fields typed unevenly. Amounts and rateDisp are Double, two
     * counters are Integer, invoiceNo and linkedToRef are Object, and fees, rates, VAT and the
     * date remain Strings. Every field is nullable and filled only from a matching key.
     */
    public class LatestTransaction {

        @SerializedName("BankDetails")
        private String bankDetails;
        @SerializedName("BankId")
        private String bankId;
        @SerializedName("BeneficairyId")
        private String beneficairyId;
        @SerializedName("BopCode")
        private String bopCode;
        /**
         * Integer: a JSON 12 parses, but 12.5 makes Gson reject the entire response with
         * JsonSyntaxException. An absent key gives null, which throws NullPointerException if
         * unboxed.
         */
        @SerializedName("ComissionAmount")
        private Integer comissionAmount;
        @SerializedName("Country")
        private String country;
        @SerializedName("CountryCode")
        private String countryCode;
        @SerializedName("CountryId")
        private String countryId;
        @SerializedName("CreatedByAgent")
        private String createdByAgent;
        /**
         * Same Integer rule as comissionAmount: a whole number parses, a fractional value fails
         * the whole parse, and an absent key gives null.
         */
        @SerializedName("ExchangeRateMargin")
        private Integer exchangeRateMargin;
        /**
         * Double, so a whole JSON number such as 100 is read as 100.0. Unboxing a null value from
         * an absent key throws NullPointerException.
         */
        @SerializedName("ForeignAmount")
        private Double foreignAmount;
        @SerializedName("ForeignCurrency")
        private String foreignCurrency;
        /**
         * Object-typed, so a JSON null stays null, a string becomes a String and a number becomes
         * a Double. Callers must test with instanceof before casting.
         */
        @SerializedName("InvoiceNo")
        private Object invoiceNo;
        @SerializedName("LinkedToRef")
        private Object linkedToRef;
        @SerializedName("LocalAmount")
        private Double localAmount;
        @SerializedName("LocalCurrency")
        private String localCurrency;
        /**
         * matchStatus and matchStatusId are read independently, so either can be null while the
         * other is set.
         */
        @SerializedName("MatchStatus")
        private String matchStatus;
        @SerializedName("MatchStatusId")
        private String matchStatusId;
        @SerializedName("Name")
        private String name;
        @SerializedName("OfferId")
        private String offerId;
        @SerializedName("PartnerId")
        private String partnerId;
        @SerializedName("PartnerReference")
        private String partnerReference;
        @SerializedName("PartnerStatus")
        private String partnerStatus;
        @SerializedName("Rate")
        private String rate;
        /**
         * rateDisp is numeric while rate and rateZar are text. Each is read separately and nothing
         * here keeps them consistent.
         */
        @SerializedName("RateDisp")
        private Double rateDisp;
        @SerializedName("RateZar")
        private String rateZar;
        @SerializedName("RefNumber")
        private String refNumber;
        @SerializedName("RemittanceTrackerStatus")
        private String remittanceTrackerStatus;
        /**
         * Kept as the raw string from the server. No date parsing or time-zone handling happens in
         * this class.
         */
        @SerializedName("TransactionDate")
        private String transactionDate;
        /**
         * The fee and the fee percentage both stay text and have to be parsed before use in any
         * calculation.
         */
        @SerializedName("TransactionFee")
        private String transactionFee;
        @SerializedName("TransactionFeePercentage")
        private String transactionFeePercentage;
        @SerializedName("TransactionId")
        private String transactionId;
        @SerializedName("VAT")
        private String vAT;

        public String getBankDetails() {
            return bankDetails;
        }

        public String getBankId() {
            return bankId;
        }

        public String getBeneficairyId() {
            return beneficairyId;
        }

        public String getBopCode() {
            return bopCode;
        }

        public Integer getComissionAmount() {
            return comissionAmount;
        }

        public String getCountry() {
            return country;
        }

        public String getCountryCode() {
            return countryCode;
        }

        public String getCountryId() {
            return countryId;
        }

        public String getCreatedByAgent() {
            return createdByAgent;
        }

        public Integer getExchangeRateMargin() {
            return exchangeRateMargin;
        }

        public Double getForeignAmount() {
            return foreignAmount;
        }

        public String getForeignCurrency() {
            return foreignCurrency;
        }

        /**
         * Returns the value in whatever runtime type Gson chose, as described for the field.
         */
        public Object getInvoiceNo() {
            return invoiceNo;
        }

        public Object getLinkedToRef() {
            return linkedToRef;
        }

        public Double getLocalAmount() {
            return localAmount;
        }

        public String getLocalCurrency() {
            return localCurrency;
        }

        public String getMatchStatus() {
            return matchStatus;
        }

        public String getMatchStatusId() {
            return matchStatusId;
        }

        public String getName() {
            return name;
        }

        public String getOfferId() {
            return offerId;
        }

        public String getPartnerId() {
            return partnerId;
        }

        public String getPartnerReference() {
            return partnerReference;
        }

        public String getPartnerStatus() {
            return partnerStatus;
        }

        public String getRate() {
            return rate;
        }

        public Double getRateDisp() {
            return rateDisp;
        }

        public String getRateZar() {
            return rateZar;
        }

        public String getRefNumber() {
            return refNumber;
        }

        public String getRemittanceTrackerStatus() {
            return remittanceTrackerStatus;
        }

        public String getTransactionDate() {
            return transactionDate;
        }

        public String getTransactionFee() {
            return transactionFee;
        }

        public String getTransactionFeePercentage() {
            return transactionFeePercentage;
        }

        public String getTransactionId() {
            return transactionId;
        }

        public String getVAT() {
            return vAT;
        }

        public void setBankDetails(String bankDetails) {
            this.bankDetails = bankDetails;
        }

        public void setBankId(String bankId) {
            this.bankId = bankId;
        }

        public void setBeneficairyId(String beneficairyId) {
            this.beneficairyId = beneficairyId;
        }

        public void setBopCode(String bopCode) {
            this.bopCode = bopCode;
        }

        public void setComissionAmount(Integer comissionAmount) {
            this.comissionAmount = comissionAmount;
        }

        public void setCountry(String country) {
            this.country = country;
        }

        public void setCountryCode(String countryCode) {
            this.countryCode = countryCode;
        }

        public void setCountryId(String countryId) {
            this.countryId = countryId;
        }

        public void setCreatedByAgent(String createdByAgent) {
            this.createdByAgent = createdByAgent;
        }

        public void setExchangeRateMargin(Integer exchangeRateMargin) {
            this.exchangeRateMargin = exchangeRateMargin;
        }

        public void setForeignAmount(Double foreignAmount) {
            this.foreignAmount = foreignAmount;
        }

        public void setForeignCurrency(String foreignCurrency) {
            this.foreignCurrency = foreignCurrency;
        }

        public void setInvoiceNo(Object invoiceNo) {
            this.invoiceNo = invoiceNo;
        }

        public void setLinkedToRef(Object linkedToRef) {
            this.linkedToRef = linkedToRef;
        }

        public void setLocalAmount(Double localAmount) {
            this.localAmount = localAmount;
        }

        public void setLocalCurrency(String localCurrency) {
            this.localCurrency = localCurrency;
        }

        public void setMatchStatus(String matchStatus) {
            this.matchStatus = matchStatus;
        }

        public void setMatchStatusId(String matchStatusId) {
            this.matchStatusId = matchStatusId;
        }

        public void setName(String name) {
            this.name = name;
        }

        public void setOfferId(String offerId) {
            this.offerId = offerId;
        }

        public void setPartnerId(String partnerId) {
            this.partnerId = partnerId;
        }

        public void setPartnerReference(String partnerReference) {
            this.partnerReference = partnerReference;
        }

        public void setPartnerStatus(String partnerStatus) {
            this.partnerStatus = partnerStatus;
        }

        public void setRate(String rate) {
            this.rate = rate;
        }

        public void setRateDisp(Double rateDisp) {
            this.rateDisp = rateDisp;
        }

        public void setRateZar(String rateZar) {
            this.rateZar = rateZar;
        }

        public void setRefNumber(String refNumber) {
            this.refNumber = refNumber;
        }

        public void setRemittanceTrackerStatus(String remittanceTrackerStatus) {
            this.remittanceTrackerStatus = remittanceTrackerStatus;
        }

        public void setTransactionDate(String transactionDate) {
            this.transactionDate = transactionDate;
        }

        public void setTransactionFee(String transactionFee) {
            this.transactionFee = transactionFee;
        }

        public void setTransactionFeePercentage(String transactionFeePercentage) {
            this.transactionFeePercentage = transactionFeePercentage;
        }

        public void setTransactionId(String transactionId) {
            this.transactionId = transactionId;
        }

        public void setVAT(String vAT) {
            this.vAT = vAT;
        }

    }
}
