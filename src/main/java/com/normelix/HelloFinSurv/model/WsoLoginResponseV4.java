/*
 * Gson model for a version 4 login response: a status code, a message and a nested Data object
 * holding the customer's profile, flags and tokens, with HelloCustomer and Token nested inside
 * Data. Gson fills fields by reflection, matching the exact, case-sensitive keys in each
 * @SerializedName, so the setters are not used in parsing and serve only code that builds or edits
 * a response. Primitive fields fall back to 0 or false when a key is missing or null, while
 * wrapper fields stay null. The JSON key and the field name can differ, so renaming a field is
 * harmless but changing an annotation string breaks parsing.
 */
package com.normelix.HelloFinSurv.model;

import com.google.gson.annotations.SerializedName;

public class WsoLoginResponseV4 {

    /**
     * A primitive int, so a body with no "code" key, or a null one, reads as 0 and can't be told
     * apart from a real 0.
     */
    @SerializedName("code")
    private int code;

    /**
     * Left null when the "data" key is missing or null, so callers must check it before reading
     * any profile field.
     */
    @SerializedName("data")
    private Data data;

    @SerializedName("message")
    private String message;

    private String msisdn;

    public int getCode() {
        return code;
    }

    public Data getData() {
        return data;
    }

    public String getMessage() {
        return message;
    }

