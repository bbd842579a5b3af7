/*
 * Maps a JSON object's keys onto Kotlin properties for Gson. Most keys are snake_case, but
 * bills_Due has a capital letter, and Gson matches it only when the case is exact.
 */
package com.normelix.HelloFinSurv.model

import com.google.gson.annotations.SerializedName

/**
 * Only billAmountDue, output_2 and output_1 are nullable. billsDue is the one Double, and the
 * other amounts and the rate stay strings. Gson can still leave a non-null property null when its
 * key is missing.
 */
data class CheckAmountResponse(
    @SerializedName("bill_due_date")
    var billDueDate: String,
    @SerializedName("bills_Due")
    var billsDue: Double,
    @SerializedName("total_amount_due")
    var totalAmountDue: String,
    @SerializedName("response_date_time")
    var response_date_time: String,
    @SerializedName("bill_amount_due")
    var billAmountDue: String?,
    @SerializedName("output_2")
    var output_2: String?,
    @SerializedName("output_1")
    var output_1: String?,
    @SerializedName("indicative_fx_rate")
    var indicativeFxRate: String,
    @SerializedName("customer_name")
    var customerName: String,
    @SerializedName("settlement_currency")
    var settlementCurrency: String,
    @SerializedName("response_message")
    var response_message: String,
    @SerializedName("response_code")
    var response_code: String,
    @SerializedName("entity_transaction_id")
    var entityTransactionId: String,
    @SerializedName("base_currency")
    var baseCurrency: String,
    @SerializedName("paykii_transaction_id")
    var paykiiTransactionId: String,
    @SerializedName("biller_id")
    var billerId: String
)
