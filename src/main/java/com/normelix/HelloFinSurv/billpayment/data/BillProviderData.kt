/*
 * Holds one bill provider that Gson reads from JSON, with each property mapped to its snake_case
 * key. It is Parcelable, so it can be passed in a Bundle or Intent.
 */
package com.normelix.HelloFinSurv.billpayment.data

import android.os.Parcelable

import com.google.gson.annotations.SerializedName
import kotlinx.android.parcel.Parcelize

/**
 * All properties have defaults, so Kotlin also generates a no-argument constructor.
 */
@Parcelize
data class BillProviderData(
    @SerializedName("id")
    var id: Int = 0,
    @SerializedName("sku")
    var skuId: String = "",
    @SerializedName("display_name")
    var displayName: String = "",
    @SerializedName("bank_name")
    var bankName: String = "",
    @SerializedName("transfer_fee_limit")
    var transferFeeLimit: Float = 0F,
    @SerializedName("requires_account_title")
    var requiresAccountTitle: Int = 0,
    @SerializedName("category_id")
    var categoryId: Int = 0,
    @SerializedName("display_priority")
    var displayPriority: Int = 0
) : Parcelable
