/*
 * Request body for a payment call, pairing a transaction reference with the source, client id and
 * access token under the keys named in the annotations.
 */
package com.normelix.HelloFinSurv.model;

import com.google.gson.annotations.SerializedName;

public class PayNowRequest {

    @SerializedName("Source")
    private String Source;
    @SerializedName("ClientId")
    private String ClientId;
    @SerializedName("AccessToken")
    private String AccessToken;

    @SerializedName("transactionReferenceNumber")
    private String transactionReferenceNumber;


    public String getAccessToken() {
        return AccessToken;
    }

    public String getClientId() {
        return ClientId;
    }

    public String getSource() {
        return Source;
    }

    public String getTransactionReferenceNumber() {

        return transactionReferenceNumber;
    }

    public void setAccessToken(String accessToken) {
        AccessToken = accessToken;
    }

    public void setClientId(String clientId) {
        ClientId = clientId;
    }

    public void setSource(String source) {
        Source = source;
    }

    public void setTransactionReferenceNumber(String transactionReferenceNumber) {
        this.transactionReferenceNumber = transactionReferenceNumber;
    }


    /**
     * Joins the four fields with no separator between entries and prints any null field as "null".
     * For Source "app", ClientId "7", AccessToken "t" and reference "r1", it yields
     * {Source:appClientId:7AccessToken:ttransactionReferenceNumber:r1}, so the access token
     * appears in full in this text.
     */
    @Override
    public String toString() {
        StringBuilder stringBuilder = new StringBuilder("{");
        stringBuilder.append("Source:").append(Source);
        stringBuilder.append("ClientId:").append(ClientId);
        stringBuilder.append("AccessToken:").append(AccessToken);
        stringBuilder.append("transactionReferenceNumber:").append(transactionReferenceNumber);
        stringBuilder.append("}");
        return stringBuilder.toString();
    }
}
