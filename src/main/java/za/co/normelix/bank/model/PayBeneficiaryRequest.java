/*
 * Carries a request to pay a beneficiary, mapped to JSON by Gson through each field's
 * @SerializedName. Unlike the once-off request it holds no bank details, only a numeric source
 * account, references, contact fields, three Float amounts, a notification type and a nonce.
 * equals, hashCode and toString cover eight of the ten fields: notificationType and nonce are left
 * out of all three, so two requests differing only in those compare equal, share a hash and print
 * the same.
 */
package za.co.normelix.bank.model;

import com.google.gson.annotations.SerializedName;

import java.util.Objects;

public class PayBeneficiaryRequest {

    /**
     * fromAccount is a Long, so leading zeros of an account number cannot be kept, and a JSON
     * value that is not a number makes Gson fail to read it.
     */
    @SerializedName("fromAccount")
    private Long fromAccount = null;
    @SerializedName("reference")
    private String reference = null;
    @SerializedName("ownReference")
    private String ownReference = null;
    @SerializedName("beneficiaryMsisdn")
    private String beneficiaryMsisdn = null;
    @SerializedName("beneficiaryEmail")
    private String beneficiaryEmail = null;
    /**
     * Three separate Float amounts; nothing in this class adds them together.
     */
    @SerializedName("amount")
    private Float amount = null;
    @SerializedName("feeAmount")
    private Float feeAmount = null;
    @SerializedName("notificationFeeAmount")
    private Float notificationFeeAmount = null;
    @SerializedName("notificationType")
    private String notificationType = null;

    @SerializedName("nonce")
    private String nonce = null;

    /**
     * Same-class check, then Objects.equals over eight fields; Float.equals compares bit patterns,
     * so 0.0f and -0.0f differ while two NaN values match.
     */
    @Override
    public boolean equals(java.lang.Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || getClass() != o.getClass()) {
            return false;
        }
        PayBeneficiaryRequest payBeneficiaryRequest = (PayBeneficiaryRequest) o;
        return Objects.equals(this.fromAccount, payBeneficiaryRequest.fromAccount)
                && Objects.equals(this.reference, payBeneficiaryRequest.reference)
                && Objects.equals(this.ownReference, payBeneficiaryRequest.ownReference)
                && Objects.equals(this.beneficiaryMsisdn, payBeneficiaryRequest.beneficiaryMsisdn)
                && Objects.equals(this.beneficiaryEmail, payBeneficiaryRequest.beneficiaryEmail)
                && Objects.equals(this.amount, payBeneficiaryRequest.amount)
                && Objects.equals(this.feeAmount, payBeneficiaryRequest.feeAmount)
                && Objects.equals(this.notificationFeeAmount, payBeneficiaryRequest.notificationFeeAmount);
    }

    public Float getAmount() {
        return amount;
    }

    public String getBeneficiaryEmail() {
        return beneficiaryEmail;
    }

    public String getBeneficiaryMsisdn() {
        return beneficiaryMsisdn;
    }

    public Float getFeeAmount() {
        return feeAmount;
    }

    public Long getFromAccount() {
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

    public Float getNotificationFeeAmount() {
        return notificationFeeAmount;
    }

    public String getNotificationType() {
        return notificationType;
    }

    public String getOwnReference() {
        return ownReference;
    }

    public String getReference() {
        return reference;
    }

    /**
     * Mirrors equals field for field, starting from 17 with multiplier 31; null fields add 0 and
     * int overflow wraps, so equal requests always share a hash.
     */
    @Override
    public int hashCode() {
        int hash = 17;
        hash = 31 * hash + (fromAccount == null ? 0 : fromAccount.hashCode());
        hash = 31 * hash + (reference == null ? 0 : reference.hashCode());
        hash = 31 * hash + (ownReference == null ? 0 : ownReference.hashCode());
        hash = 31 * hash + (beneficiaryMsisdn == null ? 0 : beneficiaryMsisdn.hashCode());
        hash = 31 * hash + (beneficiaryEmail == null ? 0 : beneficiaryEmail.hashCode());
        hash = 31 * hash + (amount == null ? 0 : amount.hashCode());
        hash = 31 * hash + (feeAmount == null ? 0 : feeAmount.hashCode());
        hash = 31 * hash + (notificationFeeAmount == null ? 0 : notificationFeeAmount.hashCode());
        return hash;
    }

    public void setAmount(Float amount) {
        this.amount = amount;
    }

    public void setBeneficiaryEmail(String beneficiaryEmail) {
        this.beneficiaryEmail = beneficiaryEmail;
    }

    public void setBeneficiaryMsisdn(String beneficiaryMsisdn) {
        this.beneficiaryMsisdn = beneficiaryMsisdn;
    }

    public void setFeeAmount(Float feeAmount) {
        this.feeAmount = feeAmount;
    }

    public void setFromAccount(Long fromAccount) {
        this.fromAccount = fromAccount;
    }

    public void setNonce(String nonce) {
        this.nonce = nonce;
    }

    public void setNotificationFeeAmount(Float notificationFeeAmount) {
        this.notificationFeeAmount = notificationFeeAmount;
    }

    public void setNotificationType(String notificationType) {
        this.notificationType = notificationType;
    }

    public void setOwnReference(String ownReference) {
        this.ownReference = ownReference;
    }

    public void setReference(String reference) {
        this.reference = reference;
    }

    /**
     * Prints the same eight fields that equals compares; the nonce and notificationType never
     * appear in the output.
     */
    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("class PayBeneficiaryRequest {\n");
        sb.append("  fromAccount: ").append(fromAccount).append("\n");
        sb.append("  reference: ").append(reference).append("\n");
        sb.append("  ownReference: ").append(ownReference).append("\n");
        sb.append("  beneficiaryMsisdn: ").append(beneficiaryMsisdn).append("\n");
        sb.append("  beneficiaryEmail: ").append(beneficiaryEmail).append("\n");
        sb.append("  amount: ").append(amount).append("\n");
        sb.append("  feeAmount: ").append(feeAmount).append("\n");
        sb.append("  notificationFeeAmount: ").append(notificationFeeAmount).append("\n");
        sb.append("}\n");
        return sb.toString();
    }
}
