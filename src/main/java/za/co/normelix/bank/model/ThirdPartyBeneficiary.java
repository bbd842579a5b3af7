/*
 * Holds one saved third-party beneficiary as an id, a code, two references and an archived flag,
 * all nullable and mapped by Gson under matching JSON keys. equals, hashCode and toString all use
 * the same five fields, so two objects equal by equals always share a hash.
 */
package za.co.normelix.bank.model;

import com.google.gson.annotations.SerializedName;

/**
 * ThirdPartyBeneficiary
 */
public class ThirdPartyBeneficiary {
    @SerializedName("beneficiaryId")
    private String beneficiaryId = null;

    @SerializedName("beneficiaryCode")
    private String beneficiaryCode = null;

    @SerializedName("beneficiaryReference")
    private String beneficiaryReference = null;

    @SerializedName("ownReference")
    private String ownReference = null;

    /**
     * A Boolean wrapper, so a missing key leaves it null, which is distinct from false.
     * getIsArchived can therefore return null, and callers that unbox it must check first.
     */
    @SerializedName("isArchived")
    private Boolean isArchived = null;

    /**
     * Includes beneficiaryId, so two entries with the same code and references but different ids
     * are not equal.
     */
    @Override
    public boolean equals(java.lang.Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || getClass() != o.getClass()) {
            return false;
        }
        ThirdPartyBeneficiary thirdPartyStore = (ThirdPartyBeneficiary) o;
        return (this.beneficiaryId == null ? thirdPartyStore.beneficiaryId == null : this.beneficiaryId.equals(thirdPartyStore.beneficiaryId)) &&
            (this.beneficiaryCode == null ? thirdPartyStore.beneficiaryCode == null : this.beneficiaryCode.equals(thirdPartyStore.beneficiaryCode)) &&
            (this.beneficiaryReference == null ? thirdPartyStore.beneficiaryReference == null : this.beneficiaryReference.equals(thirdPartyStore.beneficiaryReference)) &&
            (this.ownReference == null ? thirdPartyStore.ownReference == null : this.ownReference.equals(thirdPartyStore.ownReference)) &&
            (this.isArchived == null ? thirdPartyStore.isArchived == null : this.isArchived.equals(thirdPartyStore.isArchived));
    }

    public String getBeneficiaryCode() {
        return beneficiaryCode;
    }

    public String getBeneficiaryId() {
        return beneficiaryId;
    }

    public String getBeneficiaryReference() {
        return beneficiaryReference;
    }

    public Boolean getIsArchived() {
        return isArchived;
    }

    public String getOwnReference() {
        return ownReference;
    }

    /**
     * Uses the 17-and-31 fold with null counted as 0. With all five fields null it yields 17 × 31⁵
     * = 17 × 28629151 = 486695567, which still fits in an int.
     */
    @Override
    public int hashCode() {
        int result = 17;
        result = 31 * result + (beneficiaryId == null ? 0 : beneficiaryId.hashCode());
        result = 31 * result + (beneficiaryCode == null ? 0 : beneficiaryCode.hashCode());
        result = 31 * result + (beneficiaryReference == null ? 0 : beneficiaryReference.hashCode());
        result = 31 * result + (ownReference == null ? 0 : ownReference.hashCode());
        // Boolean.TRUE hashes to 1231 and FALSE to 1237, so the archived flag adds one of these
        // values, or 0 for null, in the last step.
        result = 31 * result + (isArchived == null ? 0 : isArchived.hashCode());
        return result;
    }

    public void setBeneficiaryCode(String beneficiaryCode) {
        this.beneficiaryCode = beneficiaryCode;
    }

    public void setBeneficiaryId(String beneficiaryId) {
        this.beneficiaryId = beneficiaryId;
    }

    public void setBeneficiaryReference(String beneficiaryReference) {
        this.beneficiaryReference = beneficiaryReference;
    }

    public void setIsArchived(Boolean isArchived) {
        this.isArchived = isArchived;
    }

    public void setOwnReference(String ownReference) {
        this.ownReference = ownReference;
    }

    /**
     * The output opens with the label ThirdPartyStore, not ThirdPartyBeneficiary, so searches over
     * logged text need that label, and each of the five fields follows on its own line.
     */
    @Override
    public String toString() {
        String sb = "class ThirdPartyStore {\n" +
            "  beneficiaryId: " + beneficiaryId + "\n" +
            "  beneficiaryCode: " + beneficiaryCode + "\n" +
            "  beneficiaryReference: " + beneficiaryReference + "\n" +
            "  ownReference: " + ownReference + "\n" +
            "  isArchived: " + isArchived + "\n" +
            "}\n";
        return sb;
    }
}
