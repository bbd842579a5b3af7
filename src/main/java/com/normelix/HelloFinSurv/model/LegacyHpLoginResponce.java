/*
 * Holds a decoded login reply: each @SerializedName gives the exact, case-sensitive JSON key a
 * field is filled from, so "AccessToken" and "accessToken" are different keys. Every field is a
 * String, Boolean or Integer wrapper, so a key missing from the reply leaves that field null
 * rather than false or 0. The getters and setters only read and write their fields, with no
 * validation and no required call order.
 */
package com.normelix.HelloFinSurv.model;

import com.google.gson.annotations.SerializedName;

public class LegacyHpLoginResponce {

    /**
     * Both the key and the field start upper-case. Renaming the field is harmless, but changing
     * the annotation string breaks the mapping to the reply.
     */
    @SerializedName("AccessToken")
    private String AccessToken;
    /**
     * This is a Boolean wrapper, so it is null when the reply omits it, and unboxing
     * getBoolNewIMEI() into a boolean then throws NullPointerException.
     */
    @SerializedName("BoolNewIMEI")
    private Boolean BoolNewIMEI;

    @SerializedName("CustomerIsoCountryCode")
    private String CustomerIsoCountryCode;
    /**
     * IdType, Linked and OptedInHPRewards are Integer, so an absent key yields null rather than 0.
     */
    @SerializedName("IdType")
    private Integer IdType;
    @SerializedName("Linked")
    private Integer Linked;
    @SerializedName("NoBeneficiary")
    private String NoBeneficiary;
    @SerializedName("OptedInHPRewards")
    private Integer OptedInHPRewards;
    /**
     * Priority and NoBeneficiary are kept as raw Strings here, whereas LoginResponse holds its
     * priority and noBeneficiary as int.
     */
    @SerializedName("Priority")
    private String Priority;
    @SerializedName("ResponseAppUpdate")
    private String ResponseAppUpdate;
    /**
     * ResponseCode, ResponseDetail and ResponseMsg are stored as sent, and nothing in this class
     * interprets them.
     */
    @SerializedName("ResponseCode")
    private String ResponseCode;
    @SerializedName("ResponseDetail")
    private String ResponseDetail;
    @SerializedName("ResponseMsg")
    private String ResponseMsg;
    /**
     * From here on the Java field names are lower camel case while some keys start upper-case; the
     * annotation, not the field name, decides the key.
     */
    @SerializedName("CallCenterNo")
    private String callCenterNo;
    @SerializedName("CustomerId")
    private String customerId;
    @SerializedName("CustomerName")
    private String customerName;
    @SerializedName("isFullFica")
    private Boolean isFullFica;
    @SerializedName("signupRewardPopupPending")
    private Boolean signupRewardPopupPending;
    private String cutomerMSISDN;
    @SerializedName("customerAccountStatus")
    private Boolean customerAccountStatus;
    @SerializedName("hgId")
    private String hgId;
    /**
     * It is accessed through getBankingCustomer and setBankingCustomer, which drop the "is" prefix
     * that the field and its key both use.
     */
    @SerializedName("isBankingCustomer")
    private Boolean isBankingCustomer;
    @SerializedName("ResponseNotOptedInHMCustomer")
    private String responseNotOptedInHMCustomer;
    /**
     * An Integer that is null when absent; nothing in this class checks that it is positive.
     */
    @SerializedName("maxFileSizeMB")
    private Integer maxFileSizeMB;
    @SerializedName("sofDocsUploaded")
    private Boolean sofDocsUploaded;

    public String getAccessToken() {
        return AccessToken;
    }

    public Boolean getBankingCustomer() {
        return isBankingCustomer;
    }

    public Boolean getBoolNewIMEI() {
        return BoolNewIMEI;
    }

    public String getCallCenterNo() {
        return callCenterNo;
    }

    public Boolean getCustomerAccountStatus() {
        return customerAccountStatus;
    }

    public String getCustomerId() {
        return customerId;
    }

    public String getCustomerIsoCountryCode() {
        return CustomerIsoCountryCode;
    }

    public String getCustomerName() {
        return customerName;
    }

