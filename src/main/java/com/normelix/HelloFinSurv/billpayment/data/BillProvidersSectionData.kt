/*
 * Pairs a required bill provider with a section name and an isSection flag, which default to empty
 * and false.
 */
package com.normelix.HelloFinSurv.billpayment.data

import android.os.Parcelable

import kotlinx.android.parcel.Parcelize

@Parcelize
data class BillProvidersSectionData(
    var sectionName: String = "",
    var isSection: Boolean = false,
    var billProviderData: BillProviderData
) : Parcelable
