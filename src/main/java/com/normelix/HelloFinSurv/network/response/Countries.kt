/*
 * Describes one country entry from JSON, with the key Id landing in countryId and the bank types
 * decoded as a nested list.
 */
package com.normelix.HelloFinSurv.network.response

import com.google.gson.annotations.SerializedName

data class Countries(
    @SerializedName("Id")
    val countryId: String? = null,
    @SerializedName("Prefix")
    val prefix: String? = null,
    @SerializedName("Country")
    val country: String? = null,
    @SerializedName("CurrencyCode")
    val currencyCode: String? = null,
    @SerializedName("CountryCode")
    val countryCode: String? = null,
    @SerializedName("BankTypes")
    val bankTypes: List<BankType>? = null
)
