package com.normelix.HelloFinSurv.model;

import com.google.gson.x.b;

public class CalculateTransactionRequest {

    @b("AccessToken")
    private String AccessToken;
    /**
     * This is a boxed Double, so it is null until set.
     */
    @b("amount")
    private Double amount;
    @b("amountCurrency")
    private String amountCurrency;
    /**
     * This is a boxed Long, so it is null until setBeneficiaryId is called.
     */
    @b("beneficiaryId")
    private Long beneficiaryId;
    @b("calculatedAmountCurrency")
    private String calculatedAmountCurrency;
    @b("ClientId")
    private String ClientId;
    @b("Source")
    private String Source;
    /**
     * Unlike beneficiaryId, this is a primitive long. It is never null and holds 0 until
     * setOfferId is called, so an unset offer and an offer of 0 look the same.
     */
    @b("offerId")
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
