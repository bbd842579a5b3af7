/*
 * Gson request carrying a client id, a source and an access token, under keys that are the same as
 * the field names.
 */
package com.normelix.HelloFinSurv.model;

import com.google.gson.annotations.SerializedName;

public class SignUpRewardReadRequest {

/**
 * Each field is null until its setter runs, and until then a default Gson instance leaves its key
 * out.
 */
@SerializedName("clientId")
private String clientId;

@SerializedName("source")
private String source;

@SerializedName("accessToken")
private String accessToken;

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
