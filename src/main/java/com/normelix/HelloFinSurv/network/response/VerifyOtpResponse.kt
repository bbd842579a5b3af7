package com.normelix.HelloFinSurv.network.response

import com.google.gson.annotations.SerializedName

//Response Data class for the VerifyOtpService API
data class VerifyOtpResponse(
    @SerializedName("ResponseCode") val responseCode: Int,
    @SerializedName("msisdn") val msisdn: String,
    @SerializedName("otp") val otp: String,
    @SerializedName("AccessToken") val accessToken: String,
    @SerializedName("Status") val status: String,
    @SerializedName("OTPAttempts") val otpAttempts: Int
)
