/*
 * Holds the JSON body of an FX request. Gson writes each private field under the key in its
 * @SerializedName annotation, so the Kotlin property name never reaches the wire. Callers either
 * pass values to the constructor or build an empty instance and fill it through the setters before
 * it is serialized.
 */
package com.normelix.HelloFinSurv.network.request

import com.google.gson.annotations.SerializedName

/**
 * Every field starts null except useSpreadTiers, which is non-null and starts as "1". Key casing
 * is mixed, for example "fromValue" beside "HpId", and the keys must match what the server expects
 * exactly.
 */
data class FxServiceRequest(
    @SerializedName("fromValue")
    private var fromValue: String? = null,

    @SerializedName("toValue")
    private var toValue: String? = null,

    @SerializedName("groupId")
    private var groupId: String? = null,

    @SerializedName("HpId")
    private var HpId: String? = null,

    @SerializedName("CountryId")
    private var CountryId: String? = null,

    @SerializedName("BankId")
    private var BankId: String? = null,

    @SerializedName("AccessToken")
    private var AccessToken: String? = null,

    @SerializedName("Source")
    private var Source: String? = null,

    @SerializedName("ClientId")
    private var ClientId: String? = null,

    @SerializedName("latitude")
    private var latitude: String? = null,

    @SerializedName("longitude")
    private var longitude: String? = null,

    @SerializedName("useSpreadTiers")
    private var useSpreadTiers: String = "1",

    @SerializedName("PartnerId")
    private var PartnerId: String? = null
) {
    /**
     * The properties are private, so these setters are the only way other code can change an
     * instance in place. Each one stores its argument unchanged, null included.
     */
    fun setAccessToken(string: String?) {
        this.AccessToken = string
    }

    fun setBankId(string: String?) {
        this.BankId = string
    }

    fun setClientId(string: String?) {
        this.ClientId = string
    }

    fun setCountryId(string: String?) {
        this.CountryId = string
    }

    fun setFromValue(string: String?) {
        this.fromValue = string
    }

    fun setGroupId(string: String?) {
        this.groupId = string
    }

    fun setHpId(string: String?) {
        this.HpId = string
    }

    fun setLatitude(string: String?) {
        this.latitude = string
    }

    fun setLongitude(string: String?) {
        this.longitude = string
    }

    fun setPartnerId(string: String?) {
        this.PartnerId = string
    }

    fun setSource(string: String?) {
        this.Source = string
    }

    fun setToValue(string: String?) {
        this.toValue = string
    }

    /**
     * The parameter is non-null, so Kotlin rejects a null passed from Java at the call.
     */
    fun setUseSpreadTiers(string: String) {
        this.useSpreadTiers = string
    }
}
