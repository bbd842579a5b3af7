package com.normelix.HelloFinSurv.model;

import com.google.gson.annotations.SerializedName;

/**
 * Reply of the OAuth token endpoint (client-credentials grant). Callers store it as
 * "<tokenType> <accessToken>".
 */
public class AuthorizationResponse {

    @SerializedName("access_token")
    private String accessToken;

    @SerializedName("token_type")
    private String tokenType;

    public String getAccessToken() {
        return accessToken;
    }

    public String getTokenType() {
        return tokenType;
    }
}
