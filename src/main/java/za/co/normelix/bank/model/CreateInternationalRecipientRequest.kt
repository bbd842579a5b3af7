package za.co.normelix.bank.model

import com.google.gson.annotations.SerializedName

/**
 * Body that creates an international airtime recipient.
 */
data class CreateInternationalRecipientRequest(
    @SerializedName("msisdn")
    val msisdn: String,
    @SerializedName("name")
    val name: String,
    @SerializedName("account_number")
    val accountNumber: String
)
