/*
 * Holds the fields a caller supplies for a third-party beneficiary, which are a code and two
 * references, without the id and archived flag that ThirdPartyBeneficiary carries. Gson maps them
 * by JSON key.
 */
package za.co.normelix.bank.model;

import com.google.gson.annotations.SerializedName;

/**
 * ThirdPartyBeneficiaryRequest
 */
public class ThirdPartyBeneficiaryRequest {
    @SerializedName("beneficiaryCode")
    private String beneficiaryCode = null;

    @SerializedName("beneficiaryReference")
    private String beneficiaryReference = null;

    @SerializedName("ownReference")
    private String ownReference = null;

    /**
     * Equal only for exactly the same class with the code, beneficiary reference and own reference
     * each null-or-equal, so a ThirdPartyBeneficiary is never equal to a request.
     */
    @Override
    public boolean equals(java.lang.Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || getClass() != o.getClass()) {
            return false;
        }
        ThirdPartyBeneficiaryRequest thirdPartyStoreRequest = (ThirdPartyBeneficiaryRequest) o;
        return (this.beneficiaryCode == null ? thirdPartyStoreRequest.beneficiaryCode == null : this.beneficiaryCode.equals(thirdPartyStoreRequest.beneficiaryCode)) &&
            (this.beneficiaryReference == null ? thirdPartyStoreRequest.beneficiaryReference == null : this.beneficiaryReference.equals(thirdPartyStoreRequest.beneficiaryReference)) &&
            (this.ownReference == null ? thirdPartyStoreRequest.ownReference == null : this.ownReference.equals(thirdPartyStoreRequest.ownReference));
    }

    public String getBeneficiaryCode() {
        return beneficiaryCode;
    }

    public String getBeneficiaryReference() {
        return beneficiaryReference;
    }

    public String getOwnReference() {
        return ownReference;
    }

    /**
     * Folds the three fields as 31 × result + hash, counting null as 0. For example, code "A"
     * (hash 65) with both references null gives 17 × 31 + 65 = 592, then 592 × 31 = 18352, then
     * 18352 × 31 = 568912.
     */
    @Override
    public int hashCode() {
        int result = 17;
        result = 31 * result + (beneficiaryCode == null ? 0 : beneficiaryCode.hashCode());
        result = 31 * result + (beneficiaryReference == null ? 0 : beneficiaryReference.hashCode());
        result = 31 * result + (ownReference == null ? 0 : ownReference.hashCode());
        return result;
    }

    public void setBeneficiaryCode(String beneficiaryCode) {
        this.beneficiaryCode = beneficiaryCode;
    }

    public void setBeneficiaryReference(String beneficiaryReference) {
        this.beneficiaryReference = beneficiaryReference;
    }

    public void setOwnReference(String ownReference) {
        this.ownReference = ownReference;
    }

    /**
     * Prints all three fields one per line, writing null for any that are unset.
     */
    @Override
    public String toString() {
        String sb = "class ThirdPartyBeneficiaryRequest {\n" +
            "  beneficiaryCode: " + beneficiaryCode + "\n" +
            "  beneficiaryReference: " + beneficiaryReference + "\n" +
            "  ownReference: " + ownReference + "\n" +
            "}\n";
        return sb;
    }
}
