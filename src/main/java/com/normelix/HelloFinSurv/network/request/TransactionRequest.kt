/*
 * Gathers the fields of a transaction request into a Gson-mapped body; every field has a default,
 * so it can be built empty and filled through setters.
 */
package com.normelix.HelloFinSurv.network.request

import com.google.gson.annotations.SerializedName

/**
 * isBankingCustomer is a nullable String, while isOzowSupported is a Boolean sent as a JSON
 * boolean and true unless changed. The setter of isBankingCustomer is exposed to Java as
 * setIsBankingCustomer instead of Kotlin's default setBankingCustomer.
 */
data class TransactionRequest(

    @SerializedName(
        value = "AccessToken"
    )

    var AccessToken:String?=null ,

    @SerializedName(
        value = "native"
    )

    var native:String?=null ,

    @SerializedName(
        value = "HpId"
    )

    var HpId:String?=null ,

    @SerializedName(
        value = "Source"
    )

    var Source:String?=null,

    @SerializedName(
        value = "isBankingCustomer"
    )

    @set:JvmName("setIsBankingCustomer")
    var isBankingCustomer:String?=null,

    @SerializedName(
        value = "hgId"
    )

    var hgId:String?=null,

    @SerializedName(
        value = "isOzowSupported"
    )

    var isOzowSupported:Boolean=true,

    @SerializedName(
        value = "ClientId"
    )
    var ClientId:String?=null,

)
