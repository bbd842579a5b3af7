/*
 * Carries an enquiry body as nullable strings that Gson writes under the exact, case-sensitive
 * keys in each @SerializedName, so "Source" and "AccessToken" stay capitalised.
 */
package com.normelix.HelloFinSurv.network.request

import com.google.gson.annotations.SerializedName

data class AddEnquieryRequest(
    @SerializedName("msisdn")
    private var msisdn: String? = null,

    @SerializedName("channel")
    private var channel: String? = null,

    @SerializedName("Source")
    private var Source: String? = null,

    @SerializedName("AccessToken")
    private var AccessToken: String? = null,

    @SerializedName("description")
    private var description: String? = null,

    @SerializedName("campaignId")
    private var campaignId: String? = null,
) {
    /**
     * Setters mutate in place; since data-class equals and hashCode cover these fields, changing
     * one after storing the instance in a hash set or map breaks lookup.
     */
    fun setAccessToken(AccessToken: String?) {
        this.AccessToken = AccessToken
    }

    fun setCampaignId(campaignId: String?) {
        this.campaignId = campaignId
    }

    fun setChannel(channel: String?) {
        this.channel = channel
    }

    fun setDescription(description: String?) {
        this.description = description
    }

    fun setMsisdn(msisdn: String?) {
        this.msisdn = msisdn
    }

    fun setSource(Source: String?) {
        this.Source = Source
    }
}
