/*
 * Extends BaseResponse with a payment URL read from the url key, empty by default.
 */
package com.normelix.HelloFinSurv.network.response

import com.google.gson.annotations.SerializedName
import za.co.normelix.bank.model.BaseResponse

data class PaymentUrlResponse(
        @SerializedName("url") var paymentUrl: String = ""
) : BaseResponse()
