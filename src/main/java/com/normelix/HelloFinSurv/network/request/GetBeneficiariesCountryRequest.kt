/*
 * Holds the JSON body of a beneficiaries-by-country request, which Gson writes under the annotated
 * keys. Callers fill it through the constructor or the setters before it is sent.
 */
package com.normelix.HelloFinSurv.network.request

import com.google.gson.annotations.SerializedName

/**
 * All fields start null except useSpreadTiers, which is non-null and defaults to "1", so that key
 * always carries a value.
 */
data class GetBeneficiariesCountryRequest(
    @SerializedName("HpId")
    private var HpId: String? = null,

    @SerializedName("CountryId")
    private var CountryId: String? = null,

    @SerializedName("AccessToken")
    private var AccessToken: String? = null,

    @SerializedName("Source")
    private var Source: String? = null,

    @SerializedName("native")
    private var native: String? = null,

    @SerializedName("useSpreadTiers")
    private var useSpreadTiers: String = "1",

    @SerializedName("ClientId")
    private var ClientId: String? = null
) {
    fun setAccessToken(string: String?) {
        this.AccessToken = string
    }

    fun setClientId(string: String?) {
        this.ClientId = string
    }

    fun setCountryId(string: String?) {
        this.CountryId = string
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

    /**
     * The parameter is non-null, so Kotlin rejects a null passed from Java at the call.
     */
    fun setUseSpreadTiers(string: String) {
        this.useSpreadTiers = string
    }
}
