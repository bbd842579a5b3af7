/*
 * Carries a bill recipient's name, surname, mobile number and a list of extra strings between
 * Android components as a Parcelable. writeToParcel writes the three strings, then the list size,
 * then each entry. The private constructor, reached through CREATOR, reads them back in that same
 * order, so the two must change together.
 */
package com.normelix.HelloFinSurv.billpayment.data

import android.os.Parcelable

data class AddBillRecipientData(
    val name: String,
    val surname: String,
    val mobileNo: String,
    val dynamicFields: ArrayList<String>
) : Parcelable {

    private constructor(parcel: android.os.Parcel) : this(
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        ArrayList<String>().apply {
            // The size written first says how many strings follow, so a stored size of 2 reads
            // exactly two more strings.
            val size = parcel.readInt()
            repeat(size) { add(parcel.readString()!!) }
        }
    )

    override fun writeToParcel(parcel: android.os.Parcel, flags: Int) {
        parcel.writeString(name)
        parcel.writeString(surname)
        parcel.writeString(mobileNo)
        parcel.writeInt(dynamicFields.size)
        dynamicFields.forEach { field ->
            parcel.writeString(field)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    class Creator : Parcelable.Creator<AddBillRecipientData> {
        override fun createFromParcel(parcel: android.os.Parcel): AddBillRecipientData {
            return AddBillRecipientData(parcel)
        }

        override fun newArray(size: Int): Array<AddBillRecipientData?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<AddBillRecipientData> = Creator()
    }
}
