/*
 * Wraps a beneficiaries reply: Gson maps the JSON result key to the imported Result type and the
 * data key to an AllBeneficiaryListResponse, each left null when absent.
 */
package za.co.normelix.bank.model;

import com.normelix.HelloFinSurv.model.Result;

import com.google.gson.annotations.SerializedName;

public class CombinedBeneficiariesResponse
{
  @SerializedName("result")
  private Result result;

  @SerializedName("data")
  private AllBeneficiaryListResponse data;

  public AllBeneficiaryListResponse getData ()
  {
    return data;
  }

  public Result getResult ()
  {
    return result;
  }

  public void setData (AllBeneficiaryListResponse data)
  {
    this.data = data;
  }

  public void setResult (Result result)
  {
    this.result = result;
  }
}
