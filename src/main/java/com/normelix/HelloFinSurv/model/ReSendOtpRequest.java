/*
 * Request body for resending an OTP, holding the app version, phone number, source and access
 * token.
 */
package com.normelix.HelloFinSurv.model;

import com.google.gson.annotations.SerializedName;

public class ReSendOtpRequest {


    /**
     * appVersion and msisdn have no annotation, so under default Gson naming their keys are the
     * field names, while source and accessToken are sent as "Source" and "AccessToken".
     */
    private String appVersion;
    private String msisdn;
    @SerializedName("Source")
    private String source;
    @SerializedName("AccessToken")
    private String accessToken;

    public String getAccessToken() {
        return accessToken;
    }

    public String getAppVersion() {
        return appVersion;
    }

    public String getMsisdn() {
        return msisdn;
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

    public void setSource(String source) {
        this.source = source;
    }
}
