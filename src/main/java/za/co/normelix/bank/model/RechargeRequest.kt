/*
 * Carries the fields of a recharge call, which Gson writes out under the snake_case keys named in
 * each annotation.
 */
package za.co.normelix.bank.model

import com.google.gson.annotations.SerializedName

/**
 * productId is written as product_list_id, not product_id.
 */
data class RechargeRequest(
    @SerializedName("product_list_id")
    val productId: Int,
    @SerializedName("msisdn")
    val msisdn: String,
    @SerializedName("account_number")
    val accountNumber: String,
    @SerializedName("nonce")
    val nonce: String,
    @SerializedName("product_recharge_type")
    val type: String,
    @SerializedName("value")
    val value: String
)
