/*
 * Carries the fields of a login call as a Gson-mapped bean: app version, msisdn, password,
 * platform, source and a registration id. It only stores and returns values, and nothing is
 * validated or combined.
 */
package za.co.normelix.bank.model;

import com.google.gson.annotations.SerializedName;

public class HpLoginRequest {


    @SerializedName("appVersion")
    private String appVersion = null;


    @SerializedName("msisdn")
    private String msisdn = null;

    @SerializedName("password")
    private String password = null;

    /**
     * Defaults to "Android" until setPlatform replaces it.
     */
    @SerializedName("platform")
    private String platform = "Android";

    /**
     * Unlike the other keys here, "Source" and "GcmRegid" start with a capital letter. Gson
     * matches keys case-sensitively, so both must stay exactly as written.
     */
    @SerializedName("Source")
    private String source = null;

    /**
     * Starts as an empty string rather than null, and setGcmRegid writes it without this. because
     * its parameter name differs only in case.
     */
    @SerializedName("GcmRegid")
    private String GcmRegid = "";

    /**
     * Gets or Sets AppVersion
     */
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

    public String getPlatform() {
        return platform;
    }

    /**
     * Gets or Sets Source
     */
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

    public void setPlatform(String platform) {
        this.platform = platform;
    }

    public void setSource(String source) {
        this.source = source;
    }




}
