/*
 * Holds the JSON body of a beneficiaries request. It has the same fields as the by-country request
 * except CountryId, and Gson writes each private field under its annotated key.
 */
package com.normelix.HelloFinSurv.network.request

import com.google.gson.annotations.SerializedName

/**
 * useSpreadTiers is the only non-null field and defaults to "1". The rest start null and are set
 * through the setters below.
 */
data class GetBeniciariesRequest(
    @SerializedName("HpId")
    private var HpId: String? = null,

    @SerializedName("AccessToken")
    private var AccessToken: String? = null,

    @SerializedName("Source")
    private var Source: String? = null,

    @SerializedName("ClientId")
    private var ClientId: String? = null,

    @SerializedName("useSpreadTiers")
    private var useSpreadTiers: String = "1",

    @SerializedName("native")
    private var native: String? = null
) {
    fun setAccessToken(string: String?) {
        this.AccessToken = string
    }

    fun setClientId(string: String?) {
        this.ClientId = string
    }

    fun setHpId(string: String?) {
        this.HpId = string
    }

    fun setNative(string: String?) {
        this.native = string
    }

    fun setSource(string: String?) {
        this.Source = string
    }

    fun setUseSpreadTiers(string: String) {
        this.useSpreadTiers = string
    }
}
