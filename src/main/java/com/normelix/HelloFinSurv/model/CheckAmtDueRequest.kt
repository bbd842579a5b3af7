/*
 * Carries three string ids that Gson maps to the keys customer_id, bank_id and beneficiary_id.
 */
package com.normelix.HelloFinSurv.model

import com.google.gson.annotations.SerializedName

data class CheckAmtDueRequest(
    @SerializedName("customer_id")
    var customerId: String,
    @SerializedName("bank_id")
    var bank_id: String,
    @SerializedName("beneficiary_id" )
    var beneficiaryId: String,
)
