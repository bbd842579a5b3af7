/*
 * Gson model for a quote's rate and fee details: token and expiry, exchange and flexi rates,
 * commission, transaction fee, VAT, limits and rounding digits. Every property is nullable and
 * defaults to null, so Kotlin provides a no-arg constructor and keys absent from the JSON stay
 * null. Several amount-like values, such as TransactionFeePercentage, Estimated and
 * MinTransactionAmount, are typed as strings rather than numbers. Callers must parse them
 * themselves. Properties declared with var can be changed after parsing, but those declared with
 * val cannot.
 */
package com.normelix.HelloFinSurv.network.response

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class ResponseDetail(
    @SerializedName("TokenId")
    var tokenIdval: String? = null,
    @SerializedName("ExpiryDate")
    var expiryDate: String? = null,
    @SerializedName("Rate")
    var rate: Double? = null,
    @SerializedName("FxRate")
    var fxRate: Double? = null,
    @SerializedName("FlexiRateFlag")
    var flexiRateFlag: Boolean? = null,
    @SerializedName("FlexiRateAmount")
    var flexiRateAmount: Double? = null,
    @SerializedName("FlexiRateCapAmount")
    var flexiRateCapAmount: Double? = null,
    @SerializedName("ComissionAmount")
    var comissionAmount: Double? = null,
    @SerializedName("TransactionFee")
    var transactionFee: Double? = null,
    @SerializedName("TransactionFeePercentage")
    var transactionFeePercentage: String? = null,
    @SerializedName("Estimated")
    var estimated: String? = null,
    @SerializedName("finalOutstanding")
    var finalOutstanding: String? = null,
    @SerializedName("OfferId")
    var offerId: Long? = null,
    @SerializedName("VAT")
    val vAT: Double? = null,
    @SerializedName("VATPercentage")
    val vATPercentage: Double? = null,
    @SerializedName("TransactionFeeLimit")
    val transactionFeeLimit: String? = null,
    @SerializedName("USDRate")
    val uSDRate: String? = null,
    @SerializedName("MinTransactionAmount")
    val minTransactionAmount: String? = null,
    @SerializedName("ForeignMinimumAmount")
    val foreignMinimumAmount: Int? = null,
    @SerializedName("isMalaicha")
    var isMalaicha: Boolean? = null,
    @SerializedName("RoudingOffDigitForeignCurrency")
    var roudingOffDigitForeignCurrency: Int? = null,

)
