package za.co.normelix.bank.model

import com.google.gson.annotations.SerializedName

/**
 * Answer to creating an airtime recipient.
 */
data class CreateRecipientResponse(
    @SerializedName("id")
    val id: Int,
    @SerializedName("message")
    val message: String?
)
