/*
 * Login request body that Gson serializes, carrying app and device data, location and credentials.
 * Most keys are camelCase, but GcmRegid and Source are capitalized, so those spellings cannot be
 * normalized without changing the JSON.
 */
package com.normelix.HelloFinSurv.model;

import com.google.gson.annotations.SerializedName;

public class LegacyHpLoginRequest {
    @SerializedName("appChannel")
    private String appChannel;
    @SerializedName("appVersion")
    private String appVersion;
    /**
     * Boxed Doubles, so location can be left null; a primitive would default to 0.0.
     */
    @SerializedName("latitude")
    private Double latitude;
    @SerializedName("longitude")
    private Double longitude;
    @SerializedName("msisdn")
    private String msisdn;
    @SerializedName("password")
    private String password;
    /**
     * platform defaults to Android and GcmRegid to an empty string unless a setter replaces them,
     * so both keys hold a value even if never set.
     */
    @SerializedName("platform")
    private String platform = "Android";
    @SerializedName("GcmRegid")
    private String GcmRegid = "";
    @SerializedName("Source")
    private String source;

    public String getAppChannel() {
        return appChannel;
    }

    public String getAppVersion() {
        return appVersion;
    }

    public String getGcmRegid() {
        return GcmRegid;
    }

    public Double getLatitude() {
        return latitude;
    }

    public Double getLongitude() {
        return longitude;
    }

    public String getMsisdn() {
        return msisdn;
    }

    public String getPassword() {
        return password;
    }

    public String getPlatform() {
        return platform;
    }

    public String getSource() {
        return source;
    }

    public void setAppChannel(String appChannel) {
        this.appChannel = appChannel;
    }

    public void setAppVersion(String appVersion) {
        this.appVersion = appVersion;
    }

    public void setGcmRegid(String gcmRegid) {
        // No this. is needed because the field name is capitalized, so the parameter does not
        // shadow it.
        GcmRegid = gcmRegid;
    }

    public void setLatitude(Double latitude) {
        this.latitude = latitude;
    }

    public void setLongitude(Double longitude) {
        this.longitude = longitude;
    }

    public void setMsisdn(String msisdn) {
        this.msisdn = msisdn;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    public void setPlatform(String platform) {
        this.platform = platform;
    }

    public void setSource(String source) {
        this.source = source;
    }
}
