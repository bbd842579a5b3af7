/*
 * Gson target for a PIN reset reply: a response code and a message, both Strings, read from
 * ResponseCode and ResponseMsg.
 */
package com.normelix.HelloFinSurv.model;

import com.google.gson.annotations.SerializedName;

public class ResetPinResponse {
    @SerializedName("ResponseCode")
    public String responseCode;

    @SerializedName("ResponseMsg")
    public String responseMessage;
}
