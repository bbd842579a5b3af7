/*
 * Gson serializes and deserializes this request body, mapping each property to the JSON key named
 * in its annotation, with the beneficiary id as a number.
 */
package com.normelix.HelloFinSurv.model

import com.google.gson.annotations.SerializedName

/**
 * Every property is mutable and non-nullable in Kotlin, and only appChannel uses a lowercase JSON
 * key.
 */
data class GetBeneficiaryByIdRequest(
    @field:SerializedName("Source")
    var source: String,

    @field:SerializedName("ClientId")
    var clientId: String,

    @field:SerializedName("AccessToken")
    var accessToken: String,

    @field:SerializedName("appChannel")
    var appChannel: String,

    @field:SerializedName("HpId")
    var hpId: String,


    @field:SerializedName("BeneficiaryId")
    var beneficiaryId: Long


)
