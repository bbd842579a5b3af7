/*
 * Holds the body of a request to add a bill recipient, mapping sourceId to "Source" and
 * contactNumber to "Msisdn" through @SerializedName.
 */
package com.normelix.HelloFinSurv.network.request

import com.google.gson.annotations.SerializedName

/**
 * Fields default to empty strings, not null, so any field left unset is still sent as "".
 */
data class AddBillRecipientRequest(
    @SerializedName("Source")
    var sourceId: String = "",

    @SerializedName("ClientId")
    var clientId: String = "",

    @SerializedName("AccessToken")
    var accessToken: String = "",

    @SerializedName("FirstName")
    var firstName: String = "",

    @SerializedName("Surname")
    var surname: String = "",

    @SerializedName("Msisdn")
    var contactNumber: String = "",

    @SerializedName("HpId")
    var hpId: String = "",

    @SerializedName("CountryId")
    var countryId: String = "",

    @SerializedName("Type")
    var type: String = "",
    @SerializedName("BankId")
    var bankId: String = "",
    @SerializedName("JsonFields")
    var jsonFields: String = "",
    @SerializedName("Channel")
    var channel: String = ""
)
