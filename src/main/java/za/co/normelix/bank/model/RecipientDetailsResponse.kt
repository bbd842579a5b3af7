/*
 * Holds one recipient record that Gson reads from JSON, with the account number, msisdn, country
 * code, validity flag and the network's base URL and id.
 */
package za.co.normelix.bank.model

import com.google.gson.annotations.SerializedName

/**
 * Only network is typed nullable, and every other property is declared non-null.
 */
data class RecipientDetailsResponse(
    @SerializedName("id")
    val id: Int,
    @SerializedName("name")
    val name: String,
    @SerializedName("account_number")
    val accountNo: String,
    @SerializedName("msisdn")
    val msisdn: String,
    @SerializedName("network")
    val network : String?,
    @SerializedName("country_code")
    val CountryCode : String,
    @SerializedName("is_valid")
    val isValid: Boolean,
    @SerializedName("base_url")
    val baseUrl: String,
    @SerializedName("network_id")
    val networkId: Int,

)
