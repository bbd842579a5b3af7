/*
 * Holds the result of a one-time password request as Gson maps it from JSON: a numeric code, a
 * detail text, and the password read from "OTP".
 */
package com.normelix.HelloFinSurv.model;

import com.google.gson.annotations.SerializedName;

public class SendOtpResponse {

    @SerializedName("ResponseCode")
    private int responseCode;

    @SerializedName("ResponseDetail")
    private String responseDetail;

    @SerializedName("OTP")
    private String otp;

    public String getOtp() {
        return otp;
    }

    public int getResponseCode() {
        return responseCode;
    }

    public String getResponseDetail() {
        return responseDetail;
    }

    public void setOtp(String otp) {
        this.otp = otp;
    }

    public void setResponseCode(int responseCode) {
        this.responseCode = responseCode;
    }

    public void setResponseDetail(String responseDetail) {
        this.responseDetail = responseDetail;
    }
}
