/*
 * Decodes a remittance check result: the fee and bank balance come as doubles, while the status
 * code, detail text and remaining foreign amount come as strings.
 */
package com.normelix.HelloFinSurv.network.response

import com.google.gson.annotations.SerializedName

/**
 * JSON keys differ in case here, so each annotation must match the payload exactly.
 */
data class CheckRemittanceResponse(
    @SerializedName("depositFee")
    val depositFee: Double? = null,
    @SerializedName("customerBankBalance")
    val customerBankBalance: Double? = null,
    @SerializedName("ResponseCode")
    val ResponseCode: String? = null,
    @SerializedName("ResponseDetail")
    val ResponseDetail: String? = null,
    @SerializedName("RemainingForeignAmount")
    val RemainingForeignAmount: String? = null
)
