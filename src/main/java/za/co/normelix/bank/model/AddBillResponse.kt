/*
 * Add-bill result that Gson reads from the id and message keys and that can also travel as a
 * Parcelable. The parcel holds the id as a long, then the message string, and the secondary
 * constructor reads them back in that order. A null message read from a parcel fails at the !!
 * rather than becoming a null property.
 */
package za.co.normelix.bank.model

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class AddBillResponse(
    @SerializedName("id") val id:Long,
    @SerializedName("message") val message:String
): Parcelable {
    constructor(parcel: Parcel) : this(
        parcel.readLong(),
        parcel.readString()!!
    ) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeLong(id)
        parcel.writeString(message)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<AddBillResponse> {
        override fun createFromParcel(parcel: Parcel): AddBillResponse {
            return AddBillResponse(parcel)
        }

        override fun newArray(size: Int): Array<AddBillResponse?> {
            return arrayOfNulls(size)
        }
    }
}
