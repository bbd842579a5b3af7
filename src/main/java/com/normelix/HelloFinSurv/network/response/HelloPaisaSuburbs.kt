/*
 * Holds one suburb row, tied to its city through cityId, with all values kept as Strings.
 */
package com.normelix.HelloFinSurv.network.response

import com.google.gson.annotations.SerializedName

data class HelloPaisaSuburbs(
    @SerializedName("Id")
    val id: String,
    @SerializedName("Suburb")
    val suburb: String,
    @SerializedName("CityId")
    val cityId: String,
    @SerializedName("Updated")
    val updated: String
)
