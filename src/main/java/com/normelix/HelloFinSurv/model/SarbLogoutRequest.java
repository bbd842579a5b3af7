/*
 * Builds a Gson logout request from an access token, a device identifier sent as "UDID" and an
 * optional client id.
 */
package com.normelix.HelloFinSurv.model;

import com.google.gson.annotations.SerializedName;

public class SarbLogoutRequest {
    @SerializedName("appChannel")
    private String appChannel = "CustomerApp";

    @SerializedName("accessToken")
    private String accessToken;

    @SerializedName("clientId")
    private String clientId = null;

    @SerializedName("UDID")
    private String UDID;

    public String getAccessToken() {
        return accessToken;
    }

    public String getAppChannel() {
        return appChannel;
    }

    public String getClientId() {
        return clientId;
    }

    public String getUDID() {
        return UDID;
    }

    public void setAccessToken(String accessToken) {
        this.accessToken = accessToken;
    }

    public void setClientId(String clientId) {
        this.clientId = clientId;
    }

    public void setUDID(String UDID) {
        this.UDID = UDID;
    }
}
