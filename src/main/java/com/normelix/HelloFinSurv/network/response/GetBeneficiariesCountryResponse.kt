/*
 * Holds a beneficiaries reply as Gson parses it. The list is filled only from a key spelled
 * exactly "Beneficaries", and any absent key stays null.
 */
package com.normelix.HelloFinSurv.network.response

import com.google.gson.annotations.SerializedName

data class GetBeneficiariesCountryResponse(
    @SerializedName("ResponseCode") val ResponseCode: String? = null,
    @SerializedName("ResponseDetail") val ResponseDetail: String? = null,
    @SerializedName("AccessToken") val AccessToken: String? = null,
    @SerializedName("Beneficaries") val beneficaries: List<Beneficary>? = null,
)
