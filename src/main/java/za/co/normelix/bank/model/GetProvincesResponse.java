/*
 * Models a provinces reply as a Result plus a GetProvincesResponseData payload, mapped by Gson
 * from "result" and "data". The class does no checking of its own, and its equals, hashCode and
 * toString each treat the pair as one value.
 */
package za.co.normelix.bank.model;

import com.normelix.HelloFinSurv.model.Result;

import com.google.gson.annotations.SerializedName;

import java.util.Objects;

public class GetProvincesResponse {
  @SerializedName("result")
  private Result result = null;

  /**
   * Stays null if the reply omits "data"; getData() returns that null unchanged.
   */
  @SerializedName("data")
  private GetProvincesResponseData data = null;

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
  public GetProvincesResponseData getData() {
    return data;
  }

  public void setData(GetProvincesResponseData data) {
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
    GetProvincesResponse getProvincesResponse = (GetProvincesResponse) o;
    // Both fields must match under Objects.equals; result is checked first, and data is compared
    // only if result matches.
    return Objects.equals(this.result, getProvincesResponse.result) &&
        Objects.equals(this.data, getProvincesResponse.data);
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
    sb.append("class GetProvincesResponse {\n");
    
    sb.append("  result: ").append(result).append("\n");
    sb.append("  data: ").append(data).append("\n");
    sb.append("}\n");
    return sb.toString();
  }

}
