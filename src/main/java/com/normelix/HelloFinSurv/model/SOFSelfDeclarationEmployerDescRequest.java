/*
 * Carries a source-of-funds self-declaration as a Gson request. It holds client credentials, a
 * sub-document child type, a proof description, and the employer's name, contact and occupation.
 * It also holds the employer's address split into six parts, and an amount. It implements
 * ISOFSelfDeclarationRequest, and its access token, client id, source and source of funds
 * accessors are marked with @Override, so code can read those four through the interface without
 * knowing which request class it holds. Every field is a plain stored value with a matching getter
 * and setter and no validation.
 */
package com.normelix.HelloFinSurv.model;

import com.google.gson.annotations.SerializedName;

public class SOFSelfDeclarationEmployerDescRequest implements ISOFSelfDeclarationRequest {

    /**
     * A default Gson instance leaves out fields that are null, so unset strings are missing from
     * the JSON rather than sent as null.
     */
    @SerializedName("accessToken")
    private String accessToken;

    @SerializedName("clientId")
    private String clientId;

    @SerializedName("source")
    private String source;

    /**
     * Being an int, this is always written to JSON. If it is never set it goes out as 0, which the
     * receiver cannot tell apart from an explicit 0.
     */
    @SerializedName("fkHelloSubDocChildTypeID")
    private int fkHelloSubDocChildTypeID;

    @SerializedName("descriptionProof")
    private String descriptionProof;

    @SerializedName("employerName")
    private String employerName;

    @SerializedName("employerContactNumber")
    private String employerContactNumber;

    @SerializedName("employmentOccupation")
    private String employmentOccupation;

    /**
     * The six address fields have Java names that start with "business", but their JSON keys start
     * with "employer"; for example, businessEmployerCity is written as "employerCity". Renaming a
     * Java field does not change the wire format, but editing the annotation does.
     */
    @SerializedName("employerStreetNumber")
    private String businessEmpStreetNumber;

    @SerializedName("employerStreetName")
    private String businessEmployerStreetName;

    @SerializedName("employerSuburb")
    private String businessEmployerSuburb;

    @SerializedName("employerCity")
    private String businessEmployerCity;

    @SerializedName("employerPostalCode")
    private String businessEmployerPostalCode;

    @SerializedName("employerProvince")
    private String businessEmployerProvince;

    /**
     * This JSON key is capitalised, "Amount", unlike the other keys, and the value is text rather
     * than a number.
     */
    @SerializedName("Amount")
    private String amount;

    private String sourceOfFunds;


    /**
     * Getters and Setters
     */

    @Override
    public String getAccessToken() {
        return accessToken;
    }

    public void setAccessToken(String accessToken) {
        this.accessToken = accessToken;
    }

    @Override
    public String getClientId() {
        return clientId;
    }

    public void setClientId(String clientId) {
        this.clientId = clientId;
    }

    @Override
    public String getSource() {
        return source;
    }

    public void setSource(String source) {
        this.source = source;
    }

    public int getFkHelloSubDocChildTypeID() {
        return fkHelloSubDocChildTypeID;
    }

    public void setFkHelloSubDocChildTypeID(int fkHelloSubDocChildTypeID) {
        this.fkHelloSubDocChildTypeID = fkHelloSubDocChildTypeID;
    }

    public String getDescriptionProof() {
        return descriptionProof;
    }

    public void setDescriptionProof(String descriptionProof) {
        this.descriptionProof = descriptionProof;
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

    public String getEmploymentOccupation() {
        return employmentOccupation;
    }

    public void setEmploymentOccupation(String employmentOccupation) {
        this.employmentOccupation = employmentOccupation;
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
