/*
 * Gson-mapped operator entry; the JSON key base_url lands in imgUrl.
 */
package za.co.normelix.bank.model

import com.google.gson.annotations.SerializedName

data class OperatorsResponse(
		@SerializedName("operator_id")
		val operatorId: String,

		@SerializedName("operator_name")
		val operatorName: String,

		@SerializedName("base_url")
		val imgUrl: String,
)
