/*
 * Holds the inputs for a transaction calculation, filled by setters and laid out for Gson
 * serialization. Each field is written under the exact key given by @SerializedName, so
 * "AccessToken", "ClientId" and "Source" stay capitalised while the other keys start lower case.
 */
package com.normelix.HelloFinSurv.model;

import com.google.gson.annotations.SerializedName;

public class CalculateTransactionRequest {

    @SerializedName("AccessToken")
    private String AccessToken;
    /**
     * A Double, so an amount of 100 is written by Gson as 100.0.
     */
    @SerializedName("amount")
    private Double amount;
    @SerializedName("amountCurrency")
    private String amountCurrency;
    /**
     * Boxed Long: with Gson's default settings a null value is left out of the output entirely
     * rather than written as null.
     */
    @SerializedName("beneficiaryId")
    private Long beneficiaryId;
    @SerializedName("calculatedAmountCurrency")
    private String calculatedAmountCurrency;
    @SerializedName("ClientId")
    private String ClientId;
    @SerializedName("Source")
    private String Source;
    /**
     * Primitive long, unlike the boxed fields, so it is always serialized. If setOfferId was never
     * called, the output contains "offerId":0.
     */
    @SerializedName("offerId")
    private long offerId;

    public String getAccessToken() {
        return AccessToken;
    }

    public Double getAmount() {
        return amount;
    }

    public String getAmountCurrency() {
        return amountCurrency;
    }

    public Long getBeneficiaryId() {
        return beneficiaryId;
    }

    public String getCalculatedAmountCurrency() {
        return calculatedAmountCurrency;
    }

    public String getClientId() {
        return ClientId;
    }

    public long getOfferId() {
        return offerId;
    }

    public String getSource() {
        return Source;
    }

    public void setAccessToken(String accessToken) {
        AccessToken = accessToken;
    }

    public void setAmount(Double amount) {
        this.amount = amount;
    }

    public void setAmountCurrency(String amountCurrency) {
        this.amountCurrency = amountCurrency;
    }

    public void setBeneficiaryId(Long beneficiaryId) {
        this.beneficiaryId = beneficiaryId;
    }

    public void setCalculatedAmountCurrency(String calculatedAmountCurrency) {
        this.calculatedAmountCurrency = calculatedAmountCurrency;
    }

    public void setClientId(String clientId) {
        ClientId = clientId;
    }

    public void setOfferId(long offerId) {
        this.offerId = offerId;
    }

    public void setSource(String source) {
        Source = source;
    }


}
