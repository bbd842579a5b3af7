/*
 * Request body for a voucher call; Gson sends each property under its annotated key, and null
 * properties are left out by default.
 */
package com.normelix.HelloFinSurv.network.request

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class VoucherRequest(
    @SerializedName("pin")
    var pin: String? = null,
    @SerializedName("msisdn")
    var msisdn: String? = null,
    @SerializedName("channel")
    var channel: String? = null,
    @SerializedName("AccessToken")
    var AccessToken: String? = null,
    @SerializedName("Source")
    var Source: String? = null,
    @SerializedName("ClientId")
    var ClientId: String? = null
)
