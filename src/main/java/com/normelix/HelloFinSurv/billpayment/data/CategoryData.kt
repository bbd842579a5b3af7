/*
 * Holds one category that Gson reads from the id, type_name and type_description keys, and it is
 * Parcelable.
 */
package com.normelix.HelloFinSurv.billpayment.data

import android.os.Parcelable

import com.google.gson.annotations.SerializedName
import kotlinx.android.parcel.Parcelize

/**
 * No property has a default, so a direct construction must supply all three.
 */
@Parcelize
data class CategoryData(
    @SerializedName("id")
    var id: Int,
    @SerializedName("type_name")
    var name: String,
    @SerializedName("type_description")
    var description: String
) : Parcelable
