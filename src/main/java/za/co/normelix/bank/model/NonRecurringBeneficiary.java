/*
 * Models a payment beneficiary as a Gson-mapped bean: identity and contact strings, bank routing
 * codes, references, an archive flag and a source account number. Values enter through the setters
 * or Gson and leave through the getters, with no validation. equals, hashCode and toString work
 * over the same eleven fields in the same order and leave fromAccount out of all three, so it can
 * change without affecting equality, hashing or the printed form. Anyone adding a field must
 * decide whether it belongs in those three lists and keep them matching.
 */
package za.co.normelix.bank.model;

import com.google.gson.annotations.SerializedName;

public class NonRecurringBeneficiary {

    @SerializedName("beneficiaryId")
    private String beneficiaryId = null;

    @SerializedName("name")
    private String name = null;

    @SerializedName("accountNumber")
    private String accountNumber = null;

    /**
     * bankCode is a String, while branchCode and accountTypeCode are boxed Integers that hold
     * whole numbers and stay null when their key is absent.
     */
    @SerializedName("bankCode")
    private String bankCode = null;

    @SerializedName("branchCode")
    private Integer branchCode = null;

    @SerializedName("accountTypeCode")
    private Integer accountTypeCode = null;

    @SerializedName("ownReference")
    private String ownReference = null;

    @SerializedName("reference")
    private String reference = null;

    @SerializedName("msisdn")
    private String msisdn = null;

    @SerializedName("email")
    private String email = null;

    /**
     * Boxed Boolean with three states: true, false, or null when never set or absent from the
     * JSON.
     */
    @SerializedName("isArchived")
    private Boolean isArchived = null;

    /**
     * Declared as the abstract Number type, so any numeric subclass can be set. Callers must
     * convert it themselves, for example with longValue(), before doing arithmetic.
     */
    @SerializedName("fromAccount")
    private Number fromAccount = null;


    /**
     * Gets or Sets beneficiaryId
     */
    public String getBeneficiaryId() {
        return beneficiaryId;
    }

    /**
     * Gets or Sets name
     */
    public String getName() {
        return name;
    }

    /**
     * Gets or Sets accountNumber
     */
    public String getAccountNumber() {
        return accountNumber;
    }

    /**
     * Gets or Sets bankCode
     */
    public String getBankCode() {
        return bankCode;
    }

    /**
     * Gets or Sets branchCode
     */
    public Integer getBranchCode() {
        return branchCode;
    }

    /**
     * Gets or Sets accountTypeCode
     */
    public Integer getAccountTypeCode() {
        return accountTypeCode;
    }

    /**
     * Gets or Sets ownReference
     */
    public String getOwnReference() {
        return ownReference;
    }

    /**
     * Gets or Sets reference
     */
    public String getReference() {
        return reference;
    }

    /**
     * Gets or Sets msisdn
     */
    public String getMsisdn() {
        return msisdn;
    }

    /**
     * Gets or Sets email
     */
    public String getEmail() {
        return email;
    }

    /**
     * Gets or Sets isArchived
     */
    public Boolean getIsArchived() {
        // Returns null when the flag was never set; assigning the result straight to a boolean
        // would unbox it and throw NullPointerException.
        return isArchived;
    }

    public Number getFromAccount() {
        return fromAccount;
    }


