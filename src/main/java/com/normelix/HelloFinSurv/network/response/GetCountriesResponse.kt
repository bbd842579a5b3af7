/*
 * Gson parses a countries reply into a status code, a detail string and a nullable country list.
 */
package com.normelix.HelloFinSurv.network.response

import com.google.gson.annotations.SerializedName

data class GetCountriesResponse(
    @SerializedName("ResponseCode") val responseCode: String? = null,
    @SerializedName("ResponseDetail") val responseDetail: String? = null,
    @SerializedName("countries") val countries: List<Countries>? = null,
)
