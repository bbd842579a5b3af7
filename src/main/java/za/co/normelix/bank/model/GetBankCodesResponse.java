/*
 * Models a bank-codes reply in two parts, a Result and a GetBankCodesResponseData payload, bound
 * by Gson to the JSON keys "result" and "data". Both start null and stay null when their key is
 * absent; equality, hashing and the printed form each combine the two fields in the same order.
 */
package za.co.normelix.bank.model;

import com.normelix.HelloFinSurv.model.Result;

import com.google.gson.annotations.SerializedName;

import java.util.Objects;

public class GetBankCodesResponse {
  @SerializedName("result")
  private Result result = null;

  @SerializedName("data")
  private GetBankCodesResponseData data = null;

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
  public GetBankCodesResponseData getData() {
    return data;
  }

  public void setData(GetBankCodesResponseData data) {
    this.data = data;
  }


  @Override
  public boolean equals(java.lang.Object o) {
    if (this == o) {
      return true;
    }
    // Uses getClass rather than instanceof, so an instance of a subclass never equals one of this
    // class.
    if (o == null || getClass() != o.getClass()) {
      return false;
    }
    GetBankCodesResponse getBankCodesResponse = (GetBankCodesResponse) o;
    return Objects.equals(this.result, getBankCodesResponse.result) &&
        Objects.equals(this.data, getBankCodesResponse.data);
  }

  @Override
  public int hashCode() {
    int hash = 17;
    hash = 31 * hash + Objects.hashCode(result);
    // When both fields are null this gives 31 * (31 * 17) = 16337.
    hash = 31 * hash + Objects.hashCode(data);
    return hash;
  }


  @Override
  public String toString() {
    StringBuilder sb = new StringBuilder();
    sb.append("class GetBankCodesResponse {\n");
    
    sb.append("  result: ").append(result).append("\n");
    sb.append("  data: ").append(data).append("\n");
    sb.append("}\n");
    return sb.toString();
  }

}
