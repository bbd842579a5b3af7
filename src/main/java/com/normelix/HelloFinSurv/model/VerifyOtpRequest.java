/*
 * Outgoing OTP verification payload. The constructor sets the phone number and code, and the
 * token, source and app version are added by setters before Gson serializes it.
 */
package com.normelix.HelloFinSurv.model;

import com.google.gson.annotations.SerializedName;

public class VerifyOtpRequest {

    private String msisdn;
    private String otp;

    @SerializedName("AccessToken")
    private String accessToken;

    @SerializedName("Source")
    private String source;

    private String appVersion;


    /**
     * Only msisdn and otp are set here. Access token, source and app version stay null until set,
     * and Gson's default settings leave null fields out of the output.
     */
    public VerifyOtpRequest(String msisdn, String otp) {
        this.msisdn = msisdn;
        this.otp = otp;
    }

    public String getAccessToken() {
        return accessToken;
    }

    public String getAppVersion() {
        return appVersion;
    }

    public String getMsisdn() {
        return msisdn;
    }

    public String getOtp() {
        return otp;
    }

    public String getSource() {
        return source;
    }

    public void setAccessToken(String accessToken) {
        this.accessToken = accessToken;
    }

    public void setAppVersion(String appVersion) {
        this.appVersion = appVersion;
    }

    public void setMsisdn(String msisdn) {
        this.msisdn = msisdn;
    }

    public void setOtp(String otp) {
        this.otp = otp;
    }

    public void setSource(String source) {
        this.source = source;
    }
}
