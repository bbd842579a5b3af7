/*
 * Carries the occupation variant of a source-of-funds self-declaration as a Gson request. It holds
 * credentials, an employment type id, a self-owned-business flag, the employer's name and contact,
 * an occupation, a six-part employer address and an amount. It implements
 * ISOFSelfDeclarationRequest, and getSourceOfFunds is marked as its override. The access token,
 * client id and source accessors have the same names that the employer-description request
 * overrides. Every member is a plain stored value with no checks.
 */
package com.normelix.HelloFinSurv.model;

import com.google.gson.annotations.SerializedName;

public class SOFSelfDeclarationOccupationRequest implements ISOFSelfDeclarationRequest {
    @SerializedName("accessToken")
    private String accessToken;

    @SerializedName("clientId")
    private String clientId;

    @SerializedName("source")
    private String source;

    /**
     * Unlike the int child-type id in the employer-description request, this id is a string. An
     * unset value is therefore null and is left out by a default Gson instance, instead of being
     * sent as 0.
     */
    @SerializedName("fkHelloEmploymentTypeID")
    private String fkHelloEmploymentTypeID;

    /**
     * This int flag accepts any integer, and if it is never set it is serialised as 0.
     */
    @SerializedName("selfOwnedBusiness")
    private int selfOwnedBusiness;

    /**
     * Here the employer name and contact go out under keys that start with "business", while the
     * employer-description request writes them as "employerName" and "employerContactNumber". The
     * two classes therefore produce different JSON for the same data.
     */
    @SerializedName("businessEmployerName")
    private String employerName;

    @SerializedName("businessEmployerContactNumber")
    private String employerContactNumber;

    /**
     * The Java field is named occupation, but the JSON key is "employmentOccupation", the same key
     * the employer-description request uses.
     */
    @SerializedName("employmentOccupation")
    private String occupation;

    @SerializedName("businessEmployerStreetNumber")
    private String businessEmpStreetNumber;

    @SerializedName("businessEmployerStreetName")
    private String businessEmployerStreetName;

    @SerializedName("businessEmployerSuburb")
    private String businessEmployerSuburb;

    @SerializedName("businessEmployerCity")
    private String businessEmployerCity;

    @SerializedName("businessEmployerPostalCode")
    private String businessEmployerPostalCode;

    @SerializedName("businessEmployerProvince")
    private String businessEmployerProvince;

    /**
     * The key is capitalised, "Amount", and the value is text, as in the employer-description
     * request.
     */
    @SerializedName("Amount")
    private String amount;

    /**
     * Unlike in the employer-description request, this key is named explicitly, so it does not
     * depend on the Gson naming policy.
     */
    @SerializedName("sourceOfFunds")
    private String sourceOfFunds;

    /**
     * Getters and Setters
     */

    public String getAccessToken() {
        return accessToken;
    }

    public void setAccessToken(String accessToken) {
        this.accessToken = accessToken;
    }

    public String getClientId() {
        return clientId;
    }

    public void setClientId(String clientId) {
        this.clientId = clientId;
    }

    public String getSource() {
        return source;
    }

    public void setSource(String source) {
        this.source = source;
    }

    public String getFkHelloEmploymentTypeID() {
        return fkHelloEmploymentTypeID;
    }

    public void setFkHelloEmploymentTypeID(String fkHelloEmploymentTypeID) {
        this.fkHelloEmploymentTypeID = fkHelloEmploymentTypeID;
    }

    public int getSelfOwnedBusiness() {
        return selfOwnedBusiness;
    }

    public void setSelfOwnedBusiness(int selfOwnedBusiness) {
        this.selfOwnedBusiness = selfOwnedBusiness;
    }

    public String getEmployerName() {
        return employerName;
    }

    public void setEmployerName(String employerName) {
        this.employerName = employerName;
    }

    public String getEmployerContactNumber() {
        return employerContactNumber;
    }

    public void setEmployerContactNumber(String employerContactNumber) {
        this.employerContactNumber = employerContactNumber;
    }

    public String getOccupation() {
        return occupation;
    }

    public void setOccupation(String occupation) {
        this.occupation = occupation;
    }

    public String getBusinessEmpStreetNumber() {
        return businessEmpStreetNumber;
    }

    public void setBusinessEmpStreetNumber(String businessEmpStreetNumber) {
        this.businessEmpStreetNumber = businessEmpStreetNumber;
    }

    public String getBusinessEmployerStreetName() {
        return businessEmployerStreetName;
    }

    public void setBusinessEmployerStreetName(String businessEmployerStreetName) {
        this.businessEmployerStreetName = businessEmployerStreetName;
    }

    public String getBusinessEmployerSuburb() {
        return businessEmployerSuburb;
    }

    public void setBusinessEmployerSuburb(String businessEmployerSuburb) {
        this.businessEmployerSuburb = businessEmployerSuburb;
    }

    public String getBusinessEmployerCity() {
        return businessEmployerCity;
    }

    public void setBusinessEmployerCity(String businessEmployerCity) {
        this.businessEmployerCity = businessEmployerCity;
    }

    public String getBusinessEmployerPostalCode() {
        return businessEmployerPostalCode;
    }

    public void setBusinessEmployerPostalCode(String businessEmployerPostalCode) {
        this.businessEmployerPostalCode = businessEmployerPostalCode;
    }

    public String getBusinessEmployerProvince() {
        return businessEmployerProvince;
    }

    public void setBusinessEmployerProvince(String businessEmployerProvince) {
        this.businessEmployerProvince = businessEmployerProvince;
    }

    public String getAmount() {
        return amount;
    }

    public void setAmount(String amount) {
        this.amount = amount;
    }

    @Override
    public String getSourceOfFunds() {
        return sourceOfFunds;
    }

    public void setSourceOfFunds(String sourceOfFunds) {
        this.sourceOfFunds = sourceOfFunds;
    }
}