    public String getMsisdn() {
        return msisdn;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public void setData(Data data) {
        this.data = data;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public void setMsisdn(String msisdn) {
        this.msisdn = msisdn;
    }

    /**
     * Holds the profile block under "data". The field types decide how missing keys read: the int
     * and boolean fields fall back to 0 or false, but the Boolean fields stay null. For example,
     * an absent "appUpdate" gives null from getAppUpdate(), while an absent "isFullFica" gives
     * false from isFullFica().
     */
    public class Data {

        @SerializedName("accessToken")
        private String accessToken;
        @SerializedName("appUpdate")
        private Boolean appUpdate;
        @SerializedName("callCenterNo")
        private String callCenterNo;
        @SerializedName("customerAccountStatus")
        private Boolean customerAccountStatus;
        @SerializedName("customerEmail")
        private String customerEmail;
        /**
         * A Boolean wrapper, so this flag can be true, false or null, and null means the key was
         * missing or null.
         */
        @SerializedName("customerHasAcceptedMalaichaTnC")
        private Boolean customerHasAcceptedMalaichaTnC;
        @SerializedName("customerIso2CountryCode")
        private String customerIso2CountryCode;
        @SerializedName("customerName")
        private String customerName;
        @SerializedName("dealGroup")
        private int dealGroup;
        @SerializedName("employeeName")
        private String employeeName;
        @SerializedName("employeeSurName")
        private String employeeSurName;
        /**
         * The key "fICALite" must keep this exact mixed case, because Gson's key matching is
         * case-sensitive.
         */
        @SerializedName("fICALite")
        private int fICALite;
        @SerializedName("helloCustomer")
        private HelloCustomer helloCustomer;
        @SerializedName("helloCustomerId")
        private int helloCustomerId;
        @SerializedName("helloPaisaActiveBeneficiary")
        private int helloPaisaActiveBeneficiary;
        /**
         * The field name keeps the capital H of its key "HgAgentId", unlike the hgId and hpId
         * fields below.
         */
        @SerializedName("HgAgentId")
        private String HgAgentId;
        /**
         * The keys "HgId" and "HpId" start with capitals, but their fields are lowercase; only the
         * annotation strings have to match the JSON.
         */
        @SerializedName("HgId")
        private String hgId;
        @SerializedName("HpId")
        private String hpId;
        @SerializedName("idType")
        private int idType;
        /**
         * Primitive booleans: an absent key reads as false, which calling code can't tell apart
         * from an explicit false.
         */
        @SerializedName("isBankingCustomer")
        private boolean isBankingCustomer;
        @SerializedName("isFullFica")
        private boolean isFullFica;
        @SerializedName("linked")
        private int linked;
        @SerializedName("linkedToApp")
        private int linkedToApp;
        @SerializedName("malaichaTnC")
        private String malaichaTnC;
        @SerializedName("maxFileSizeMB")
        private int maxFileSizeMB;
        /**
         * The key is all capitals ("OTPVerificationRequired"), while the field is camel case; this
         * Boolean stays null when the key is absent.
         */
        @SerializedName("OTPVerificationRequired")
        private Boolean otpVerificationRequired;
        @SerializedName("optedInHPRewardsId")
        private int optedInHPRewardsId;
        @SerializedName("personalMsisdn")
        private String personalMsisdn;
        @SerializedName("priority")
        private int priority;
        @SerializedName("responseAppUpdate")
        private String responseAppUpdate;
        @SerializedName("sofDocsUploaded")
        private Boolean sofDocsUploaded;
        /**
         * The nested object under the "ecommerceAPI" key is parsed into Token, which holds its
         * expiry date and JWT; the field and its getter are named token, not after the key.
         */
        @SerializedName("ecommerceAPI")
        private Token token;
        @SerializedName("verifiedUser")
        private int verifiedUser;
        @SerializedName("warehouseId")
        private int wareHouseId;


        public String getAccessToken() {
            return accessToken;
        }

        public Boolean getAppUpdate() {
            return appUpdate;
        }

        public String getCallCenterNo() {
            return callCenterNo;
        }

        public Boolean getCustomerAccountStatus() {
            return customerAccountStatus;
        }

        public String getCustomerEmail() {
            return customerEmail;
        }

        public Boolean getCustomerHasAcceptedMalaichaTnC() {
            return customerHasAcceptedMalaichaTnC;
        }

        public String getCustomerIso2CountryCode() {
            return customerIso2CountryCode;
        }

        public String getCustomerName() {
            return customerName;
        }

        public int getDealGroup() {
            return dealGroup;
        }

        public String getEmployeeName() {
            return employeeName;
        }

        public String getEmployeeSurName() {
            return employeeSurName;
        }

        public int getfICALite() {
            return fICALite;
        }

        public HelloCustomer getHelloCustomer() {
            return helloCustomer;
        }

        public int getHelloCustomerId() {
            return helloCustomerId;
        }

        public int getHelloPaisaActiveBeneficiary() {
            return helloPaisaActiveBeneficiary;
        }

        public String getHgAgentId() {
            return HgAgentId;
        }

        public String getHgId() {
            return hgId;
        }

        public String getHpId() {
            return hpId;
        }

        public int getIdType() {
            return idType;
        }

        /**
         * Gson parses fields, not getters, so this getter name and isFullFica() below don't affect
         * which keys are read.
         */
        public boolean getIsBankingCustomer() {
            return isBankingCustomer;
        }

        public boolean isFullFica() {
            return isFullFica;
        }

        public int getLinked() {
            return linked;
        }

        public int getLinkedToApp() {
            return linkedToApp;
        }

        public String getMalaichaTnC() {
            return malaichaTnC;
        }

        public int getMaxFileSizeMB() {
            return maxFileSizeMB;
        }

        public Boolean getOTPVerificationRequired() {
            return otpVerificationRequired;
        }

        public int getOptedInHPRewardsId() {
            return optedInHPRewardsId;
        }

        public String getPersonalMsisdn() {
            return personalMsisdn;
        }

        public int getPriority() {
            return priority;
        }

        public String getResponseAppUpdate() {
            return responseAppUpdate;
        }

        public Boolean getSofDocsUploaded() {
            return sofDocsUploaded;
        }

        public Token getToken() {
            return token;
        }

        public int getVerifiedUser() {
            return verifiedUser;
        }

        public int getWareHouseId() {
            return wareHouseId;
        }


        public void setAccessToken(String accessToken) {
            this.accessToken = accessToken;
        }

        public void setAppUpdate(Boolean appUpdate) {
            this.appUpdate = appUpdate;
        }

        public void setCallCenterNo(String callCenterNo) {
            this.callCenterNo = callCenterNo;
        }

        public void setCustomerAccountStatus(Boolean customerAccountStatus) {
            this.customerAccountStatus = customerAccountStatus;
        }

        public void setCustomerEmail(String customerEmail) {
            this.customerEmail = customerEmail;
        }

        public void setCustomerHasAcceptedMalaichaTnC(Boolean customerHasAcceptedMalaichaTnC) {
            this.customerHasAcceptedMalaichaTnC = customerHasAcceptedMalaichaTnC;
        }

        public void setCustomerIso2CountryCode(String customerIso2CountryCode) {
            this.customerIso2CountryCode = customerIso2CountryCode;
        }

        public void setCustomerName(String customerName) {
            this.customerName = customerName;
        }

        public void setDealGroup(int dealGroup) {
            this.dealGroup = dealGroup;
        }

        public void setEmployeeName(String employeeName) {
            this.employeeName = employeeName;
        }

        public void setEmployeeSurName(String employeeSurName) {
            this.employeeSurName = employeeSurName;
        }

        public void setfICALite(int fICALite) {
            this.fICALite = fICALite;
        }

        /**
         * Writes the isFullFica field, which is the same field that isFullFica() returns.
         */
        public void setFullFica(boolean fullFica) {
            isFullFica = fullFica;
        }

        public void setHelloCustomer(HelloCustomer helloCustomer) {
            this.helloCustomer = helloCustomer;
        }

        public void setHelloCustomerId(int helloCustomerId) {
            this.helloCustomerId = helloCustomerId;
        }

        public void setHelloPaisaActiveBeneficiary(int helloPaisaActiveBeneficiary) {
            this.helloPaisaActiveBeneficiary = helloPaisaActiveBeneficiary;
        }

        public void setHgAgentId(String HgAgentId) {
            this.HgAgentId = HgAgentId;
        }

        public void setHgId(String hgId) {
            this.hgId = hgId;
        }

        public void setHpId(String hpId) {
            this.hpId = hpId;
        }

        public void setIdType(int idType) {
            this.idType = idType;
        }

        public void setIsBankingCustomer(boolean isBankingCustomer) {
            this.isBankingCustomer = isBankingCustomer;
        }

        public void setLinked(int linked) {
            this.linked = linked;
        }

        public void setLinkedToApp(int linkedToApp) {
            this.linkedToApp = linkedToApp;
        }

        public void setMalaichaTnC(String malaichaTnC) {
            this.malaichaTnC = malaichaTnC;
        }

        public void setMaxFileSizeMB(int maxFileSizeMB) {
            this.maxFileSizeMB = maxFileSizeMB;
        }

        public void setOTPVerificationRequired(Boolean OTPVerificationRequired) {
            this.otpVerificationRequired = OTPVerificationRequired;
        }

        public void setOptedInHPRewardsId(int optedInHPRewardsId) {
            this.optedInHPRewardsId = optedInHPRewardsId;
        }

        public void setPersonalMsisdn(String personalMsisdn) {
            this.personalMsisdn = personalMsisdn;
        }

        public void setPriority(int priority) {
            this.priority = priority;
        }

        public void setResponseAppUpdate(String responseAppUpdate) {
            this.responseAppUpdate = responseAppUpdate;
        }

        public void setSofDocsUploaded(Boolean sofDocsUploaded) {
            this.sofDocsUploaded = sofDocsUploaded;
        }

        public void setToken(Token token) {
            this.token = token;
        }

        public void setVerifiedUser(int verifiedUser) {
            this.verifiedUser = verifiedUser;
        }

        public void setWareHouseId(int wareHouseId) {
            this.wareHouseId = wareHouseId;
        }
    }

    /**
     * Holds the object under "helloCustomer". Unlike Data, it stores helloCustomerId and idType as
     * Integer wrappers. So when "idType" is missing, Data.getIdType() returns 0, but
     * HelloCustomer.getIdType() returns null, and unboxing that null into an int throws a
     * NullPointerException.
     */
    public class HelloCustomer {
        @SerializedName("customerName")
        private String customerName;

        @SerializedName("email")
        private String email;

        @SerializedName("firstName")
        private String firstName;

        @SerializedName("helloCustomerId")
        private Integer helloCustomerId;

        @SerializedName("HgId")
        private String hgId;

        @SerializedName("HpId")
        private String hpId;

        @SerializedName("idType")
        private Integer idType;

        @SerializedName("lastName")
        private String lastName;

        public String getCustomerName() {
            return customerName;
        }

        public String getEmail() {
            return email;
        }

        public String getFirstName() {
            return firstName;
        }

        public Integer getHelloCustomerId() {
            return helloCustomerId;
        }

        public String getHgId() {
            return hgId;
        }

        public String getHpId() {
            return hpId;
        }

        public Integer getIdType() {
            return idType;
        }

        public String getLastName() {
            return lastName;
        }

        public void setCustomerName(String customerName) {
            this.customerName = customerName;
        }

        public void setEmail(String email) {
            this.email = email;
        }

        public void setFirstName(String firstName) {
            this.firstName = firstName;
        }

        public void setHelloCustomerId(Integer helloCustomerId) {
            this.helloCustomerId = helloCustomerId;
        }

        public void setHgId(String hgId) {
            this.hgId = hgId;
        }

        public void setHpId(String hpId) {
            this.hpId = hpId;
        }

        public void setIdType(Integer idType) {
            this.idType = idType;
        }

        public void setLastName(String lastName) {
            this.lastName = lastName;
        }
    }

    /**
     * Holds the "ecommerceAPI" block. expiryDate is kept as the raw string from the server, and no
     * date parsing happens here. The JWT comes from the upper-case "JWT" key and is stored
     * unchanged.
     */
    public class Token {

        @SerializedName("expiryDate")
        private String expiryDate;

        @SerializedName("JWT")
        private String jWT;

        public String getExpiryDate() {
            return expiryDate;
        }

        public String getJWT() {
            return jWT;
        }

        public void setExpiryDate(String expiryDate) {
            this.expiryDate = expiryDate;
        }

        public void setJWT(String jWT) {
            this.jWT = jWT;
        }

    }
}
