/*
 * Holds a decoded login reply using primitive int and boolean fields, unlike
 * LegacyHpLoginResponce. A key missing from the JSON therefore leaves 0 or false, which cannot be
 * told apart from a real 0 or false. Only referalRewardAmount has an explicit @SerializedName, and
 * every other field is matched under Gson's default naming by its exact field name. Apart from the
 * nested RewardDetails object, all members are plain getters and setters with no checks.
 */
package com.normelix.HelloFinSurv.model;

import com.google.gson.annotations.SerializedName;

public class LoginResponse {


    private String customerId;
    private String customerName;
    private String referalCode;
    private int    idType;
    /**
     * Under default naming the keys are "isFullFica" and "isApproved", "is" included, while the
     * accessors follow the isX/setX bean style.
     */
    private boolean isFullFica;
    private boolean isApproved;
    /**
     * boolNewIMEI and boolMewIMEI are separate keys and separate fields, each with its own
     * accessors; setting one never changes the other.
     */
    private boolean boolNewIMEI;
    private boolean boolMewIMEI;
    private String responseAppUpdate;
    private boolean signupRewardPopupPending;
    private boolean signupRewardPopupApproved;

    /**
     * A nested object filled from the "rewardDetails" key. Unlike the primitives, it stays null
     * when that key is absent.
     */
    private RewardDetails rewardDetails;

    private int signupRewardAmount;
    private int    linked;
    private int    optedInHPRewards;
    private String customerIsoCountryCode;
    /**
     * noBeneficiary and priority are int here, so Gson fails to parse a reply that sends either as
     * a non-numeric string.
     */
    private int    noBeneficiary;
    private String accessToken;

    private int    priority;
    private String callCenterNo;
    private String referalBonusDesc;

    /**
     * totalRewards, signupRewardAmount and referalRewardAmount are plain ints with no sign or
     * range check in this class.
     */
    private int totalRewards;

    public int getTotalRewards() {
        return totalRewards;
    }

    public void setTotalRewards(int totalRewards) {
        this.totalRewards = totalRewards;
    }

    /**
     * The only explicit key in this class: the reply sends it with a capital R, which the field
     * name alone would not match.
     */
    @SerializedName("ReferalRewardAmount")
    private int    referalRewardAmount;


    public String getCustomerId() {
        return customerId;
    }

    public void setCustomerId(String customerId) {
        this.customerId = customerId;
    }

    public String getCustomerName() {
        return customerName;
    }

    public void setCustomerName(String customerName) {
        this.customerName = customerName;
    }

    public String getReferalCode() {
        return referalCode;
    }

    public void setReferalCode(String referalCode) {
        this.referalCode = referalCode;
    }

    public int getIdType() {
        return idType;
    }

    public void setIdType(int idType) {
        this.idType = idType;
    }

    /**
     * Reads the isFullFica field; the matching setter is setFullFica, not setIsFullFica.
     */
    public boolean isFullFica() {
        return isFullFica;
    }

    public void setFullFica(boolean fullFica) {
        isFullFica = fullFica;
    }

    public boolean isApproved() {
        return isApproved;
    }

    public void setApproved(boolean approved) {
        isApproved = approved;
    }

    public boolean isBoolNewIMEI() {
        return boolNewIMEI;
    }

    public void setBoolNewIMEI(boolean boolNewIMEI) {
        this.boolNewIMEI = boolNewIMEI;
    }

    public boolean isBoolMewIMEI() {
        return boolMewIMEI;
    }

    public void setBoolMewIMEI(boolean boolMewIMEI) {
        this.boolMewIMEI = boolMewIMEI;
    }

    public String getResponseAppUpdate() {
        return responseAppUpdate;
    }

    public void setResponseAppUpdate(String responseAppUpdate) {
        this.responseAppUpdate = responseAppUpdate;
    }

    public boolean isSignupRewardPopupPending() {
        return signupRewardPopupPending;
    }

    public void setSignupRewardPopupPending(boolean signupRewardPopupPending) {
        this.signupRewardPopupPending = signupRewardPopupPending;
    }

    public boolean isSignupRewardPopupApproved() {
        return signupRewardPopupApproved;
    }

    public void setSignupRewardPopupApproved(boolean signupRewardPopupApproved) {
        this.signupRewardPopupApproved = signupRewardPopupApproved;
    }

    public RewardDetails getRewardDetails() {
        return rewardDetails;
    }

    public void setRewardDetails(RewardDetails rewardDetails) {
        this.rewardDetails = rewardDetails;
    }

    public int getSignupRewardAmount() {
        return signupRewardAmount;
    }

    /**
     * Like every setter here, it stores the value as given; because the fields are primitives,
     * they can never be set to null.
     */
    public void setSignupRewardAmount(int signupRewardAmount) {
        this.signupRewardAmount = signupRewardAmount;
    }


    public int getLinked() {
        return linked;
    }

    public void setLinked(int linked) {
        this.linked = linked;
    }

    public int getOptedInHPRewards() {
        return optedInHPRewards;
    }

    public void setOptedInHPRewards(int optedInHPRewards) {
        this.optedInHPRewards = optedInHPRewards;
    }

    public String getCustomerIsoCountryCode() {
        return customerIsoCountryCode;
    }

    public void setCustomerIsoCountryCode(String customerIsoCountryCode) {
        this.customerIsoCountryCode = customerIsoCountryCode;
    }

    public int getNoBeneficiary() {
        return noBeneficiary;
    }

    public void setNoBeneficiary(int noBeneficiary) {
        this.noBeneficiary = noBeneficiary;
    }

    public String getAccessToken() {
        return accessToken;
    }

    public void setAccessToken(String accessToken) {
        this.accessToken = accessToken;
    }


    public int getPriority() {
        return priority;
    }

    public void setPriority(int priority) {
        this.priority = priority;
    }

    public String getCallCenterNo() {
        return callCenterNo;
    }

    public void setCallCenterNo(String callCenterNo) {
        this.callCenterNo = callCenterNo;
    }

    public String getReferalBonusDesc() {
        return referalBonusDesc;
    }

    public void setReferalBonusDesc(String referalBonusDesc) {
        this.referalBonusDesc = referalBonusDesc;
    }

    public int getReferalRewardAmount() {
        return referalRewardAmount;
    }

    public void setReferalRewardAmount(int referalRewardAmount) {
        this.referalRewardAmount = referalRewardAmount;
    }


}
