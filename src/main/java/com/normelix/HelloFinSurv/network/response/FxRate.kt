/*
 * Holds one currency's exchange data as Gson reads it, with the rate, the ZAR rate and the country
 * identifiers all kept as strings.
 */
package com.normelix.HelloFinSurv.network.response

import com.google.gson.annotations.SerializedName

/**
 * No property has a default or is nullable, so building one in code needs all seven values, and
 * callers must parse rate and rateZar before doing arithmetic.
 */
data class FxRate(
    @SerializedName("CurrencyCode") val currencyCode: String,
    @SerializedName("Currency") val currency: String,
    @SerializedName("Rate") val rate: String,
    @SerializedName("RateZar") val rateZar: String,
    @SerializedName("Country") val country: String,
    @SerializedName("CountryId") val countryId: String,
    @SerializedName("CountryCode") val countryCode: String
) {
    override fun toString(): String =
        "Fxrate(currencyCode=$currencyCode, currency=$currency, rate=$rate, rateZar=$rateZar, " +
            "country=$country, countryId=$countryId, countryCode=$countryCode)"
}
