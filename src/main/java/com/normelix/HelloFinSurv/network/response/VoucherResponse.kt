/*
 * Carries the ResponseDetail text that Gson parses from a voucher response.
 */
package com.normelix.HelloFinSurv.network.response

import com.google.gson.annotations.SerializedName

/**
 * The field defaults to null, so it stays null when the JSON has no ResponseDetail.
 */
data class VoucherResponse(
    @SerializedName("ResponseDetail") var ResponseDetail: String? = null,
)
