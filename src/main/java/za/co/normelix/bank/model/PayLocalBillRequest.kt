/*
 * Gson-serialized request of five non-null strings, including the amount in value and a nonce,
 * sent under the snake_case keys shown.
 */
package za.co.normelix.bank.model

import com.google.gson.annotations.SerializedName

data class PayLocalBillRequest(
	@SerializedName("payment_type")
	val paymentType: String,

	@SerializedName("multichoice_account_number")
	val multichoiceAccountNumber: String,

	@SerializedName("value")
	val value: String,

	@SerializedName("customer_account_number")
	val customerAccountNumber: String,

	@SerializedName("nonce")
	val nonce: String
)
