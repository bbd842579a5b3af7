package com.normelix.HelloFinSurv.model;

import com.google.gson.annotations.SerializedName;

/**
 * Reply of the PIN-reset call-me request. code is boxed, so it stays null when the key is absent.
 */
public class RequestPinResetResponse {

    @SerializedName("code")
    private Integer code;

    public Integer getCode() {
        return code;
    }
}
