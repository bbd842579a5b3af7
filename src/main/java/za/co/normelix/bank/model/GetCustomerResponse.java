/*
 * Models a customer lookup reply with a GetCustomerDetail payload under "data" and a Result under
 * "result", both bound by Gson. Unlike the other reply classes shown, data is declared before
 * result, so hashCode and toString handle data first.
 */
package za.co.normelix.bank.model;

import com.normelix.HelloFinSurv.model.Result;

import com.google.gson.annotations.SerializedName;

import java.util.Objects;

public class GetCustomerResponse {
  @SerializedName("data")
  private GetCustomerDetail data = null;

  @SerializedName("result")
  private Result result = null;

   /**
   * Get data
   * @return data
  **/
  public GetCustomerDetail getData() {
    // Null when the reply carried no "data" key, so check it before calling members such as
    // showShareButton.
    return data;
  }

  public void setData(GetCustomerDetail data) {
    this.data = data;
  }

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


  @Override
  public boolean equals(java.lang.Object o) {
    if (this == o) {
      return true;
    }
    if (o == null || getClass() != o.getClass()) {
      return false;
    }
    GetCustomerResponse getCustomerResponse = (GetCustomerResponse) o;
    return Objects.equals(this.data, getCustomerResponse.data) &&
        Objects.equals(this.result, getCustomerResponse.result);
  }

  @Override
  public int hashCode() {
    int hash = 17;
    // A null data adds 0, so an instance with both fields null hashes to 16337.
    hash = 31 * hash + Objects.hashCode(data);
    hash = 31 * hash + Objects.hashCode(result);
    return hash;
  }


  @Override
  public String toString() {
    StringBuilder sb = new StringBuilder();
    sb.append("class GetCustomerResponse {\n");
    
    sb.append("  data: ").append(data).append("\n");
    sb.append("  result: ").append(result).append("\n");
    sb.append("}\n");
    return sb.toString();
  }

}
