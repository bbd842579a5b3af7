package com.normelix.HelloFinSurv.network.response

import com.google.gson.annotations.SerializedName

//Response Data class for the AddBeneficiaryService API
data class AddBeneficiaryResponse(
        @SerializedName("ResponseCode") var responseCode: String? = null,
        @SerializedName("ResponseDetail") var responseDetail: String? = null,
        @SerializedName("BeneficiaryId") var beneficiaryId: String? = null,

        )
