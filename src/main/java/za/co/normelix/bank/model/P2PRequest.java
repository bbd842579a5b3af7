/*
 * Holds a person-to-person payment request for Gson, naming the beneficiary only by
 * beneficiaryMsisdn and adding two references, a Float amount and a nonce. It has plain accessors
 * and no equals, hashCode or toString, so instances compare by identity.
 */
package za.co.normelix.bank.model;

import com.google.gson.annotations.SerializedName;

public class P2PRequest {

    @SerializedName("beneficiaryMsisdn")
    private String beneficiaryMsisdn = null;
    @SerializedName("beneficiaryReference")
    private String beneficiaryReference = null;
    @SerializedName("ownReference")
    private String ownReference = null;
    /**
     * Float amount that stays null when the JSON omits the key; no check here rejects zero or
     * negative values.
     */
    @SerializedName("amount")
    private Float amount = null;
    @SerializedName("nonce")
    private String nonce = null;

    public Float getAmount() {
        return amount;
    }

    public String getBeneficiaryMsisdn() {
        return beneficiaryMsisdn;
    }

    public String getBeneficiaryReference() {
        return beneficiaryReference;
    }

    public String getNonce() {
        return nonce;
    }

    public String getOwnReference() {
        return ownReference;
    }

    public void setAmount(Float amount) {
        this.amount = amount;
    }

    public void setBeneficiaryMsisdn(String beneficiaryMsisdn) {
        this.beneficiaryMsisdn = beneficiaryMsisdn;
    }

    public void setBeneficiaryReference(String beneficiaryReference) {
        this.beneficiaryReference = beneficiaryReference;
    }

    public void setNonce(String nonce) {
        this.nonce = nonce;
    }

    public void setOwnReference(String ownReference) {
        this.ownReference = ownReference;
    }
}
