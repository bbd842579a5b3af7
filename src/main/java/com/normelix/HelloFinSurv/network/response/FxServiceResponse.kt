/*
 * Holds the result of an FX service call as Gson parses it: a response code, amount limits,
 * balance, detail and access token, each null when its key is absent.
 */
package com.normelix.HelloFinSurv.network.response

import com.google.gson.annotations.SerializedName

data class FxServiceResponse(
    @SerializedName("ResponseCode") val responseCode: String? = null,
    @SerializedName("MaximumAmount") val maximumAmount: String? = null,
    @SerializedName("MaximumLocalAmount") val maximumLocalAmount: String? = null,
    @SerializedName("CustomerBalance") val customerBalance: Double? = null,
    @SerializedName("MinTransactionAmount") val minTransactionAmount: String? = null,
    @SerializedName("ResponseDetail") val responseDetail: ResponseDetail? = null,
    @SerializedName("AccessToken") val accessToken: String? = null,
    @SerializedName("ForeignMinimumAmount") val ForeignMinimumAmount: String? = null,
    @SerializedName("BankSpecialNames") val banlSpecailNames: String? = null,
)
