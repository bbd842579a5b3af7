/*
 * Gson-mapped wrapper for a single responseDetail string, with fluent and bean-style setters,
 * value equality and a readable text form.
 */
package com.normelix.HelloFinSurv.model;

import com.google.gson.annotations.SerializedName;

import java.util.Objects;

public class SuccessResult {
  @SerializedName("responseDetail")
  private String responseDetail = null;

  /**
   * Returns this so creation and assignment chain, as in new SuccessResult().responseDetail("ok").
   */
  public SuccessResult responseDetail(String responseDetail) {
    this.responseDetail = responseDetail;
    return this;
  }

   /**
   * Get responseDetail
   * @return responseDetail
  **/
 

  public String getResponseDetail() {
    return responseDetail;
  }

  public void setResponseDetail(String responseDetail) {
    this.responseDetail = responseDetail;
  }


  @Override
  public boolean equals(java.lang.Object o) {
    if (this == o) {
      return true;
    }
    if (o == null || getClass() != o.getClass()) {
      return false;
    }
    SuccessResult successResult = (SuccessResult) o;
    return Objects.equals(this.responseDetail, successResult.responseDetail);
  }

  @Override
  public int hashCode() {
    // Objects.hash wraps the field in an array, giving 31 plus the field's hash; with a null
    // detail the result is 31.
    return Objects.hash(responseDetail);
  }


  @Override
  public String toString() {
    StringBuilder sb = new StringBuilder();
    sb.append("class SuccessResult {\n");
    
    sb.append("    responseDetail: ").append(toIndentedString(responseDetail)).append("\n");
    sb.append("}");
    return sb.toString();
  }

  /**
   * Convert the given object to string with each line indented by 4 spaces
   * (except the first line).
   */
  private String toIndentedString(Object o) {
    if (o == null) {
      return "null";
    }
    return o.toString().replace("\n", "\n    ");
  }
}
