/*
 * Gson model for the email-send reply. Only responseDetail is readable outside the class, because
 * responseCode is private.
 */
package com.normelix.HelloFinSurv.network.response

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class SendEmailResponse(
    @SerializedName("ResponseCode")
    private val responseCode: String? = null,
    @SerializedName("ResponseDetail")
    val responseDetail: String? = null
)
