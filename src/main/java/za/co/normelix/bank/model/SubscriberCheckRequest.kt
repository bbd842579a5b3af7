/*
 * Request body whose two strings Gson writes under snake_case JSON keys.
 */
package za.co.normelix.bank.model

import com.google.gson.annotations.SerializedName

data class SubscriberCheckRequest(
    @SerializedName("payment_type")
    val paymentType: String,
    @SerializedName("multichoice_account_number")
    val multichoiceAccountNumber: String

)
