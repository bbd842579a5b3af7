/*
 * Gson model for a generic success reply. Its code and message are private, so callers can read
 * only responseDetail.
 */
package com.normelix.HelloFinSurv.network.response

import com.google.gson.annotations.SerializedName

data class SuccessResponse(
    @SerializedName("ResponseDetail")
    val responseDetail: String,
    @SerializedName("ResponseCode")
    private val responseCode: Int,
    @SerializedName("ResponseMsg")
    private val responseMessage: String
)