    /**
     * Compares eleven fields, with nulls counting as equal. fromAccount is not
     * compared, so two beneficiaries that differ only in that are equal.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // Comparing getClass() means a subclass instance never equals this class, even when every
        // field matches.
        if (o == null || getClass() != o.getClass()) return false;

        NonRecurringBeneficiary nonRecurringBeneficiary = (NonRecurringBeneficiary) o;
        // Integer and Boolean fields go through equals, not ==. A branchCode of 500 therefore
        // matches another boxed 500 even though, outside the small cached range, the two boxes are
        // distinct objects.
        return (this.beneficiaryId == null ? nonRecurringBeneficiary.beneficiaryId == null : this.beneficiaryId.equals(nonRecurringBeneficiary.beneficiaryId)) &&
                (this.name == null ? nonRecurringBeneficiary.name == null : this.name.equals(nonRecurringBeneficiary.name)) &&
                (this.accountNumber == null ? nonRecurringBeneficiary.accountNumber == null : this.accountNumber.equals(nonRecurringBeneficiary.accountNumber)) &&
                (this.bankCode == null ? nonRecurringBeneficiary.bankCode == null : this.bankCode.equals(nonRecurringBeneficiary.bankCode)) &&
                (this.branchCode == null ? nonRecurringBeneficiary.branchCode == null : this.branchCode.equals(nonRecurringBeneficiary.branchCode)) &&
                (this.accountTypeCode == null ? nonRecurringBeneficiary.accountTypeCode == null : this.accountTypeCode.equals(nonRecurringBeneficiary.accountTypeCode)) &&
                (this.ownReference == null ? nonRecurringBeneficiary.ownReference == null : this.ownReference.equals(nonRecurringBeneficiary.ownReference)) &&
                (this.reference == null ? nonRecurringBeneficiary.reference == null : this.reference.equals(nonRecurringBeneficiary.reference)) &&
                (this.msisdn == null ? nonRecurringBeneficiary.msisdn == null : this.msisdn.equals(nonRecurringBeneficiary.msisdn)) &&
                (this.email == null ? nonRecurringBeneficiary.email == null : this.email.equals(nonRecurringBeneficiary.email)) &&
                (this.isArchived == null ? nonRecurringBeneficiary.isArchived == null : this.isArchived.equals(nonRecurringBeneficiary.isArchived));
    }

    @Override
    public int hashCode() {
        // Covers the same eleven fields in the same order as equals, so equal objects hash alike.
        // Keep both lists in step. A null field adds 0, so a first step with beneficiaryId null
        // gives 31*17 = 527.
        int result = 17;
        // Changing any of the eleven hashed fields after the object is put in a HashSet, or used
        // as a HashMap key, changes its hash, and the entry can no longer be found; changing
        // fromAccount does not have this effect.
        result = 31 * result + (this.beneficiaryId == null ? 0 : this.beneficiaryId.hashCode());
        result = 31 * result + (this.name == null ? 0 : this.name.hashCode());
        result = 31 * result + (this.accountNumber == null ? 0 : this.accountNumber.hashCode());
        result = 31 * result + (this.bankCode == null ? 0 : this.bankCode.hashCode());
        // Integer.hashCode is the int value itself, so a branchCode of 250 adds exactly 250 at
        // this step.
        result = 31 * result + (this.branchCode == null ? 0 : this.branchCode.hashCode());
        result = 31 * result + (this.accountTypeCode == null ? 0 : this.accountTypeCode.hashCode());
        result = 31 * result + (this.ownReference == null ? 0 : this.ownReference.hashCode());
        result = 31 * result + (this.reference == null ? 0 : this.reference.hashCode());
        result = 31 * result + (this.msisdn == null ? 0 : this.msisdn.hashCode());
        result = 31 * result + (this.email == null ? 0 : this.email.hashCode());
        // Boolean.hashCode gives 1231 for true and 1237 for false, so the archive flag changes the
        // final hash even when every other field is equal.
        result = 31 * result + (this.isArchived == null ? 0 : this.isArchived.hashCode());

        return result;
    }

    public void setAccountNumber(String accountNumber) {
        this.accountNumber = accountNumber;
    }

    public void setAccountTypeCode(Integer accountTypeCode) {
        this.accountTypeCode = accountTypeCode;
    }

    public void setBankCode(String bankCode) {
        this.bankCode = bankCode;
    }

    public void setBeneficiaryId(String beneficiaryId) {
        this.beneficiaryId = beneficiaryId;
    }

    /**
     * Accepts null, which clears the code and makes it compare equal only to another null
     * branchCode.
     */
    public void setBranchCode(Integer branchCode) {
        this.branchCode = branchCode;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public void setFromAccount(Number fromAccount) {
        this.fromAccount = fromAccount;
    }

    /**
     * Passing null returns the flag to its unset third state.
     */
    public void setIsArchived(Boolean isArchived) {
        this.isArchived = isArchived;
    }

    public void setMsisdn(String msisdn) {
        this.msisdn = msisdn;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setOwnReference(String ownReference) {
        this.ownReference = ownReference;
    }

    public void setReference(String reference) {
        this.reference = reference;
    }

    @Override
    public String  toString()  {
        // Prints eleven fields, one line each. accountNumber is included.
        // fromAccount is not printed.
        StringBuilder sb = new StringBuilder();
        sb.append("class NonRecurringBeneficiary {\n");

        sb.append("  beneficiaryId: ").append(beneficiaryId).append("\n");
        sb.append("  name: ").append(name).append("\n");
        // StringBuilder.append writes null fields as the text "null", so unset fields still get
        // their line.
        sb.append("  accountNumber: ").append(accountNumber).append("\n");
        sb.append("  bankCode: ").append(bankCode).append("\n");
        sb.append("  branchCode: ").append(branchCode).append("\n");
        sb.append("  accountTypeCode: ").append(accountTypeCode).append("\n");
        sb.append("  ownReference: ").append(ownReference).append("\n");
        sb.append("  reference: ").append(reference).append("\n");
        sb.append("  msisdn: ").append(msisdn).append("\n");
        sb.append("  email: ").append(email).append("\n");
        sb.append("  isArchived: ").append(isArchived).append("\n");sb.append("}\n");
        return sb.toString();
    }
}
