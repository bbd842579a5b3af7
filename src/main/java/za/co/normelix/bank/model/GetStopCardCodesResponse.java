/*
 * Models a stop-card-codes reply as a Result and a GetStopCardCodesResponseData payload, bound by
 * Gson to "result" and "data". Both references start null and are replaced only through the
 * setters or by deserialization; equals, hashCode and toString combine them in the order result,
 * then data.
 */
package za.co.normelix.bank.model;

import com.normelix.HelloFinSurv.model.Result;

import com.google.gson.annotations.SerializedName;

import java.util.Objects;

public class GetStopCardCodesResponse {
  @SerializedName("result")
  private Result result = null;

  /**
   * The codes are reached through getData().getStopCardCodes(), so each step needs a null check.
   */
  @SerializedName("data")
  private GetStopCardCodesResponseData data = null;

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
  public GetStopCardCodesResponseData getData() {
    return data;
  }

  public void setData(GetStopCardCodesResponseData data) {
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
    GetStopCardCodesResponse getStopCardCodesResponse = (GetStopCardCodesResponse) o;
    return Objects.equals(this.result, getStopCardCodesResponse.result) &&
        Objects.equals(this.data, getStopCardCodesResponse.data);
  }

  @Override
  public int hashCode() {
    int hash = 17;
    hash = 31 * hash + Objects.hashCode(result);
    // With result null the running value here is 527; a null data then yields 16337.
    hash = 31 * hash + Objects.hashCode(data);
    return hash;
  }


  @Override
  public String toString() {
    StringBuilder sb = new StringBuilder();
    sb.append("class GetStopCardCodesResponse {\n");
    
    sb.append("  result: ").append(result).append("\n");
    sb.append("  data: ").append(data).append("\n");
    sb.append("}\n");
    return sb.toString();
  }

}
