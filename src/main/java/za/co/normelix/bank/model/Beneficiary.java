/*
 * Carries one beneficiary record as mapped by Gson: account and bank details, contact fields,
 * references, the last payment and notification flags, with some JSON keys differing from the Java
 * names. Beside the 18 annotated data fields are two public fields, header and isSection, which
 * only the constructor sets; they let the same type also mark a section entry with a header.
 * equals, hashCode and toString all cover the same 18 data fields and ignore header and isSection.
 * A new data field therefore has to be added to all three.
 */
package za.co.normelix.bank.model;

import com.google.gson.annotations.SerializedName;

public class Beneficiary {

    /**
     * Read and written under the JSON key accountTypeCode, not accountType. It stays null when
     * that key is absent.
     */
    @SerializedName("accountTypeCode")
    private Integer accountType = null;

    @SerializedName("accountNumber")
    private String accountNumber = null;

    @SerializedName("bankCode")
    private String bankCode = null;

    @SerializedName("branchCode")
    private String branchCode = null;

    @SerializedName("email")
    private String email = null;

    @SerializedName("groupName")
    private String groupName = null;

    @SerializedName("beneficiaryId")
    private Long beneficiaryId = null;

    /**
     * Mapped to the JSON key msisdn, while the getter, the setter and toString use the longer Java
     * name.
     */
    @SerializedName("msisdn")
    private String beneficiaryMsisdn = null;

    @SerializedName("beneficiaryName")
    private String beneficiaryName = null;

    @SerializedName("beneficiaryCode")
    private String beneficiaryCode = null;

    @SerializedName("beneficiaryStatus")
    private String beneficiaryStatus = null;

    @SerializedName("beneficiaryType")
    private String beneficiaryType = null;

    @SerializedName("ownReference")
    private String ownReference = null;

    @SerializedName("beneficiaryReference")
    private String beneficiaryReference = null;

    /**
     * Kept as the raw string from JSON; nothing in this class parses it or checks its format.
     */
    @SerializedName("lastPaidDate")
    private String lastPaidDate = null;

    /**
     * Stored as a Float wrapper, so equals goes through Float.equals, which compares bit patterns.
     * NaN matches NaN, but 0.0f and -0.0f do not match.
     */
    @SerializedName("lastPaidAmount")
    private Float lastPaidAmount = null;

    /**
     * This flag and the SMS flag have three states, with null meaning the key was absent. Unboxing
     * a null into a boolean throws NullPointerException.
     */
    @SerializedName("isEmailNotificationOn")
    private Boolean isEmailNotificationOn = null;

    @SerializedName("isSmsNotificationOn")
    private Boolean isSmsNotificationOn = null;

    /**
     * Public and carries no annotation; it takes no part in equals, hashCode or toString.
     */
    public String header;

    /**
     * Marks a section entry rather than a data entry; within this class, only the constructor sets
     * it.
     */
    public boolean isSection;

