/*
 * Gson request body with PascalCase keys for access token, source and client id. It also has
 * platform and application fields that start as "android" and "customer_bank_app" and have no
 * setters, so those two keep their initial values.
 */
package com.normelix.HelloFinSurv.model;

import com.google.gson.annotations.SerializedName;

public class BankPluginRequest {

    @SerializedName("AccessToken")
    private String accessToken = null;

    @SerializedName("Source")
    private String source = null;

    @SerializedName("ClientId")
    private String clientId = null;

    @SerializedName("platform")
    private String platform = "android";

    @SerializedName("application")
    private String application = "customer_bank_app";

    public String getApplication() {
        return application;
    }

    public String getPlatform() {
        return platform;
    }

    public String getAccessToken() {
        return accessToken;
    }

    public String getClientId() {
        return clientId;
    }

    public String getSource() {
        return source;
    }

    public void setAccessToken(String accessToken) {
        this.accessToken = accessToken;
    }

    public void setClientId(String clientId) {
        this.clientId = clientId;
    }

    public void setSource(String source) {
        this.source = source;
    }

    /**
     * Each key is followed directly by its value and then the next key. For example, token t1 and
     * source s1 give "Requesst:-{AccessToken:t1Source:s1ClientId:…".
     */
    @Override
    public String toString() {
        return new StringBuilder("Requesst:-")
                .append("{")
                .append("AccessToken:").append(getAccessToken())
                .append("Source:").append(getSource())
                .append("ClientId:").append(getClientId())
                .append("application:").append(getApplication())
                .append("platform:").append(getPlatform())
                .toString();
    }
}
