/*
 * Gson model for a success body with a numeric code and a message string; it declares no
 * accessors.
 */
package com.normelix.HelloFinSurv.model;

import com.google.gson.annotations.SerializedName;

public class AppUpdateSuccessResponse {

    @SerializedName("code")
    private Integer code;

    @SerializedName("message")
    private String message;
}