    /**
     * This is the only declared constructor, so no no-argument constructor exists for callers. It
     * fills just the two section fields and leaves every data field null until setters or
     * deserialization fill it.
     */
    public Beneficiary(boolean isSection, String header){
        this.isSection = isSection;
        this.header = header;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || getClass() != o.getClass()) {
            return false;
        }
        Beneficiary beneficiary = (Beneficiary) o;
        // Compares each of the 18 data fields null-safely in declaration order and stops at the
        // first mismatch. header and isSection are not checked, so two section entries with
        // different headers and no data compare equal.
        return (this.accountType == null ? beneficiary.accountType == null : this.accountType.equals(beneficiary.accountType)) && (this.accountNumber == null ? beneficiary.accountNumber == null : this.accountNumber.equals(beneficiary.accountNumber)) && (this.bankCode == null ? beneficiary.bankCode == null : this.bankCode.equals(beneficiary.bankCode)) && (this.branchCode == null ? beneficiary.branchCode == null : this.branchCode.equals(beneficiary.branchCode)) && (this.email == null ? beneficiary.email == null : this.email.equals(beneficiary.email)) && (this.groupName == null ? beneficiary.groupName == null : this.groupName.equals(beneficiary.groupName)) && (this.beneficiaryId == null ? beneficiary.beneficiaryId == null : this.beneficiaryId.equals(beneficiary.beneficiaryId)) && (this.beneficiaryMsisdn == null ? beneficiary.beneficiaryMsisdn == null : this.beneficiaryMsisdn.equals(beneficiary.beneficiaryMsisdn)) && (this.beneficiaryName == null ? beneficiary.beneficiaryName == null : this.beneficiaryName.equals(beneficiary.beneficiaryName)) && (this.beneficiaryCode == null ? beneficiary.beneficiaryCode == null : this.beneficiaryCode.equals(beneficiary.beneficiaryCode)) && (this.beneficiaryStatus == null ? beneficiary.beneficiaryStatus == null : this.beneficiaryStatus.equals(beneficiary.beneficiaryStatus)) && (this.beneficiaryType == null ? beneficiary.beneficiaryType == null : this.beneficiaryType.equals(beneficiary.beneficiaryType)) && (this.ownReference == null ? beneficiary.ownReference == null : this.ownReference.equals(beneficiary.ownReference)) && (this.beneficiaryReference == null ? beneficiary.beneficiaryReference == null : this.beneficiaryReference.equals(beneficiary.beneficiaryReference)) && (this.lastPaidDate == null ? beneficiary.lastPaidDate == null : this.lastPaidDate.equals(beneficiary.lastPaidDate)) && (this.lastPaidAmount == null ? beneficiary.lastPaidAmount == null : this.lastPaidAmount.equals(beneficiary.lastPaidAmount)) && (this.isEmailNotificationOn == null ? beneficiary.isEmailNotificationOn == null : this.isEmailNotificationOn.equals(beneficiary.isEmailNotificationOn)) && (this.isSmsNotificationOn == null ? beneficiary.isSmsNotificationOn == null : this.isSmsNotificationOn.equals(beneficiary.isSmsNotificationOn));
    }


    public String getAccountNumber() {
        return this.accountNumber;
    }

    public Integer getAccountType() {
        return this.accountType;
    }

    public String getBankCode() {
        return this.bankCode;
    }

    public String getBeneficiaryCode() {
        return this.beneficiaryCode;
    }

    /**
     * Stored as a Long wrapper, which is null when the JSON carried no beneficiaryId.
     */
    public Long getBeneficiaryId() {
        return this.beneficiaryId;
    }

    public String getBeneficiaryMsisdn() {
        return this.beneficiaryMsisdn;
    }

    public String getBeneficiaryName() {
        return this.beneficiaryName;
    }

    public String getBeneficiaryReference() {
        return this.beneficiaryReference;
    }

    public String getBeneficiaryStatus() {
        return this.beneficiaryStatus;
    }

    public String getBeneficiaryType() {
        return this.beneficiaryType;
    }

    public String getBranchCode() {
        return this.branchCode;
    }

    public String getEmail() {
        return this.email;
    }

    public String getGroupName() {
        return this.groupName;
    }

    public Boolean getIsEmailNotificationOn() {
        return this.isEmailNotificationOn;
    }

    public Boolean getIsSmsNotificationOn() {
        return this.isSmsNotificationOn;
    }

    public Float getLastPaidAmount() {
        return this.lastPaidAmount;
    }

    public String getLastPaidDate() {
        return this.lastPaidDate;
    }

    public String getOwnReference() {
        return this.ownReference;
    }

    @Override
    public int hashCode() {
        // Starts from 17 * 31 = 527 plus the accountType hash, then folds in each later field as
        // result * 31 + hash, with a null adding 0. For example, accountType 1 gives 528, and a
        // null accountNumber then gives 528 * 31 = 16368. Overflow wraps silently under int
        // arithmetic. This method must cover the same fields as equals.
        int result = 527 + (this.accountType == null ? 0 : this.accountType.hashCode());
        result = result * 31 + (this.accountNumber == null ? 0 : this.accountNumber.hashCode());
        result = result * 31 + (this.bankCode == null ? 0 : this.bankCode.hashCode());
        result = result * 31 + (this.branchCode == null ? 0 : this.branchCode.hashCode());
        result = result * 31 + (this.email == null ? 0 : this.email.hashCode());
        result = result * 31 + (this.groupName == null ? 0 : this.groupName.hashCode());
        result = result * 31 + (this.beneficiaryId == null ? 0 : this.beneficiaryId.hashCode());
        result = result * 31 + (this.beneficiaryMsisdn == null ? 0 : this.beneficiaryMsisdn.hashCode());
        result = result * 31 + (this.beneficiaryName == null ? 0 : this.beneficiaryName.hashCode());
        result = result * 31 + (this.beneficiaryCode == null ? 0 : this.beneficiaryCode.hashCode());
        result = result * 31 + (this.beneficiaryStatus == null ? 0 : this.beneficiaryStatus.hashCode());
        result = result * 31 + (this.beneficiaryType == null ? 0 : this.beneficiaryType.hashCode());
        result = result * 31 + (this.ownReference == null ? 0 : this.ownReference.hashCode());
        result = result * 31 + (this.beneficiaryReference == null ? 0 : this.beneficiaryReference.hashCode());
        result = result * 31 + (this.lastPaidDate == null ? 0 : this.lastPaidDate.hashCode());
        result = result * 31 + (this.lastPaidAmount == null ? 0 : this.lastPaidAmount.hashCode());
        result = result * 31 + (this.isEmailNotificationOn == null ? 0 : this.isEmailNotificationOn.hashCode());
        result = result * 31 + (this.isSmsNotificationOn == null ? 0 : this.isSmsNotificationOn.hashCode());
        return result;
    }

    /**
     * Each setter stores its value as given, with no checks, and accepts null.
     */
    public void setAccountNumber(String accountNumber) {
        this.accountNumber = accountNumber;
    }

    public void setAccountType(Integer accountType) {
        this.accountType = accountType;
    }

    public void setBankCode(String bankCode) {
        this.bankCode = bankCode;
    }

    public void setBeneficiaryCode(String beneficiaryCode) {
        this.beneficiaryCode = beneficiaryCode;
    }

    public void setBeneficiaryId(Long beneficiaryId) {
        this.beneficiaryId = beneficiaryId;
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

    public void setBeneficiaryStatus(String beneficiaryStatus) {
        this.beneficiaryStatus = beneficiaryStatus;
    }

    public void setBeneficiaryType(String beneficiaryType) {
        this.beneficiaryType = beneficiaryType;
    }

    public void setBranchCode(String branchCode) {
        this.branchCode = branchCode;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public void setGroupName(String groupName) {
        this.groupName = groupName;
    }

    public void setIsEmailNotificationOn(Boolean isEmailNotificationOn) {
        this.isEmailNotificationOn = isEmailNotificationOn;
    }

    public void setIsSmsNotificationOn(Boolean isSmsNotificationOn) {
        this.isSmsNotificationOn = isSmsNotificationOn;
    }

    public void setLastPaidAmount(Float lastPaidAmount) {
        this.lastPaidAmount = lastPaidAmount;
    }

    public void setLastPaidDate(String lastPaidDate) {
        this.lastPaidDate = lastPaidDate;
    }

    public void setOwnReference(String ownReference) {
        this.ownReference = ownReference;
    }

    /**
     * Prints all 18 data fields under their Java names, so accountType and beneficiaryMsisdn
     * appear under those labels rather than their JSON keys. header and isSection are left out.
     */
    @Override
    public String toString() {
        return "class Beneficiary {\n  accountType: " + this.accountType + "\n  accountNumber: " + this.accountNumber + "\n  bankCode: " + this.bankCode + "\n  branchCode: " + this.branchCode + "\n  email: " + this.email + "\n  groupName: " + this.groupName + "\n  beneficiaryId: " + this.beneficiaryId + "\n  beneficiaryMsisdn: " + this.beneficiaryMsisdn + "\n  beneficiaryName: " + this.beneficiaryName + "\n  beneficiaryCode: " + this.beneficiaryCode + "\n  beneficiaryStatus: " + this.beneficiaryStatus + "\n  beneficiaryType: " + this.beneficiaryType + "\n  ownReference: " + this.ownReference + "\n  beneficiaryReference: " + this.beneficiaryReference + "\n  lastPaidDate: " + this.lastPaidDate + "\n  lastPaidAmount: " + this.lastPaidAmount + "\n  isEmailNotificationOn: " + this.isEmailNotificationOn + "\n  isSmsNotificationOn: " + this.isSmsNotificationOn + "\n}\n";
    }
}
