/*
 * Request body of three nullable strings, each set by its setter and written by Gson under its
 * @SerializedName key; with Gson's defaults a field left null is omitted.
 */
package com.normelix.HelloFinSurv.network.request

import com.google.gson.annotations.SerializedName

data class CallMeRequest(
    @SerializedName("msisdn")
    private var msisdn:String? = null,

    @SerializedName("channel")
    private var channel:String? = null,

    @SerializedName("Source")
    private var Source:String? = null
)
{
    fun setChannel(channel: String?)
    {
        this.channel = channel
    }
    fun setMsisdn(msisdn: String?)
    {
        this.msisdn = msisdn
    }
    fun setSource(Source: String?)
    {
        this.Source = Source
    }
}
