/*
 * Holds a customer's identity and address details as a Gson-mapped request body. It is write-only
 * from outside: setters fill the fields and Gson reads them by reflection when serializing, which
 * is why there are no getters. Unlike AddRemittanceRequest, it does not implement Serializable.
 */
package com.normelix.HelloFinSurv.network.request;

import com.google.gson.annotations.SerializedName;

public class CustomerInfoRequest {
  @SerializedName("appVersion")
  private String appVersion;
  @SerializedName("channel")
  private String channel;
  /**
   * Integer rather than int, so an unset type stays null and, under Gson's defaults, is left out
   * of the JSON instead of being sent as 0.
   */
  @SerializedName("customerAddressType")
  private Integer customerAddressType;
  @SerializedName("customerCity")
  private String customerCity;
  @SerializedName("customerIdType")
  private Integer customerIdType;
  /**
   * The JSON key spells Idnumber with a lowercase n, the same as the field. The field can be
   * renamed safely, but the key string must stay exactly as it is.
   */
  @SerializedName("customerIdnumber")
  private String customerIdnumber;
  @SerializedName("customerMsisdn")
  private String customerMsisdn;
  @SerializedName("customerName")
  private String customerName;
  @SerializedName("customerPostalCode")
  private String customerPostalCode;
  @SerializedName("customerProvinces")
  private String customerProvinces;
  @SerializedName("customerStreetName")
  private String customerStreetName;
  @SerializedName("customerStreetNo")
  private String customerStreetNo;
  @SerializedName("customerSuburb")
  private String customerSuburb;
  @SerializedName("customerSurname")
  private String customerSurname;
  /**
   * Source is the only capitalized key in this class, and channel is lowercase here while
   * AddRemittanceRequest uses Channel. Each key must match the server exactly.
   */
  @SerializedName("Source")
  private String source;

  public void setAppVersion(String appVersion) {
    this.appVersion = appVersion;
  }

  public void setChannel(String channel) {
    this.channel = channel;
  }

  public void setCustomerAddressType(Integer customerAddressType) {
    this.customerAddressType = customerAddressType;
  }

  public void setCustomerCity(String customerCity) {
    this.customerCity = customerCity;
  }

  public void setCustomerIdType(Integer customerIdType) {
    this.customerIdType = customerIdType;
  }

  public void setCustomerIdnumber(String customerIdnumber) {
    this.customerIdnumber = customerIdnumber;
  }

  public void setCustomerMsisdn(String customerMsisdn) {
    this.customerMsisdn = customerMsisdn;
  }

  public void setCustomerName(String customerName) {
    this.customerName = customerName;
  }

  public void setCustomerPostalCode(String customerPostalCode) {
    this.customerPostalCode = customerPostalCode;
  }

  public void setCustomerProvinces(String customerProvinces) {
    this.customerProvinces = customerProvinces;
  }

  public void setCustomerStreetName(String customerStreetName) {
    this.customerStreetName = customerStreetName;
  }

  public void setCustomerStreetNo(String customerStreetNo) {
    this.customerStreetNo = customerStreetNo;
  }

  public void setCustomerSuburb(String customerSuburb) {
    this.customerSuburb = customerSuburb;
  }

  public void setCustomerSurname(String customerSurname) {
    this.customerSurname = customerSurname;
  }

  public void setSource(String source) {
    this.source = source;
  }
}
