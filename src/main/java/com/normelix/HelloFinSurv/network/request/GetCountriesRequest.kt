/*
 * Holds the JSON body of a countries request: five optional strings that Gson writes under their
 * annotated keys. None of the fields has a default value.
 */
package com.normelix.HelloFinSurv.network.request

import com.google.gson.annotations.SerializedName

data class GetCountriesRequest(
    @SerializedName("HpId")
    private var HpId: String? = null,

    @SerializedName("AccessToken")
    private var AccessToken: String? = null,

    @SerializedName("Source")
    private var Source: String? = null,

    @SerializedName("ClientId")
    private var ClientId: String? = null,

    @SerializedName("native")
    private var native: String? = null
) {
    /**
     * Each setter overwrites one private field with its argument, null included, since no other
     * member can change it in place.
     */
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
}
