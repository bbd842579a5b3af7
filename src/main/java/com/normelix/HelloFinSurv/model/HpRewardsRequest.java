/*
 * Request body with three string fields: access token, client ID and source. Gson writes them
 * under the keys in @SerializedName, and none has a default, so any field left unset stays null.
 */
package com.normelix.HelloFinSurv.model;

import com.google.gson.annotations.SerializedName;

public class HpRewardsRequest {
    @SerializedName("accessToken")
    private String accessToken;

    @SerializedName("clientId")
    private String clientId;

    @SerializedName("source")
    private String source;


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
}
