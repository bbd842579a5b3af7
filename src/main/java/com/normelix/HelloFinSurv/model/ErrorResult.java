/*
 * Holds an error payload decoded by Gson: a numeric response code, a detail string and an error
 * message. responseCode and responseDetail also have fluent setters that return this for chaining.
 * Only those two fields take part in equals, hashCode and toString.
 */
package com.normelix.HelloFinSurv.model;

import com.google.gson.annotations.SerializedName;

import java.util.Objects;

public class ErrorResult   {
  @SerializedName("responseCode")
  private Integer responseCode = null;

  @SerializedName("responseDetail")
  private String responseDetail = null;

  public String getErrorMessage() {
    return errorMessage;
  }

  @SerializedName("errorMessage")
      private String errorMessage = null;

  public int getHttpStatusCode() {
    return httpStatusCode;
  }

  public void setHttpStatusCode(int httpStatusCode) {
    this.httpStatusCode = httpStatusCode;
  }

  /**
   * Primitive int with no annotation, so it reads 0 unless setHttpStatusCode is called or the JSON
   * carries an httpStatusCode key.
   */
  private int httpStatusCode;

  public void setErrorMessage(String errorMessage) {
    this.errorMessage = errorMessage;
  }

  public ErrorResult responseCode(Integer responseCode) {
    this.responseCode = responseCode;
    return this;
  }

  public Integer getResponseCode() {
    return responseCode;
  }
  public void setResponseCode(Integer responseCode) {
    this.responseCode = responseCode;
  }

  public ErrorResult responseDetail(String responseDetail) {
    this.responseDetail = responseDetail;
    return this;
  }

  public String getResponseDetail() {
    return responseDetail;
  }
  public void setResponseDetail(String responseDetail) {
    this.responseDetail = responseDetail;
  }



  /**
   * Compares only responseCode and responseDetail, so two results that differ only in errorMessage
   * or httpStatusCode count as equal. hashCode uses the same two fields to stay consistent with
   * this.
   */
  @Override
  public boolean equals(java.lang.Object o) {
    if (this == o) {
      return true;
    }
    if (o == null || getClass() != o.getClass()) {
      return false;
    }
    ErrorResult errorResult = (ErrorResult) o;
    return Objects.equals(this.responseCode, errorResult.responseCode) &&
            Objects.equals(this.responseDetail, errorResult.responseDetail);
  }

  @Override
  public int hashCode() {
    return Objects.hash(responseCode, responseDetail);
  }


  @Override
  public String toString()  {
    StringBuilder sb = new StringBuilder();
    sb.append("class ErrorResult {\n");

    sb.append("    responseCode: ").append(toIndentedString(responseCode)).append("\n");
    sb.append("    responseDetail: ").append(toIndentedString(responseDetail)).append("\n");
    sb.append("}");
    return sb.toString();
  }

  /**
   * Convert the given object to string with each line indented by 4 spaces
   * (except the first line).
   */
  private String toIndentedString(java.lang.Object o) {
    if (o == null) {
      return "null";
    }
    // Indents each continuation line to fit the multi-line layout of toString; a detail of a
    // newline b becomes a, newline, four spaces, b.
    return o.toString().replace("\n", "\n    ");
  }
}
