/*
 * Gson request body carrying the app channel, app version, access token, client id and a device
 * identifier. Each field stays null until its setter runs, and with Gson's default settings null
 * fields are left out of the JSON.
 */
package com.normelix.HelloFinSurv.model;

import com.google.gson.annotations.SerializedName;

public class AppUpdateRequest {

    @SerializedName("appChannel")
    private String appChannel;

    @SerializedName("appVersion")
    private String appVersion;

    @SerializedName("accessToken")
    private String accessToken;


    @SerializedName("clientId")
    private String clientId;

    /**
     * Serialized under the upper-case key UDID while the Java field is uDID; the annotation
     * decides the key.
     */
    @SerializedName("UDID")
    private String uDID;


    public String getAccessToken() {
        return accessToken;
    }

    public String getAppChannel() {
        return appChannel;
    }

    public String getAppVersion() {
        return appVersion;
    }

    public String getClientId() {
        return clientId;
    }

    public String getUDID() {
        return uDID;
    }

    public void setAccessToken(String accessToken) {
        this.accessToken = accessToken;
    }

    public void setAppChannel(String appChannel) {
        this.appChannel = appChannel;
    }

    public void setAppVersion(String appVersion) {
        this.appVersion = appVersion;
    }

    public void setClientId(String clientId) {
        this.clientId = clientId;
    }

    public void setUDID(String UDID) {
        this.uDID = UDID;
    }
}
