package com.normelix.HelloFinSurv.model;

import com.google.gson.annotations.SerializedName;

/**
 * Gson request body. Every field starts as null until a setter is called.
 */
public class RemmitLimitRequest {

    @SerializedName("HpId")
    private String hpId = null;
    /**
     * native is a reserved word in Java, so the field is named nativeValue and the annotation maps
     * it to the JSON key.
     */
    @SerializedName("native")
    private String nativeValue = null;
    /**
     * With Gson's default settings, fields left null are omitted from the serialized JSON rather
     * than sent as null.
     */
    @SerializedName("AccessToken")
    private String accessToken = null;
    @SerializedName("ClientId")
    private String clientId = null;
    @SerializedName("Source")
    private String source = null;

    /**
     * @return The hpId
     */
    public String getHpId() {
        return hpId;
    }

    /**
     * @param hpId The hpId
     */
    public void setHpId(String hpId) {
        this.hpId = hpId;
    }

    /**
     * @return The nativeValue
     */
    public String getNativeValue() {
        return nativeValue;
    }

    /**
     * @param nativeValue The native value
     */
    public void setNativeValue(String nativeValue) {
        this.nativeValue = nativeValue;
    }

    /**
     * @return The accessToken
     */
    public String getAccessToken() {
        return accessToken;
    }

    /**
     * @param accessToken The accessToken
     */
    public void setAccessToken(String accessToken) {
        this.accessToken = accessToken;
    }

    /**
     * @return The clientId
     */
    public String getClientId() {
        return clientId;
    }

    /**
     * @param clientId The ClientId
     */
    public void setClientId(String clientId) {
        this.clientId = clientId;
    }

    /**
     * @return The source
     */
    public String getSource() {
        return source;
    }

    /**
     * @param source The Source
     */
    public void setSource(String source) {
        this.source = source;
    }

}
