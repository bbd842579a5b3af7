/*
 * Builds the body for sending an email about a transaction, with every field nullable and
 * defaulting to null.
 */
package com.normelix.HelloFinSurv.network.request

import com.google.gson.annotations.SerializedName

/**
 * JSON keys do not follow the property names' casing: transactionRefNo goes out as
 * transactionrefno and accessToken as AccessToken.
 */
data class SendEmailRequest(
    @SerializedName(
        value = "email"
    )

    var email:String?=null,

    @SerializedName(
        value = "transactionrefno"
    )

    var transactionRefNo:String?=null,

    @SerializedName(
        value = "AccessToken"
    )

    var accessToken:String?=null,

    @SerializedName(
        value = "Source"
    )

    var source:String?=null,

    @SerializedName(
        value = "ClientId"
    )

    var clientId:String? = null,

    @SerializedName(
        value = "native"
    )

    var native:String?=null


)
