/*
 * Parcelable pair of a prepaid type name and a flag for whether its amount is variable.
 * writeToParcel and PrepaidTypeDataCreator exchange the string first and then the flag as an int.
 */
package za.co.normelix.bank.airtime.data

import android.os.Parcel
import android.os.Parcelable

data class PrepaidTypeData(val prepaidType:String, val isVariable: Boolean = false): Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(prepaidType)
        // isVariable is written as 1 or 0 and read back as true for any non-zero int.
        parcel.writeInt(if(isVariable) 1 else 0)
    }

    override fun describeContents(): Int = 0

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<PrepaidTypeData?> = PrepaidTypeDataCreator()
    }

    class PrepaidTypeDataCreator : Parcelable.Creator<PrepaidTypeData?> {
        override fun createFromParcel(inParcel: Parcel): PrepaidTypeData? {
            return PrepaidTypeData(
                    inParcel.readString()!!,
                    inParcel.readInt() != 0)
        }

        override fun newArray(size: Int): Array<PrepaidTypeData?> {
            return arrayOfNulls(size)
        }

    }
}
