/*
 * Request body for adding a bill, whose four string fields Gson serializes under the snake_case
 * keys given in each annotation.
 */
package za.co.normelix.bank.model

import com.google.gson.annotations.SerializedName

data class AddBillRequest(
    @SerializedName("customer_initials") val customerInitials: String,
    @SerializedName("customer_surname") val customerSurname: String,
    @SerializedName("multichoice_account_number") val multichoiceAccountNumber:String,
    @SerializedName("payment_type") val paymentType:String
)
