/*
 * Carries the body of a registered-partner lookup as Gson-mapped fields, each mapped to its own
 * JSON key.
 */
package com.normelix.HelloFinSurv.network.request

import com.google.gson.annotations.SerializedName

/**
 * Every parameter is nullable and defaults to null, so the class can be built with no arguments
 * and filled in later.
 */
data class GetRegisteredPartnerRequest(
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
        value = "ClientId"
    )
    var ClientId:String?=null,

)
