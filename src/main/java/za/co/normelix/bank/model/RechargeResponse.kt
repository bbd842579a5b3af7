/*
 * Maps a recharge reply's JSON, through Gson keys, to a numeric code, message, ref, decimal cost
 * and title.
 */
package za.co.normelix.bank.model

import com.google.gson.annotations.SerializedName

data class RechargeResponse (
   @SerializedName("code")
   val code: Int,
   @SerializedName("message")
   val message: String,
   @SerializedName("ref")
   val ref: String,
   @SerializedName("cost")
   val cost: Double,
   @SerializedName("title")
   val title: String


)
