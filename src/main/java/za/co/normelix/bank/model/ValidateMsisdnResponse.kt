/*
 * Gson-mapped reply about an MSISDN, with its country code, operator name and numeric id, a valid
 * flag, and a base URL string.
 */
package za.co.normelix.bank.model

import com.google.gson.annotations.SerializedName

data class ValidateMsisdnResponse(
    @SerializedName("msisdn")
    val msisdn: String,
    @SerializedName("country_code")
    val country_code: String,
    @SerializedName("operator_name")
    val operator_name: String,
    @SerializedName("operator_id")
    val operator_id: Int,
    @SerializedName("valid")
    val valid: Boolean,
    @SerializedName("base_url")
    val baseUrl: String
)
