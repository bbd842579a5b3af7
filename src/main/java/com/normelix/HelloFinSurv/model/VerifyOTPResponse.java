/*
 * Gson-mapped reply to an OTP check, carrying a numeric response code, the attempt count and a
 * detail message.
 */
package com.normelix.HelloFinSurv.model;

import com.google.gson.annotations.SerializedName;

public class VerifyOTPResponse {

    /**
     * Primitive int, so a missing key reads as 0. A non-numeric value in the JSON makes Gson fail
     * the parse.
     */
    @SerializedName("ResponseCode")
    private int responseCode;

    /**
     * Attempt count from the "OTPAttempts" key. It defaults to 0 when absent.
     */
    @SerializedName("OTPAttempts")
    private int otpAttempts;

    @SerializedName("ResponseDetail")
    private String responseDetail;

    public int getOtpAttempts() {
        return otpAttempts;
    }

    public int getResponseCode() {
        return responseCode;
    }

    public String getResponseDetail() {
        return responseDetail;
    }

    public void setOtpAttempts(int otpAttempts) {
        this.otpAttempts = otpAttempts;
    }

    public void setResponseCode(int responseCode) {
        this.responseCode = responseCode;
    }

    public void setResponseDetail(String responseDetail) {
        this.responseDetail = responseDetail;
    }
}
