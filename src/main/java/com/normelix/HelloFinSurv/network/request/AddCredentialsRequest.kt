/*
 * Carries msisdn, password, curpassword, appVersion, Source and ClientId under the JSON keys given
 * by @SerializedName; all are nullable and default to null.
 */
package com.normelix.HelloFinSurv.network.request

import com.google.gson.annotations.SerializedName

data class AddCredentialsRequest(
    @SerializedName("msisdn")
    var msisdn: String? = null,
    @SerializedName("password")
    var password: String? = null,
    @SerializedName("curpassword")
    var curpassword: String? = null,
    @SerializedName("appVersion")
    var appVersion: String? = null,
    @SerializedName("Source")
    var source: String? = null,
    @SerializedName("ClientId")
    var clientId: String? = null
)
