package com.normelix.HelloFinSurv.model;

import com.google.gson.x.b;

public class SarbLogoutRequest {
    /**
     * appChannel has no setter, so every instance carries "CustomerApp".
     */
    @b("appChannel")
    private String appChannel = "CustomerApp";

    @b("accessToken")
    private String accessToken;

    /**
     * clientId stays null until setClientId runs. The explicit null is the same as the default.
     */
    @b("clientId")
    private String clientId = null;

    /**
     * The annotation string is the all-caps "UDID".
     */
    @b("UDID")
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
