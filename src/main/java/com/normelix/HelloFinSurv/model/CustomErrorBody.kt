package com.normelix.HelloFinSurv.model

import com.google.gson.annotations.SerializedName

/**
 * Either key casing fills the code and detail fields, and any absent key leaves its field null.
 */
data class CustomErrorBody(
    @field:SerializedName(value = "ResponseCode", alternate = ["responseCode"])
    val responseCodeTypeTwo: String? = null,
    @field:SerializedName(value = "ResponseDetail", alternate = ["responseDetail"])
    val responseDetaiTypeTwo: String? = null,
    @field:SerializedName("HgId")
    val hgId: String? = null
)
