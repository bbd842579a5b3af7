/*
 * Carries the fields of a new remittance transaction and is the body type that addTransaction and
 * addTransactionVas post. Each @SerializedName fixes the JSON key, and their casing varies from
 * field to field, so each must match the server exactly. Every value is a String, amounts and
 * coordinates included, so callers format numbers and flags themselves. Under Gson's default
 * settings, a field that is never set stays null and is left out of the JSON.
 */
package com.normelix.HelloFinSurv.network.request;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * Implementing Serializable lets a filled-in request pass through Java serialization; since every
 * field is a String, nothing in it blocks that.
 */
public class AddRemittanceRequest implements Serializable {
  @SerializedName("AccessToken")
  private String accessToken;
  @SerializedName("BeneficiaryId")
  private String beneficiaryId;
  @SerializedName("BopCode")
  private String bopCode;
  @SerializedName("Channel")
  private String channel;
  @SerializedName("ClientId")
  private String clientId;
  /**
   * Both amounts are strings, so the caller decides the decimal format the server receives.
   */
  @SerializedName("ForeignAmount")
  private String foreignAmount;
  @SerializedName("ForeignCurrency")
  private String foreignCurrency;
  @SerializedName("HpId")
  private String hpId;
  @SerializedName("isFullFica")
  private String isFullFica;
  @SerializedName("Latitude")
  private String latitude;
  @SerializedName("LocalAmount")
  private String localAmount;
  @SerializedName("LocalCurrency")
  private String localCurrency;
  @SerializedName("Longitude")
  private String longitude;
  /**
   * The field is named _native because native is a Java keyword; the JSON key is still native.
   */
  @SerializedName("native")
  private String _native;
  @SerializedName("OfferId")
  private String offerId;
  @SerializedName("payNowPayLaterOption")
  private String payNowPayLaterOption;
  @SerializedName("Source")
  private String source;
  @SerializedName("Token")
  private String token;
  @SerializedName("useSpreadTiers")
  private String useSpreadTiers;


  /**
   * Only five getters exist. The other fields can be set but not read back from outside, and Gson
   * reads all of them by reflection.
   */
  public String getBeneficiaryId() {
    return beneficiaryId;
  }

  public String getForeignCurrency() {
    return foreignCurrency;
  }

  public String getLatitude() {
    return latitude;
  }

  public String getLongitude() {
    return longitude;
  }

  public String getPayNowPayLaterOption() {
    return payNowPayLaterOption;
  }

  public void setAccessToken(String accessToken) {
    this.accessToken = accessToken;
  }

  public void setBeneficiaryId(String beneficiaryId) {
    this.beneficiaryId = beneficiaryId;
  }

  public void setBopCode(String bopCode) {
    this.bopCode = bopCode;
  }

  public void setChannel(String channel) {
    this.channel = channel;
  }

  public void setClientId(String clientId) {
    this.clientId = clientId;
  }

  public void setForeignAmount(String foreignAmount) {
    this.foreignAmount = foreignAmount;
  }

  public void setForeignCurrency(String foreignCurrency) {
    this.foreignCurrency = foreignCurrency;
  }

  public void setHpId(String hpId) {
    this.hpId = hpId;
  }

  public void setIsFullFica(String isFullFica) {
    this.isFullFica = isFullFica;
  }

  public void setLatitude(String latitude) {
    this.latitude = latitude;
  }

  public void setLocalAmount(String localAmount) {
    this.localAmount = localAmount;
  }

  public void setLocalCurrency(String localCurrency) {
    this.localCurrency = localCurrency;
  }

  public void setLongitude(String longitude) {
    this.longitude = longitude;
  }

  public void setNative(String nativeValue) {
    this._native = nativeValue;
  }

  public void setOfferId(String offerId) {
    this.offerId = offerId;
  }

  public void setPayNowPayLaterOption(String payNowPayLaterOption) {
    this.payNowPayLaterOption = payNowPayLaterOption;
  }

  public void setSource(String source) {
    this.source = source;
  }

  public void setToken(String token) {
    this.token = token;
  }

  public void setUseSpreadTiers(String useSpreadTiers) {
    this.useSpreadTiers = useSpreadTiers;
  }
}
