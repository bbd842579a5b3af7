/*
 * Carries the fields of a request to add a beneficiary, each mapped by @SerializedName to its JSON
 * key, such as msisdn to "Msisdn" and native to "native".
 */
package com.normelix.HelloFinSurv.network.request

import com.google.gson.annotations.SerializedName

/**
 * Every field is nullable and defaults to null; a default Gson leaves null fields out of the JSON,
 * so only the fields that were set are sent.
 */
data class AddBeneficiaryRequest(
    @SerializedName("FirstName")
    var firstName : String? = null,
    @SerializedName("Surname")
    var surname : String? = null,
    @SerializedName("Msisdn")
    var msisdn : String? = null,
    @SerializedName("PartnerId")
    var partnerId : String? = null,
    @SerializedName("BankId")
    var bankId : String? = null,
    @SerializedName("HpId")
    var hpId : String? = null,
    @SerializedName("AccessToken")
    var accessToken : String? = null,
    @SerializedName("Source")
    var source : String? = null,
    @SerializedName("ClientId")
    var clientId: String? = null,

    @SerializedName("CountryId")
    var countryId : String? = null,
    @SerializedName("Type")
    var type : String? = null,
    @SerializedName("Channel")
    var channel : String? = null,
    @SerializedName("native")
    var native: String? = null,
    @SerializedName("JsonFields")
    var jsonFields : String? = null,

    @SerializedName("beneficiaryRelationShipTypeId")
    var beneficiaryRelationShipTypeId : String? = null,

   )
