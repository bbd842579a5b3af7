package za.co.normelix.bank.model

import com.google.gson.annotations.SerializedName

/**
 * Answer to deleting a saved bill.
 */
data class DeleteLocalBillResponse(
    @SerializedName("message")
    val message: String?
)
