/*
 * Holds the JSON body of a banking-partners request. Gson writes the private camelCase properties
 * under the capitalized keys their annotations give, such as countryId as "CountryId", while
 * "native" stays lowercase.
 */
package com.normelix.HelloFinSurv.network.request

import com.google.gson.annotations.SerializedName

data class GetBankingPartnersRequest(
    @SerializedName("CountryId")
    private var countryId: String? = null,

    @SerializedName("Type")
    private var type: String? = null,

    @SerializedName("AccessToken")
    private var accessToken: String? = null,

    @SerializedName("Source")
    private var source: String? = null,

    @SerializedName("ClientId")
    private var clientId: String? = null,

    @SerializedName("native")
    private var native: String? = null,

    @SerializedName("HpId")
    private var hpId: String? = null
) {
    /**
     * Setters exist because the properties are private. Each one overwrites one field with its
     * argument, null included, and does no checking.
     */
    fun setAccessToken(string: String?) {
        this.accessToken = string
    }

    fun setClientId(string: String?) {
        this.clientId = string
    }

    fun setCountryId(string: String?) {
        this.countryId = string
    }

    fun setHpId(string: String?) {
        this.hpId = string
    }

    fun setNative(string: String?) {
        this.native = string
    }

    fun setSource(string: String?) {
        this.source = string
    }

    fun setType(string: String?) {
        this.type = string
    }
}
