/*
 * Gson reads a banking-partners reply into this class: a status code and detail, a flag for
 * whether user input is needed, and lists of partners and relationships, each null when absent.
 */
package com.normelix.HelloFinSurv.network.response

import com.google.gson.annotations.SerializedName

data class GetBankingPartnersResponse(
    @SerializedName("ResponseCode") val responseCode: String? = null,
    @SerializedName("ResponseDetail") val responseDetail: String? = null,
    @SerializedName("RequiresUserInput") val requiresUserInput: Boolean? = null,
    @SerializedName("bankningpartners") val bankingPartners: List<BankingPartners>? = null,
    @SerializedName("beneficiaryRelationShips") val relations: List<Relations>? = null,
)
