/*
 * Holds one operator's product listing as Gson reads it from JSON, matching each property to the
 * key named in its SerializedName annotation.
 */
package za.co.normelix.bank.model

import com.google.gson.annotations.SerializedName

/**
 * Gson parses the products elements in the same pass, while productValueType stays raw text and
 * productMin and productMax stay plain integers.
 */
data class ProductsByOperaResponse(
    @SerializedName("id")
    val id: Int,
    @SerializedName("type")
    val type: String,
    @SerializedName("operator_id")
    val operator_id: Int,
    @SerializedName("operator_name")
    val operator_name: String,
    @SerializedName("products")
    val products: List<Products>,
    @SerializedName("product_min")
    val productMin: Int,
    @SerializedName("product_max")
    val productMax: Int,
    @SerializedName("product_value_type")

    val productValueType: String

)
