/*
 * Holds the JSON body of an enquiries request, carrying only AccessToken, Source, ClientId and
 * native with no HpId. Gson writes each field under its annotated key.
 */
package com.normelix.HelloFinSurv.network.request

import com.google.gson.annotations.SerializedName

data class GetEnquiriesRequest(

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
     * Setters store their values as given, null included.
     */
    fun setAccessToken(string: String?) {
        this.AccessToken = string
    }

    fun setClientId(string: String?) {
         this.ClientId = string
    }

    fun setNative(string: String?) {
         this.native = string
    }

    fun setSource(string: String?) {
        this.Source = string
    }
}
