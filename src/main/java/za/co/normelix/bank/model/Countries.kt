/*
 * Country record read by Gson, carrying its ISO and dialing codes and its region. It also holds a
 * flag URL that no annotation maps and that can be reassigned. The record is parcelled field by
 * field.
 */
package za.co.normelix.bank.model

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class Countries(
    @SerializedName("country_id") val countryId: Int,
    @SerializedName("country_name") val countryName: String,
    @SerializedName("country_code") val countryISOCode: String,
    @SerializedName("country_dialing_code") val countryDialingCode: String,
    @SerializedName("region_id") val regionId: Int,
    @SerializedName("region_name") val regionName: String,
    var countryFlagUrl: String =""
) : Parcelable {
    /**
     * Reads values in exactly the order writeToParcel writes them: an int, three strings, an int,
     * then two strings. Changing either side alone shifts every later field, and each !! turns a
     * null string into a NullPointerException.
     */
    constructor(parcel: Parcel) : this(
        parcel.readInt(),
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readInt(),
        parcel.readString()!!,
        parcel.readString()!!
    )

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(countryId)
        parcel.writeString(countryName)
        parcel.writeString(countryISOCode)
        parcel.writeString(countryDialingCode)
        parcel.writeInt(regionId)
        parcel.writeString(regionName)
        parcel.writeString(countryFlagUrl)
    }

    companion object CREATOR : Parcelable.Creator<Countries> {
        override fun createFromParcel(parcel: Parcel): Countries {
            return Countries(parcel)
        }

        override fun newArray(size: Int): Array<Countries?> {
            return arrayOfNulls(size)
        }
    }
}
