/*
 * Holds one beneficiary record decoded from a JSON response, with Gson matching each property to
 * the capitalised key named in its SerializedName annotation. Every property is nullable and
 * defaults to null, so a key missing from the payload leaves that property null rather than
 * failing the parse.
 */
package com.normelix.HelloFinSurv.network.response

import com.google.gson.annotations.SerializedName

/**
 * Rates and ids arrive as strings, so callers must parse them before doing arithmetic. Fields is
 * untyped, so Gson fills it with generic maps, strings or doubles that have to be cast.
 */
data class Beneficary(
    @SerializedName("Name")
    val name: String? = null,
    @SerializedName("CellNumber")
    val cellNumber: String? = null,
    @SerializedName("BankDetails")
    val bankDetails: String? = null,
    @SerializedName("BankType")
    val bankType: String? = null,
    @SerializedName("BeneficairyId")
    val beneficairyId: String? = null,
    @SerializedName("PartnerId")
    val partnerId: String? = null,
    @SerializedName("Rate")
    val rate: String? = null,
    @SerializedName("RateZar")
    val rateZar: String? = null,
    @SerializedName("Country")
    val country: String? = null,
    @SerializedName("CountryCode")
    val countryCode: String? = null,
    @SerializedName("CurrencyCode")
    val currencyCode: String? = null,
    @SerializedName("Currency")
    val currency: String? = null,
    @SerializedName("CreatedByAgent")
    val createdByAgent: String? = null,
    @SerializedName("Fields")
    val fields: List<Any>? = null,
    @SerializedName("BankId")
    val bankId: String? = null,
    @SerializedName("HpGroupId")
    val hpGroupId: String? = null,
    @SerializedName("CountryId")
    val countryId: String? = null
)
