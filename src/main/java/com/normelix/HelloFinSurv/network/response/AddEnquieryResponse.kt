package com.normelix.HelloFinSurv.network.response

import com.google.gson.annotations.SerializedName

//Response Data class for the AddEnquiryService API
data class AddEnquieryResponse(
    @SerializedName("ResponseCode") var ResponseCode: String? = null,
    @SerializedName("ResponseDetail") var ResponseDetail: String? = null

)
