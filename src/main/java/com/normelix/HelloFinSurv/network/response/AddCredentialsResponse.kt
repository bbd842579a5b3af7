package com.normelix.HelloFinSurv.network.response

import com.google.gson.annotations.SerializedName

//Response Data class for the add Credentials API
data class AddCredentialsResponse(
        @SerializedName("ResponseCode") var responseCode: String? = null,
        @SerializedName("ResponseDetail") var responseDetail: String? = null,
        @SerializedName("AccessToken") var accessToken: String? = null

                                 )
