/*
 * Models the store beneficiary list response as Gson sees it: a "result" object with a code and a
 * description, and a "data" object wrapping a list of beneficiary entries. Each level can be null
 * when its key is missing.
 */
package za.co.normelix.bank.model;

import com.normelix.HelloFinSurv.model.Result;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class ThirdPartyStoreBeneficiaryResponce {

  @SerializedName("data")
  private Data data;

  /**
   * Inside this class the simple name Result means the nested class below, which shadows the
   * imported Result, so this field holds only the two strings that class declares.
   */
  @SerializedName("result")
  private Result result;

  public Data getData() {
    return data;
  }

  public Result getResult() {
    return result;
  }

  public void setData(Data data) {
    this.data = data;
  }

  public void setResult(Result result) {
    this.result = result;
  }

  public static class Result {

    @SerializedName("responseCode")
    private String responseCode;

    @SerializedName("responseDescription")
    private String responseDescription;

    public String getResponseCode() {
      return responseCode;
    }

    public String getResponseDescription() {
      return responseDescription;
    }

    public void setResponseCode(String responseCode) {
      this.responseCode = responseCode;
    }

    public void setResponseDescription(String responseDescription) {
      this.responseDescription = responseDescription;
    }

  }

  public static class Data {
    @SerializedName("thirdPartyBeneficiaries")
    private List<ThirdPartyStoreBeneficiaryData> thirdPartyBeneficiaries = null;

    public List<ThirdPartyStoreBeneficiaryData> getThirdPartyBeneficiaries() {
      return thirdPartyBeneficiaries;
    }

    public void setThirdPartyBeneficiaries(List<ThirdPartyStoreBeneficiaryData> thirdPartyBeneficiaries) {
      this.thirdPartyBeneficiaries = thirdPartyBeneficiaries;
    }

  }

}
