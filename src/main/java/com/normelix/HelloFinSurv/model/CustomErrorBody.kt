package com.normelix.HelloFinSurv.model

import com.google.gson.annotations.SerializedName

/**
 * Either key casing fills the code, detail and identity fields. An absent code, detail or HgId stays
 * null; absent identity details leave an empty list.
 */
data class CustomErrorBody(
    @field:SerializedName(value = "ResponseCode", alternate = ["responseCode"])
    val responseCodeTypeTwo: String? = null,
    @field:SerializedName(value = "ResponseDetail", alternate = ["responseDetail"])
    val responseDetaiTypeTwo: String? = null,
    @field:SerializedName("HgId")
    val hgId: String? = null,
    @field:SerializedName(value = "IdentityKYCDetails", alternate = ["identityKYCDetails"])
    val identityKYCDetails: List<IdentityKYCDetail> = emptyList()
)
