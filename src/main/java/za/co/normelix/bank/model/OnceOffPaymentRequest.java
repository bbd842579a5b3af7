/*
 * Carries the fields a client sends to request a once-off payment, mapped to JSON by Gson under
 * the key in each @SerializedName. Beyond the beneficiary details it adds a source account, a
 * notification type and a nonce. It defines no equals, hashCode or toString, so two requests
 * compare by identity and print as the default Object text.
 */
package za.co.normelix.bank.model;

import com.google.gson.annotations.SerializedName;

public class OnceOffPaymentRequest {
    /**
     * The account type is a plain int, not the enum declared in this class; its 0 default remains
     * when the JSON lacks the key, so a missing value and an explicit 0 cannot be told apart.
     */
    @SerializedName("beneficiaryAccountType")
    private int beneficiaryAccountType = 0;
    @SerializedName("beneficiaryAccountNumber")
    private String beneficiaryAccountNumber = null;
    @SerializedName("beneficiaryBankCode")
    private String beneficiaryBankCode = null;
    @SerializedName("beneficiaryBranchCode")
    private String beneficiaryBranchCode = null;
    @SerializedName("beneficiaryName")
    private String beneficiaryName = null;
    @SerializedName("beneficiaryMsisdn")
    private String beneficiaryMsisdn = null;
    @SerializedName("beneficiaryEmail")
    private String beneficiaryEmail = null;
    @SerializedName("beneficiaryReference")
    private String beneficiaryReference = null;
    @SerializedName("ownReference")
    private String ownReference = null;
    /**
     * Amounts are Float here, so a value such as 0.1 is held as the nearest binary float and,
     * unlike the BigDecimal amounts of OnceOffPayment, carries no decimal scale.
     */
    @SerializedName("amount")
    private Float amount = null;
    @SerializedName("feeAmount")
    private Float feeAmount = null;
    @SerializedName("fromAccount")
    private String fromAccount = null;
    @SerializedName("notificationType")
    private String notificationType = null;
    /**
     * The nonce is an opaque string; nothing in this class generates or checks it.
     */
    @SerializedName("nonce")
    private String nonce = null;

    /**
     * Same four constant names as the enum in OnceOffPayment but a separate type, so values cannot
     * be assigned between the two without mapping by name or ordinal.
     */
    public enum BeneficiaryAccountTypeEnum {
        Current,
        Savings,
        Transimission,
        Bonds,
    }

    public Float getAmount() {
        return amount;
    }

    public String getBeneficiaryAccountNumber() {
        return beneficiaryAccountNumber;
    }

    /**
     * Get beneficiaryAccountType
     * 
     * @return beneficiaryAccountType
     **/

    public int getBeneficiaryAccountType() {
        return beneficiaryAccountType;
    }

    public String getBeneficiaryBankCode() {
        return beneficiaryBankCode;
    }

    public String getBeneficiaryBranchCode() {
        return beneficiaryBranchCode;
    }

    public String getBeneficiaryEmail() {
        return beneficiaryEmail;
    }

    /**
     * Get beneficiaryMsisdn
     * 
     * @return beneficiaryMsisdn
     **/

    public String getBeneficiaryMsisdn() {
        return beneficiaryMsisdn;
    }

    public String getBeneficiaryName() {
        return beneficiaryName;
    }

    /**
     * Get beneficiaryReference
     * 
     * @return beneficiaryReference
     **/

    public String getBeneficiaryReference() {
        return beneficiaryReference;
    }

    public Float getFeeAmount() {
        return feeAmount;
    }

    /**
     * Get fromAccount
     * 
     * @return fromAccount
     **/

    public String getFromAccount() {
        return fromAccount;
    }

    /**
     * Get nonce
     * 
     * @return nonce
     **/

    public String getNonce() {
        return nonce;
    }

    public String getNotificationType() {
        return notificationType;
    }

    /**
     * Get ownReference
     * 
     * @return ownReference
     **/

    public String getOwnReference() {
        return ownReference;
    }

    public void setAmount(Float amount) {
        this.amount = amount;
    }

    public void setBeneficiaryAccountNumber(String beneficiaryAccountNumber) {
        this.beneficiaryAccountNumber = beneficiaryAccountNumber;
    }

    /**
     * Accepts any int; no range check ties it to the enum's ordinals 0 to 3.
     */
    public void setBeneficiaryAccountType(int beneficiaryAccountType) {
        this.beneficiaryAccountType = beneficiaryAccountType;
    }

    public void setBeneficiaryBankCode(String beneficiaryBankCode) {
        this.beneficiaryBankCode = beneficiaryBankCode;
    }

    public void setBeneficiaryBranchCode(String beneficiaryBranchCode) {
        this.beneficiaryBranchCode = beneficiaryBranchCode;
    }

    public void setBeneficiaryEmail(String beneficiaryEmail) {
        this.beneficiaryEmail = beneficiaryEmail;
    }

    public void setBeneficiaryMsisdn(String beneficiaryMsisdn) {
        this.beneficiaryMsisdn = beneficiaryMsisdn;
    }

    public void setBeneficiaryName(String beneficiaryName) {
        this.beneficiaryName = beneficiaryName;
    }

    public void setBeneficiaryReference(String beneficiaryReference) {
        this.beneficiaryReference = beneficiaryReference;
    }

    public void setFeeAmount(Float feeAmount) {
        this.feeAmount = feeAmount;
    }

    public void setFromAccount(String fromAccount) {
        this.fromAccount = fromAccount;
    }

    public void setNonce(String nonce) {
        this.nonce = nonce;
    }

    public void setNotificationType(String notificationType) {
        this.notificationType = notificationType;
    }

    public void setOwnReference(String ownReference) {
        this.ownReference = ownReference;
    }
}
