/*
 * Packs an airtime recipient's eighteen properties into an Android Parcel and rebuilds them
 * through RecipientCreator. The read order in createFromParcel mirrors the write order field by
 * field, so adding, removing or moving a property needs the same change in both places. With no
 * arguments, the defaults give an empty recipient whose value is "0.0", whose country and country
 * code are "ZAF" and whose dialing code is "27".
 */
package za.co.normelix.bank.airtime.data

import android.os.Parcel
import android.os.Parcelable

data class AirtimeRecipient(
    var name: String = "",
    var msisdn: String = "",
    var account: String = "",
    var operatorId: Int = 0,
    var operatorName: String = "",
    var prepaidType: String = "",
    var prepaidDisplayAmt: String = "",
    var value: String = "0.0",
    var country: String = "ZAF",
    var airtimeType: String = "",
    var bankBalance: Float = 0.0f,
    var operatorUrl: String = "",
    var productId: Int = 0,
    var isLoadedFromEditScreen: Boolean = false,
    var countryDialingCode: String = "27",
    var countryCode: String = "ZAF",
    var countryFlagUrl: String = "",
    var cost: Float = 0.0f
) : Parcelable {

    /**
     * Every property is written in declaration order, and the string properties are non-null, so
     * each readString()!! on the reading side gets a value back.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(name)
        parcel.writeString(msisdn)
        parcel.writeString(account)
        parcel.writeInt(operatorId)
        parcel.writeString(operatorName)
        parcel.writeString(prepaidType)
        parcel.writeString(prepaidDisplayAmt)
        parcel.writeString(value)
        parcel.writeString(country)
        parcel.writeString(airtimeType)
        parcel.writeFloat(bankBalance)
        parcel.writeString(operatorUrl)
        parcel.writeInt(productId)
        // The flag goes out as 1 or 0, and createFromParcel treats any non-zero int as true.
        parcel.writeInt(if (isLoadedFromEditScreen) 1 else 0)
        parcel.writeString(countryDialingCode)
        parcel.writeString(countryCode)
        parcel.writeString(countryFlagUrl)
        parcel.writeFloat(cost)
    }

    override fun describeContents() = 0

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<AirtimeRecipient?> = RecipientCreator()
    }

    class RecipientCreator : Parcelable.Creator<AirtimeRecipient?> {
        override fun createFromParcel(inParcel: Parcel): AirtimeRecipient? {
            // The arguments are positional, so their order must match writeToParcel exactly.
            // Moving a single read, such as reading productId before operatorUrl, would shift
            // every later value out of line with what was written.
            return AirtimeRecipient(
                inParcel.readString()!!,
                inParcel.readString()!!,
                inParcel.readString()!!,
                inParcel.readInt(),
                inParcel.readString()!!,
                inParcel.readString()!!,
                inParcel.readString()!!,
                inParcel.readString()!!,
                inParcel.readString()!!,
                inParcel.readString()!!, //airtime type
                inParcel.readFloat(),
                inParcel.readString()!!, //operatorUrl
                inParcel.readInt(), //productId
                inParcel.readInt() != 0, // isLoadedFromEditScreen
                inParcel.readString()!!, // countryDialingCode
                inParcel.readString()!!, // countryCode
                inParcel.readString()!!, // countryFlagUrl
                inParcel.readFloat() // cost
            )
        }

        override fun newArray(size: Int): Array<AirtimeRecipient?> {
            return arrayOfNulls(size)
        }
    }
}
