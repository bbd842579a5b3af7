/*
 * Carries the editable parts of a third-party beneficiary, two reference strings and an archive
 * flag, as Gson-mapped fields that start null. equals, hashCode and toString all work over the
 * same three fields in the same order, so equal requests hash alike.
 */
package za.co.normelix.bank.model;

import com.google.gson.annotations.SerializedName;

import java.util.Objects;

public class EditThirdPartyBeneficiaryRequest  {
    @SerializedName("beneficiaryReference")
    private String beneficiaryReference = null;
    @SerializedName("ownReference")
    private String ownReference = null;
    /**
     * Boxed so a request can leave the archive state out: null means unset, and with its default
     * settings Gson skips null fields when writing JSON.
     */
    @SerializedName("isArchived")
    private Boolean isArchived = null;

    @Override
    public boolean equals(Object o) {
        if (this == o)
            return true;
        // The getClass comparison makes an instance of a subclass unequal to this class even when
        // every field matches.
        if (o == null || getClass() != o.getClass())
            return false;
        EditThirdPartyBeneficiaryRequest editThirdPartyBeneficiaryRequest = (EditThirdPartyBeneficiaryRequest) o;
        return Objects.equals(this.beneficiaryReference, editThirdPartyBeneficiaryRequest.beneficiaryReference) &&
            Objects.equals(this.ownReference, editThirdPartyBeneficiaryRequest.ownReference) &&
            Objects.equals(this.isArchived, editThirdPartyBeneficiaryRequest.isArchived);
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

    @Override
    public int hashCode() {
        // With all three fields null the hash is 17 * 31 * 31 * 31 = 506447. Setting isArchived to
        // true adds Boolean.TRUE's hash, 1231, at the last step, giving 31 * 16337 + 1231 =
        // 507678.
        int result = 17;
        result = 31 * result + (beneficiaryReference == null ? 0: beneficiaryReference.hashCode());
        result = 31 * result + (ownReference == null ? 0: ownReference.hashCode());
        result = 31 * result + (isArchived == null ? 0: isArchived.hashCode());
        return result;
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

    @Override
    public String toString() {
        return "class EditThirdPartyBeneficiaryRequest {\n" + "  beneficiaryReference: " + this.beneficiaryReference + "\n" + "  ownReference: " + this.ownReference + "\n"
            + "  isArchived: " + this.isArchived + "\n" + "}\n";
    }
}
