/*
 * Carries five string fields that Gson maps to and from the JSON keys given by each
 * SerializedName, such as ClientId and HpId.
 */
package com.normelix.HelloFinSurv.model

import com.google.gson.annotations.SerializedName

data class BillBeneficiaryRequest(
    @SerializedName("Source")
    var source: String,
    @SerializedName("ClientId")
    var clientId: String,
    @SerializedName("AccessToken")
    var accessToken: String,
    @SerializedName("appChannel")
    var appChannel: String,
    @SerializedName("HpId")
    var hpId: String,
)
