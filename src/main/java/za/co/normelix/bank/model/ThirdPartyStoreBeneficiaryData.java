/*
 * Pairs a beneficiary code with its description, each read by Gson from the matching JSON key and
 * null when that key is absent. Lists of these make up the data of
 * ThirdPartyStoreBeneficiaryResponce.
 */
package za.co.normelix.bank.model;

import com.google.gson.annotations.SerializedName;

public class ThirdPartyStoreBeneficiaryData {
  @SerializedName("beneficiaryCode")
  private String beneficiaryCode;

  @SerializedName("beneficiaryDescription")
  private String beneficiaryDescription;

  public String getBeneficiaryCode() {
    return beneficiaryCode;
  }

  public String getBeneficiaryDescription() {
    return beneficiaryDescription;
  }

  public void setBeneficiaryCode(String beneficiaryCode) {
    this.beneficiaryCode = beneficiaryCode;
  }

  public void setBeneficiaryDescription(String beneficiaryDescription) {
    this.beneficiaryDescription = beneficiaryDescription;
  }

}
