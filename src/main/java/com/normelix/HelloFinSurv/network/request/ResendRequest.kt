/*
 * Immutable two-field request body; both values must be given at construction.
 */
package com.normelix.HelloFinSurv.network.request

import com.google.gson.annotations.SerializedName

data class ResendRequest(

    @SerializedName("HpId")
    val hpId: String,


    @SerializedName("Source")
    val source: String

)
