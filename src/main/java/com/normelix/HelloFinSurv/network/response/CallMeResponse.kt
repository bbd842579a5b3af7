/*
 * Carries the code and detail text that a call-me request returns, each null when absent.
 */
package com.normelix.HelloFinSurv.network.response

import com.google.gson.annotations.SerializedName

data class CallMeResponse(
    @SerializedName("ResponseCode")
    val ResponseCode: String? = null,
    @SerializedName("ResponseDetail")
    val ResponseDetail: String? = null
)
