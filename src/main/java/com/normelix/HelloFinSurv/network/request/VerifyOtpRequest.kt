/*
 * Holds the body for checking an OTP, pairing the msisdn and the entered otp with app and client
 * details.
 */
package com.normelix.HelloFinSurv.network.request

import com.google.gson.annotations.SerializedName

/**
 * All five values are required non-null vals with no defaults.
 */
data class VerifyOtpRequest(

    @SerializedName(
        value = "msisdn"
    )
    val msisdn: String,

    @SerializedName(
        value = "otp"
    )
    val otp: String,

    @SerializedName(
        value = "Source"
    )
    val source: String,

    @SerializedName(
        value = "appVersion"
    )
    val appVersion: String,

    @SerializedName(
        value = "ClientId"
    )
    val clientId: String,
)
