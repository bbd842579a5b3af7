package za.co.normelix.bank.model

import com.google.gson.annotations.SerializedName

/**
 * Body that creates a local airtime recipient.
 */
data class CreateRecpRequest(
    @SerializedName("msisdn")
    val msisdn: String,
    @SerializedName("name")
    val name: String,
    @SerializedName("account_number")
    val accountNumber: String,
    @SerializedName("country")
    val countryCode: String,
    @SerializedName("carrier_code")
    val network: Int
)
