/*
 * Carries a branch-codes reply as a Result and a GetBranchCodesByBankCodeResponseData payload,
 * mapped by Gson from the keys "result" and "data". The class only stores and exposes these two
 * references; equals and hashCode treat them as one value pair, nulls included.
 */
package za.co.normelix.bank.model;

import com.normelix.HelloFinSurv.model.Result;

import com.google.gson.annotations.SerializedName;

import java.util.Objects;

public class GetBranchCodesByBankCodeResponse {
  @SerializedName("result")
  private Result result = null;

  /**
   * Left null when the reply has no "data" key, so callers reading getData() need a null check
   * before calling getBranchCodes.
   */
  @SerializedName("data")
  private GetBranchCodesByBankCodeResponseData data = null;

   /**
   * Get result
   * @return result
  **/
  public Result getResult() {
    return result;
  }

  public void setResult(Result result) {
    this.result = result;
  }

   /**
   * Get data
   * @return data
  **/
  public GetBranchCodesByBankCodeResponseData getData() {
    return data;
  }

  public void setData(GetBranchCodesByBankCodeResponseData data) {
    this.data = data;
  }


  @Override
  public boolean equals(java.lang.Object o) {
    if (this == o) {
      return true;
    }
    if (o == null || getClass() != o.getClass()) {
      return false;
    }
    GetBranchCodesByBankCodeResponse getBranchCodesByBankCodeResponse = (GetBranchCodesByBankCodeResponse) o;
    return Objects.equals(this.result, getBranchCodesByBankCodeResponse.result) &&
        Objects.equals(this.data, getBranchCodesByBankCodeResponse.data);
  }

  @Override
  public int hashCode() {
    int hash = 17;
    hash = 31 * hash + Objects.hashCode(result);
    hash = 31 * hash + Objects.hashCode(data);
    return hash;
  }


  @Override
  public String toString() {
    StringBuilder sb = new StringBuilder();
    sb.append("class GetBranchCodesByBankCodeResponse {\n");
    
    sb.append("  result: ").append(result).append("\n");
    // Appending a null data prints the word null instead of failing.
    sb.append("  data: ").append(data).append("\n");
    sb.append("}\n");
    return sb.toString();
  }

}
