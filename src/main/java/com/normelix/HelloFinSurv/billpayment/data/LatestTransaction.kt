/*
 * Holds one transaction record as an immutable Gson-mapped data class, with each property bound to
 * a PascalCase JSON key.
 */
package com.normelix.HelloFinSurv.billpayment.data

import com.google.gson.annotations.SerializedName

data class LatestTransaction(

    @SerializedName("Name")
    val name: String,
    @SerializedName("BankId")
    val bankId: Int,
    @SerializedName("BankDetails")
    val bankDetails: String,
    @SerializedName("LocalCurrency")
    val localCurrency: String,
    @SerializedName("ForeignCurrency")
    val foreignCurrency: String,
    @SerializedName("LocalAmount")
    val localAmount: Double,
    @SerializedName("ForeignAmount")
    val foreignAmount: Int,
    @SerializedName("RefNumber")
    val refNumber: String,
    @SerializedName("MatchStatus")
    val matchStatus: String,
    @SerializedName("TransactionDate")
    val transactionDate: String,
    @SerializedName("TransactionId")
    val transactionId: Int,
    @SerializedName("MatchStatusId")
    val matchStatusId: Int,
    @SerializedName("BopCode")
    val bopCode: Int,
    @SerializedName("OfferId")
    val offerId: Int,
    @SerializedName("Country")
    val country: String,
    @SerializedName("CountryCode")
    val countryCode: String,
    @SerializedName("PartnerStatus")
    val partnerStatus: Int,
    @SerializedName("LinkedToRef")
    val linkedToRef: String,
    @SerializedName("CreatedByAgent")
    val createdByAgent: String,
    @SerializedName("InvoiceNo")
    val invoiceNo: Int,
    @SerializedName("BeneficairyId")
    val beneficairyId: Int,
    @SerializedName("CountryId")
    val countryId: Int,
    @SerializedName("PartnerId")
    val partnerId: Int,
    @SerializedName("PartnerReference")
    val partnerReference: Int,
    @SerializedName("Rate")
    val rate: Double,
    @SerializedName("ComissionAmount")
    val comissionAmount: Int,
    @SerializedName("ExchangeRateMargin")
    val exchangeRateMargin: Int,
    @SerializedName("RateDisp")
    val rateDisp: Double,
    @SerializedName("TransactionFee")
    val transactionFee: Double,
    @SerializedName("VAT")
    val vAT: Double,
    @SerializedName("TransactionFeePercentage")
    val transactionFeePercentage: Int,
    @SerializedName("RateZar")
    val rateZar: Double,
    @SerializedName("RemittanceTrackerStatus")
    val remittanceTrackerStatus: String
)
