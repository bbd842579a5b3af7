/*
 * Three-string request model that Gson writes and reads under the keys ownReference,
 * beneficiaryReference and beneficiaryCode, with plain accessors and no validation.
 */
package za.co.normelix.bank.model;

import com.google.gson.annotations.SerializedName;

public class AddThirdPartyBeneficiaryiesRequest {

    /**
     * Unset fields stay null, and by default Gson leaves null fields out of the JSON it writes, so
     * an unset reference is omitted rather than sent as null.
     */
    @SerializedName("ownReference")
    private String ownReference;

    @SerializedName("beneficiaryReference")
    private String beneficiaryReference;

    @SerializedName("beneficiaryCode")
    private String beneficiaryCode;


    public String getBeneficiaryCode() {
        return beneficiaryCode;
    }

    public String getBeneficiaryReference() {
        return beneficiaryReference;
    }

    public String getOwnReference() {
        return ownReference;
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
}
