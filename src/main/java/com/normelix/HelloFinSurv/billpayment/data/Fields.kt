/*
 * Holds a field that Gson reads from the capitalised FieldId, FieldLabel and FieldValue keys. It
 * is Parcelable, and only the value may be null.
 */
package com.normelix.HelloFinSurv.billpayment.data

import android.os.Parcelable

import com.google.gson.annotations.SerializedName
import kotlinx.android.parcel.Parcelize

@Parcelize
data class Fields(
    @SerializedName("FieldId")
    val fieldId: String,
    @SerializedName("FieldLabel")
    val fieldLabel: String,
    @SerializedName("FieldValue")
    val fieldValue: String?
) : Parcelable
