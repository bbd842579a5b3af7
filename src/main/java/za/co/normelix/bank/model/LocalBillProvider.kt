package za.co.normelix.bank.model

import com.google.gson.annotations.SerializedName

/**
 * One bill provider (subscriber type) of the bill-payment paths.
 */
data class LocalBillProvider(
    @SerializedName("name")
    val providerName: String,
    @SerializedName("type_reference")
    val typeReference: String
)
