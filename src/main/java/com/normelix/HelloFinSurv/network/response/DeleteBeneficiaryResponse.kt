/*
 * Carries the code and detail text returned when a beneficiary is deleted, each null if absent.
 */
package com.normelix.HelloFinSurv.network.response

import com.google.gson.annotations.SerializedName

data class DeleteBeneficiaryResponse(
    @SerializedName("ResponseCode")
    val ResponseCode: String? = null,
    @SerializedName("ResponseDetail")
    val ResponseDetail: String? = null
)
