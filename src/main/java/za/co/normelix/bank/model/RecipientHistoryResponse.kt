/*
 * Holds one past recharge entry for a recipient as Gson reads it from JSON, with its status,
 * value, product, reference, creation time and network details.
 */
package za.co.normelix.bank.model

import com.google.gson.annotations.SerializedName

/**
 * Unlike in RecipientDetailsResponse, networkId is a String here, created_at stays unparsed text,
 * and prepaidType is the only nullable property.
 */
data class RecipientHistoryResponse(
    @SerializedName("id")
    val id: Int,
    @SerializedName("status")
    val status: String,
    @SerializedName("account_number")
    val accountNo: String,
    @SerializedName("product_recharge_type")
    val prepaidType: String? ,
    @SerializedName("value")
    val value: String,
    @SerializedName("product_id")
    val productId: String,
    @SerializedName("display_name")
    val displayName: String,
    @SerializedName("reference")
    val reference: String,
    @SerializedName("created_at")
    val created_at: String,
    @SerializedName("network_id")
    val networkId: String,
    @SerializedName("network_name")
    val networkName: String,
    @SerializedName("base_url")
    val networkBaseUrl: String,
)
