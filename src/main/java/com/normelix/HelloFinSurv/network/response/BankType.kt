package com.normelix.HelloFinSurv.network.response

import com.google.gson.annotations.SerializedName

//Fields from response of BankingPartnersService API
data class BankType(

        @SerializedName("Type") var type: String? = null,
        @SerializedName("Description") var description: String? = null

                   )
