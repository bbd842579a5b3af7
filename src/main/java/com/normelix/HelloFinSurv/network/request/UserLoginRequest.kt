/*
 * Carries the login body of phone number, password, app details and location as immutable
 * Gson-mapped values.
 */
package com.normelix.HelloFinSurv.network.request

import com.google.gson.annotations.SerializedName

/**
 * Only gcmReg has a default, and appChannel after it has none, so a call that leaves gcmReg out
 * must pass appChannel by name.
 */
data class UserLoginRequest(
    @SerializedName("msisdn")
    val msisdn: String,

    @SerializedName("password")
    val password: String,

    @SerializedName("appVersion")
    val appVersion: String,

    @SerializedName("Source")
    val source: String,

    @SerializedName("platform")
    val platform: String,

    @SerializedName("latitude")
    val latitude:String,


    @SerializedName("longitude")
    val longitude:String,

    @SerializedName("GcmRegid")
    val gcmReg: String? = null,

    @SerializedName("appChannel")
    val appChannel:String
)