    /**
     * Returns the value read under the unannotated key, or one given to setCutomerMSISDN, and null
     * if neither happened.
     */
    public String getCutomerMSISDN() {

        return cutomerMSISDN;

    }

    public String getHgId() {
        return hgId;
    }

    public Integer getIdType() {
        return IdType;
    }

    /**
     * Keeps the "Is" that getBankingCustomer drops, and likewise returns null when the key was
     * absent.
     */
    public Boolean getIsFullFica() {
        return isFullFica;
    }

    public Boolean getSignupRewardPopupPending() {
        return signupRewardPopupPending;
    }

    public Integer getLinked() {
        return Linked;
    }

    public Integer getMaxFileSizeMB() {
        return maxFileSizeMB;
    }

    public String getNoBeneficiary() {
        return NoBeneficiary;
    }

    public Integer getOptedInHPRewards() {
        return OptedInHPRewards;
    }

    public String getPriority() {
        return Priority;
    }

    public String getResponseAppUpdate() {
        return ResponseAppUpdate;
    }

    public String getResponseCode() {
        return ResponseCode;
    }

    public String getResponseDetail() {
        return ResponseDetail;
    }

    public String getResponseMsg() {
        return ResponseMsg;
    }

    public String getResponseNotOptedInHMCustomer() {
        return responseNotOptedInHMCustomer;
    }

    public Boolean getSofDocsUploaded() {
        return sofDocsUploaded;
    }

    /**
     * Each setter writes its field directly with no checks, and null is accepted and stored.
     */
    public void setAccessToken(String accessToken) {
        AccessToken = accessToken;
    }

    public void setBankingCustomer(Boolean bankingCustomer) {
        isBankingCustomer = bankingCustomer;
    }

    public void setBoolNewIMEI(Boolean boolNewIMEI) {
        BoolNewIMEI = boolNewIMEI;
    }

    public void setCallCenterNo(String callCenterNo) {
        this.callCenterNo = callCenterNo;
    }

    public void setCustomerAccountStatus(Boolean customerAccountStatus) {
        this.customerAccountStatus = customerAccountStatus;
    }

    public void setCustomerId(String customerId) {
        this.customerId = customerId;
    }

    public void setCustomerIsoCountryCode(String customerIsoCountryCode) {
        CustomerIsoCountryCode = customerIsoCountryCode;
    }

    public void setCustomerName(String customerName) {
        this.customerName = customerName;
    }

    public void setCutomerMSISDN(String cutomerMSISDN) {
        this.cutomerMSISDN = cutomerMSISDN;
    }

    public void setHgId(String hgId) {
        this.hgId = hgId;
    }

    public void setIdType(Integer idType) {
        IdType = idType;
    }

    public void setIsFullFica(Boolean fullFica) {
        isFullFica = fullFica;
    }

    public void setLinked(Integer linked) {
        Linked = linked;
    }

    public void setMaxFileSizeMB(Integer maxFileSizeMB) {
        this.maxFileSizeMB = maxFileSizeMB;
    }

    public void setNoBeneficiary(String noBeneficiary) {
        NoBeneficiary = noBeneficiary;
    }

    public void setOptedInHPRewards(Integer optedInHPRewards) {
        OptedInHPRewards = optedInHPRewards;
    }

    public void setPriority(String priority) {
        Priority = priority;
    }

    public void setResponseAppUpdate(String responseAppUpdate) {
        ResponseAppUpdate = responseAppUpdate;
    }

    public void setResponseCode(String responseCode) {
        ResponseCode = responseCode;
    }

    public void setResponseDetail(String responseDetail) {
        ResponseDetail = responseDetail;
    }

    public void setResponseMsg(String responseMsg) {
        ResponseMsg = responseMsg;
    }

    public void setResponseNotOptedInHMCustomer(String responseNotOptedInHMCustomer) {
        this.responseNotOptedInHMCustomer = responseNotOptedInHMCustomer;
    }

    public void setSofDocsUploaded(Boolean sofDocsUploaded) {
        this.sofDocsUploaded = sofDocsUploaded;
    }


}
