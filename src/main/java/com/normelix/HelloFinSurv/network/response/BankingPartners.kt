package com.normelix.HelloFinSurv.network.response

import com.google.gson.annotations.SerializedName

//Response Data class for the BankingPartnersService API
data class BankingPartners(
        @SerializedName("PartnerId") var partnerId: String? = null,
        @SerializedName("BankName") var partnerName: String? = null,
        @SerializedName("BankId") var bankId: String? = null,
        @SerializedName("Fields") var fields: List<FormField>? = null
)
