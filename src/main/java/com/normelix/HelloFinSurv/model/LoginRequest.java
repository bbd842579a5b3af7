/*
 * Carries the credentials and device data sent at login. Callers set the phone number, password,
 * source and app version, while platform is fixed.
 */
package com.normelix.HelloFinSurv.model;

public class LoginRequest {

    private String msisdn;
    private String password;
    private String source;
    private String appVersion;
    /**
     * Public final and initialised inline, so no instance can change it and getPlatform always
     * returns "Android".
     */
    public final  String platform = "Android";



    /**
     * It has no annotation, so under default Gson naming it is written under the key GcmRegid,
     * capital G included.
     */
    private String GcmRegid;

    public String getAppVersion() {
        return appVersion;
    }

    public String getGcmRegid() {
        return GcmRegid;
    }

    public String getMsisdn() {
        return msisdn;
    }

    public String getPassword() {
        return password;
    }

    public String getSource() {
        return source;
    }

    public void setAppVersion(String appVersion) {
        this.appVersion = appVersion;
    }

    public void setGcmRegid(String gcmRegid) {
        GcmRegid = gcmRegid;
    }

    public void setMsisdn(String msisdn) {
        this.msisdn = msisdn;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    public void setSource(String source) {
        this.source = source;
    }


    public String getPlatform() {
        return platform;
    }
}
