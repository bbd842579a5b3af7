/*
 * Describes one nationality entry read by Gson, with every value, flags included, kept as a
 * String.
 */
package com.normelix.HelloFinSurv.network.response

import com.google.gson.annotations.SerializedName

/**
 * The property nationalityDesc reads the JSON key nationalityDescr.
 */
data class HelloNationalityCodeList(
    @SerializedName("id")
    val id: String,
    @SerializedName("nationalityDescr")
    val nationalityDesc: String,
    @SerializedName("Updated")
    val updated: String,
    @SerializedName("isDisabled")
    val isDisabled: String,
    @SerializedName("isSelfKYC")
    val isSelfKYC: String
)
