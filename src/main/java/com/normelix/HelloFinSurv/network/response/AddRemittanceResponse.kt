package com.normelix.HelloFinSurv.network.response

import com.google.gson.annotations.SerializedName

//Response Data class for the AddRemittanceService API
data class AddRemittanceResponse(
    @SerializedName("ResponseCode") var ResponseCode: String? = null,
    @SerializedName("ResponseDetail") var ResponseDetail: String? = null,
    @SerializedName("RefNumber") var refNumber: String? = null
)
