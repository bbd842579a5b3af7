/*
 * Pairs a BillCountryData with a section name and an isSection flag, all parcelled together. The
 * nested country is written inline through its own writeToParcel and read back with its CREATOR.
 * Its bytes therefore sit between sectionName and the flag, and any change to BillCountryData's
 * layout shifts this one too.
 */
package com.normelix.HelloFinSurv.billpayment.data

import android.os.Parcel
import android.os.Parcelable

data class BillCountrySectionData(
    var sectionName: String = "",
    var billingCountries: BillCountryData,
    var isSection: Boolean = false
) : Parcelable {
    private constructor(parcel: Parcel) : this(
        parcel.readString()!!,
        BillCountryData.CREATOR.createFromParcel(parcel),
        parcel.readInt() != 0
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(sectionName)
        billingCountries.writeToParcel(parcel, 0)
        // true is stored as 1, and the constructor reads any nonzero value back as true.
        parcel.writeInt(if (isSection) 1 else 0)
    }

    override fun describeContents(): Int = 0

    class Creator : Parcelable.Creator<BillCountrySectionData> {
        override fun createFromParcel(parcel: Parcel): BillCountrySectionData {
            return BillCountrySectionData(parcel)
        }

        override fun newArray(size: Int): Array<BillCountrySectionData?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<BillCountrySectionData> = Creator()
    }
}
