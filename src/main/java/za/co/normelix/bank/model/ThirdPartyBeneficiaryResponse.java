/*
 * Models a response envelope that Gson fills from JSON, with the payment under the "data" key and
 * the outcome under "result". Both fields start null and stay null when a key is absent, and the
 * setters also accept null, so callers must check before dereferencing. equals, hashCode and
 * toString each cover the same two fields.
 */
package za.co.normelix.bank.model;

import com.normelix.HelloFinSurv.model.Result;

import com.google.gson.annotations.SerializedName;

import java.util.Objects;

public class ThirdPartyBeneficiaryResponse {
  @SerializedName("data")
  private ThirdPartyPayment data = null;

  @SerializedName("result")
  private Result result = null;

  @Override
  public boolean equals(java.lang.Object o) {
    if (this == o)
      return true;
    if (o == null || getClass() != o.getClass())
      return false;
    // The getClass test before this cast means a subclass instance is never equal to this one.
    ThirdPartyBeneficiaryResponse thirdPartyBeneficiaryResponse = (ThirdPartyBeneficiaryResponse) o;
    return Objects.equals(this.data, thirdPartyBeneficiaryResponse.data)
        && Objects.equals(this.result, thirdPartyBeneficiaryResponse.result);
  }

  /**
   * Get data
   * 
   * @return data
   **/
  public ThirdPartyPayment getData() {
    return data;
  }

  /**
   * Get result
   * 
   * @return result
   **/
  public Result getResult() {
    return result;
  }

  @Override
  public int hashCode() {
    // With both fields null this returns 17 * 31 * 31 = 16337, since Objects.hashCode gives 0 for
    // null.
    int hash = 17;
    hash = 31 * hash + Objects.hashCode(data);
    hash = 31 * hash + Objects.hashCode(result);
    return hash;
  }

  /**
   * Set data
   **/
  public void setData(ThirdPartyPayment data) {
    this.data = data;
  }

  /**
   * Set result
   **/
  public void setResult(Result result) {
    this.result = result;
  }

  @Override
  public String toString() {
    java.lang.StringBuilder sb = new java.lang.StringBuilder();
    sb.append("class ThirdPartyBeneficiaryResponse {\n");
    sb.append("  data: ").append(data).append("\n");
    sb.append("  result: ").append(result).append("\n");
    sb.append("}\n");
    return sb.toString();
  }

}
