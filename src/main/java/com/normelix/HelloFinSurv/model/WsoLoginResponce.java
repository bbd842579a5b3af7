package com.normelix.HelloFinSurv.model;

import com.google.gson.annotations.SerializedName;

/**
 * Reply of the banking token endpoint (password and refresh-token grants). The whole reply is kept
 * as JSON in Prefs, so its refresh token can be sent on the next refresh.
 */
public class WsoLoginResponce {

    @SerializedName("access_token")
    private String accessToken;

    @SerializedName("refresh_token")
    private String refreshToken;

    public String getAccessToken() {
        return accessToken;
    }

    public String getRefreshToken() {
        return refreshToken;
    }
}
