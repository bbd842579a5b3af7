/*
 * Models one country entry that Gson fills from the JSON keys named in SerializedName, and that
 * passes between Android components as a Parcelable. Every field has a default, so any key absent
 * from the JSON keeps its default value. The parcel layout is id, then four strings, then active
 * and displayPriority. writeToParcel and the private constructor must keep this exact order.
 */
package com.normelix.HelloFinSurv.billpayment.data

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class BillCountryData(
    @SerializedName("id")
    var id :Int = 0,
    @SerializedName("prefix")
    var prefix :String = "",
    @SerializedName("countryImage")
    var countryImage :String = "",
    @SerializedName("country")
    var country :String = "",
    @SerializedName("country_code")
    var countryCode :String = "",
    @SerializedName("active")
    var active :Int = 0,
    @SerializedName("display_priority")
    var displayPriority :Int = 0
) : Parcelable {
    private constructor(parcel: Parcel) : this(
        parcel.readInt(),
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readInt(),
        parcel.readInt()
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(id)
        parcel.writeString(prefix)
        parcel.writeString(countryImage)
        parcel.writeString(country)
        parcel.writeString(countryCode)
        parcel.writeInt(active)
        parcel.writeInt(displayPriority)
    }

    override fun describeContents() = 0

    /**
     * Backs CREATOR, the static field the Android framework looks up to rebuild instances from a
     * parcel.
     */
    class Creator : Parcelable.Creator<BillCountryData> {
        override fun createFromParcel(parcel: Parcel) = BillCountryData(parcel)
        override fun newArray(size: Int) = arrayOfNulls<BillCountryData>(size)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<BillCountryData> = Creator()
    }
}
