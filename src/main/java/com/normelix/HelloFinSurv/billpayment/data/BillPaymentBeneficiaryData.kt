/*
 * Holds a beneficiary-list response decoded by Gson. It pairs the response code and detail with
 * the list of BillPaymentBeneficaries and with customer and session values, each mapped from the
 * JSON key in its @SerializedName.
 */
package com.normelix.HelloFinSurv.billpayment.data

import com.google.gson.annotations.SerializedName

data class BillPaymentBeneficiaryData(
    @SerializedName("ResponseCode") val responseCode: Int,
    @SerializedName("ResponseDetail") val responseDetail: String,
    @SerializedName("Beneficaries") val beneficaries: List<BillPaymentBeneficaries>,
    @SerializedName("TodaysAmount") val todaysAmount: String,
    @SerializedName("FirstTimeUser") val firstTimeUser: Boolean,
    @SerializedName("CustomerStatus") val customerStatus: Int,
    @SerializedName("CustomerHgId") val customerHgId: String,
    @SerializedName("AccessToken") val accessToken: String,
)
