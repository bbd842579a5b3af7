/*
 * Holds one once-off payment as exchanged in JSON through Gson: each private field is bound to the
 * JSON key named in its @SerializedName, so renaming a Java field leaves the wire format alone but
 * editing an annotation string changes it. Every field starts null and is read and written only
 * through plain getters and setters. equals, hashCode and toString each walk the same twelve
 * fields in the same order, so a new field must be added to all three for equal objects to hash
 * alike and for the field to appear when logged.
 */
package za.co.normelix.bank.model;

import com.google.gson.annotations.SerializedName;

import java.math.BigDecimal;
import java.util.Objects;

public class OnceOffPayment {
    /**
     * Account kinds for the beneficiary; Gson writes and reads a constant by its exact name, such
     * as "Savings", so renaming a constant changes the JSON it accepts, and a string matching no
     * constant is read as null.
     */
    public enum BeneficiaryAccountTypeEnum {
        Current,
        Savings,
        Transimission,
        Bonds,
    }

    /**
     * Every field defaults to null, so a key absent from the incoming JSON leaves its field null
     * rather than zero or empty.
     */
    @SerializedName("transactionId")
    private Integer transactionId = null;
    @SerializedName("beneficiaryAccountType")
    private BeneficiaryAccountTypeEnum beneficiaryAccountType = null;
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
     * Amounts are BigDecimal, and because equals uses BigDecimal.equals, which compares scale as
     * well as value, 10.0 and 10.00 count as different amounts.
     */
    @SerializedName("amount")
    private BigDecimal amount = null;
    @SerializedName("feeAmount")
    private BigDecimal feeAmount = null;

