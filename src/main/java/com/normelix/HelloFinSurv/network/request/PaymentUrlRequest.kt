/*
 * Holds the JSON body for requesting a payment URL, with every field non-null and starting as an
 * empty string.
 */
package com.normelix.HelloFinSurv.network.request

import com.google.gson.annotations.SerializedName

/**
 * The Kotlin property hpTransactionId is sent under the key HpTransactionId.
 */
data class PaymentUrlRequest(
    @SerializedName(
        value = "AccessToken"
    )

    var AccessToken:String ="" ,

    @SerializedName(
        value = "Source"
    )

    var Source:String ="" ,

    @SerializedName(
        value = "HpTransactionId"
    )

    var hpTransactionId:String ="" ,

    @SerializedName(
        value = "ClientId"
    )

    var ClientId:String =""
)
