/*
 * Carries a parsed partner reply: a code, detail text, a list of FxRate entries and an access
 * token.
 */
package com.normelix.HelloFinSurv.network.response

import com.google.gson.annotations.SerializedName

/**
 * Every field defaults to null, so any JSON key that is absent stays null.
 */
data class GetPartnerResponse(
    @field:SerializedName("ResponseCode") var responseCode: String? = null,
    @field:SerializedName("ResponseDetail") var responseDetail: String? = null,
    @field:SerializedName("fxrates") var fxrates: List<FxRate>? = null,
    @field:SerializedName("AccessToken") var accessToken: String? = null
)