    /**
     * Two payments are equal only when they are the same runtime class and all twelve fields match
     * through Objects.equals, where two nulls count as equal; the getClass check means an instance
     * of a subclass never equals a plain OnceOffPayment.
     */
    @Override
    public boolean equals(java.lang.Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || getClass() != o.getClass()) {
            return false;
        }
        OnceOffPayment onceOffPayment = (OnceOffPayment) o;
        return Objects.equals(this.transactionId, onceOffPayment.transactionId)
                && Objects.equals(this.beneficiaryAccountType, onceOffPayment.beneficiaryAccountType)
                && Objects.equals(this.beneficiaryAccountNumber, onceOffPayment.beneficiaryAccountNumber)
                && Objects.equals(this.beneficiaryBankCode, onceOffPayment.beneficiaryBankCode)
                && Objects.equals(this.beneficiaryBranchCode, onceOffPayment.beneficiaryBranchCode)
                && Objects.equals(this.beneficiaryName, onceOffPayment.beneficiaryName)
                && Objects.equals(this.beneficiaryMsisdn, onceOffPayment.beneficiaryMsisdn)
                && Objects.equals(this.beneficiaryEmail, onceOffPayment.beneficiaryEmail)
                && Objects.equals(this.beneficiaryReference, onceOffPayment.beneficiaryReference)
                && Objects.equals(this.ownReference, onceOffPayment.ownReference)
                && Objects.equals(this.amount, onceOffPayment.amount)
                && Objects.equals(this.feeAmount, onceOffPayment.feeAmount);
    }

    /**
     * Get amount
     * 
     * @return amount
     **/

    public BigDecimal getAmount() {
        return amount;
    }

    /**
     * Get beneficiaryAccountNumber
     * 
     * @return beneficiaryAccountNumber
     **/

    public String getBeneficiaryAccountNumber() {
        return beneficiaryAccountNumber;
    }

    /**
     * Get beneficiaryAccountType
     * 
     * @return beneficiaryAccountType
     **/

    public BeneficiaryAccountTypeEnum getBeneficiaryAccountType() {
        return beneficiaryAccountType;
    }

    /**
     * Get beneficiaryBankCode
     * 
     * @return beneficiaryBankCode
     **/

    public String getBeneficiaryBankCode() {
        return beneficiaryBankCode;
    }

    /**
     * Get beneficiaryBranchCode
     * 
     * @return beneficiaryBranchCode
     **/

    public String getBeneficiaryBranchCode() {
        return beneficiaryBranchCode;
    }

    /**
     * Get beneficiaryEmail
     * 
     * @return beneficiaryEmail
     **/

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

    /**
     * Get beneficiaryName
     * 
     * @return beneficiaryName
     **/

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

    /**
     * Get feeAmount
     * 
     * @return feeAmount
     **/

    public BigDecimal getFeeAmount() {
        return feeAmount;
    }

    /**
     * Get ownReference
     * 
     * @return ownReference
     **/

    public String getOwnReference() {
        return ownReference;
    }

    /**
     * Get transactionId
     * 
     * @return transactionId
     **/

    public Integer getTransactionId() {
        return transactionId;
    }

    /**
     * Folds the same twelve fields as equals, starting from 17 and multiplying by 31 before adding
     * each field's hash, with a null field adding 0 and int overflow simply wrapping. For example,
     * a payment with only transactionId 5 set gives 31*17+5 = 532, then multiplied by 31 eleven
     * more times. The enum contributes its identity hash, so the value can differ between JVM runs
     * while staying consistent with equals within one run.
     */
    @Override
    public int hashCode() {
        int result = 17;
        result = 31 * result + (transactionId == null ? 0 : transactionId.hashCode());
        result = 31 * result + (beneficiaryAccountType == null ? 0 : beneficiaryAccountType.hashCode());
        result = 31 * result + (beneficiaryAccountNumber == null ? 0 : beneficiaryAccountNumber.hashCode());
        result = 31 * result + (beneficiaryBankCode == null ? 0 : beneficiaryBankCode.hashCode());
        result = 31 * result + (beneficiaryBranchCode == null ? 0 : beneficiaryBranchCode.hashCode());
        result = 31 * result + (beneficiaryName == null ? 0 : beneficiaryName.hashCode());
        result = 31 * result + (beneficiaryMsisdn == null ? 0 : beneficiaryMsisdn.hashCode());
        result = 31 * result + (beneficiaryEmail == null ? 0 : beneficiaryEmail.hashCode());
        result = 31 * result + (beneficiaryReference == null ? 0 : beneficiaryReference.hashCode());
        result = 31 * result + (ownReference == null ? 0 : ownReference.hashCode());
        result = 31 * result + (amount == null ? 0 : amount.hashCode());
        result = 31 * result + (feeAmount == null ? 0 : feeAmount.hashCode());
        return result;
    }

    /**
     * Setters store the value as given with no checks, so null, zero or negative amounts are all
     * accepted.
     */
    public void setAmount(BigDecimal amount) {
        this.amount = amount;
    }

    public void setBeneficiaryAccountNumber(String beneficiaryAccountNumber) {
        this.beneficiaryAccountNumber = beneficiaryAccountNumber;
    }

    public void setBeneficiaryAccountType(BeneficiaryAccountTypeEnum beneficiaryAccountType) {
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

    public void setFeeAmount(BigDecimal feeAmount) {
        this.feeAmount = feeAmount;
    }

    public void setOwnReference(String ownReference) {
        this.ownReference = ownReference;
    }

    public void setTransactionId(Integer transactionId) {
        this.transactionId = transactionId;
    }

    /**
     * Builds one line per field in declaration order, indented two spaces under a "class
     * OnceOffPayment {" header; a null field prints as the text null, and amounts print through
     * BigDecimal.toString, which can use exponent notation for some scales.
     */
    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("class OnceOffPayment {\n");
        sb.append("  transactionId: ").append(transactionId).append("\n");
        sb.append("  beneficiaryAccountType: ").append(beneficiaryAccountType).append("\n");
        sb.append("  beneficiaryAccountNumber: ").append(beneficiaryAccountNumber).append("\n");
        sb.append("  beneficiaryBankCode: ").append(beneficiaryBankCode).append("\n");
        sb.append("  beneficiaryBranchCode: ").append(beneficiaryBranchCode).append("\n");
        sb.append("  beneficiaryName: ").append(beneficiaryName).append("\n");
        sb.append("  beneficiaryMsisdn: ").append(beneficiaryMsisdn).append("\n");
        sb.append("  beneficiaryEmail: ").append(beneficiaryEmail).append("\n");
        sb.append("  beneficiaryReference: ").append(beneficiaryReference).append("\n");
        sb.append("  ownReference: ").append(ownReference).append("\n");
        sb.append("  amount: ").append(amount).append("\n");
        sb.append("  feeAmount: ").append(feeAmount).append("\n");
        sb.append("}\n");
        return sb.toString();
    }

}
