/*
 * Holds one city row, linked to its province through provinceId, with all values kept as Strings.
 */
package com.normelix.HelloFinSurv.network.response

import com.google.gson.annotations.SerializedName

data class HelloPaisaCities(
    @SerializedName("Id")
    val id: String,
    @SerializedName("ProvinceId")
    val provinceId: String,
    @SerializedName("City")
    val city: String,
    @SerializedName("Updated")
    val updated: String
)
