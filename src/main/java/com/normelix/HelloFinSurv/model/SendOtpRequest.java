/*
 * Gson request for sending a one-time password, keyed by msisdn, identity number, identity type
 * and source. It also has optional type, country, nationality code and app version fields.
 */
package com.normelix.HelloFinSurv.model;

import com.google.gson.annotations.SerializedName;

public class SendOtpRequest {

    /**
     * Only "Source" and "Type" have capitalised keys; the other fields go out under their own
     * field names, using Gson's default naming.
     */
    @SerializedName("Source")
    private String source;

    @SerializedName("Type")
    private String type;

    private String countryName;

    private String msisdn;

    private String idType;

    private String idNumber;

    private String nationalityCode;

    private String appVersion;

    /**
     * The constructor fills only msisdn, idNumber, idType and source. Type, countryName,
     * nationalityCode and appVersion stay null until their setters run, so a default Gson instance
     * omits them. Note that the parameters put idNumber before idType.
     */
    public SendOtpRequest(String msisdn,String idNumber,String idType, String source){
        this.msisdn = msisdn;
        this.idNumber = idNumber;
        this.idType = idType;
        this.source = source;

    }

    public String getAppVersion() {
        return appVersion;
    }

    public String getCountryName() {
        return countryName;
    }

    public String getIdNumber() {
        return idNumber;
    }

    public String getIdType() {
        return idType;
    }

    public String getMsisdn() {
        return msisdn;
    }

    public String getNationalityCode() {
        return nationalityCode;
    }

    public String getSource() {
        return source;
    }

    public String getType() {
        return type;
    }

    public void setAppVersion(String appVersion) {
        this.appVersion = appVersion;
    }

    public void setCountryName(String countryName) {
        this.countryName = countryName;
    }

    public void setIdNumber(String idNumber) {
        this.idNumber = idNumber;
    }

    public void setIdType(String idType) {
        this.idType = idType;
    }

    public void setMsisdn(String msisdn) {
        this.msisdn = msisdn;
    }

    public void setNationalityCode(String nationalityCode) {
        this.nationalityCode = nationalityCode;
    }

    public void setSource(String source) {
        this.source = source;
    }

    public void setType(String type) {
        this.type = type;
    }
}
