/*
 * Carries a beneficiary's bank code, branch code, beneficiary code and name as four strings, which
 * Gson maps to the keys in their annotations. Fields stay null when the JSON lacks a key. Because
 * equals is not overridden, two instances with the same values compare equal only if they are the
 * same object.
 */
package za.co.normelix.bank.model;

import com.google.gson.annotations.SerializedName;

public class ThirdPartyStore {

  @SerializedName("bankCode")
  private String bankCode;

  @SerializedName("beneficiaryCode")
  private String beneficiaryCode;

  @SerializedName("beneficiaryName")
  private String beneficiaryName;

  @SerializedName("branchCode")
  private String branchCode;

  public String getBankCode() {
    return bankCode;
  }

  public String getBeneficiaryCode() {
    return beneficiaryCode;
  }

  public String getBeneficiaryName() {
    return beneficiaryName;
  }

  public String getBranchCode() {
    return branchCode;
  }

  public void setBankCode(String bankCode) {
    this.bankCode = bankCode;
  }

  public void setBeneficiaryCode(String beneficiaryCode) {
    this.beneficiaryCode = beneficiaryCode;
  }

  public void setBeneficiaryName(String beneficiaryName) {
    this.beneficiaryName = beneficiaryName;
  }

  public void setBranchCode(String branchCode) {
    this.branchCode = branchCode;
  }

}
