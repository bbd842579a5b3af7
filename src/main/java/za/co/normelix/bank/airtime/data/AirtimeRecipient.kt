package za.co.normelix.bank.airtime.data

import android.os.Parcel
import android.os.Parcelable

data class AirtimeRecipient(
    var recipientName: String = "",
    var recipientMsisdn: String = "",
    var recipientAccount: String = "",
    var recipientOperatorId: Int = 0,
    var recipientOperatorName: String = "",
    var recipientPrepaidType: String = "",
    var recipientPrepaidDisplayAmt: String = "",
    var recipientValue: String = "0.0",
    var recipientCountry: String = "ZAF",
    var airtimeType: String = "",
    var recipientBankBalance: Float = 0.0f,
    var recipientOperatorUrl: String = "",
    var recipientProductId: Int = 0,
    var isLoadedFromEditScreen: Boolean = false,
    var countryDialingCode: String = "27",
    var recipientCountryCode: String = "ZAF",
    var countryFlagUrl: String = "",
    var recipientCost: Float = 0.0f
) : Parcelable {

    /**
     * There are 18 values here, in the same order as the constructor. createFromParcel reads them
     * back by position, so adding or moving a field means changing both places in step.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(recipientName)
        parcel.writeString(recipientMsisdn)
        parcel.writeString(recipientAccount)
        parcel.writeInt(recipientOperatorId)
        parcel.writeString(recipientOperatorName)
        parcel.writeString(recipientPrepaidType)
        parcel.writeString(recipientPrepaidDisplayAmt)
        parcel.writeString(recipientValue)
        parcel.writeString(recipientCountry)
        parcel.writeString(airtimeType)
        parcel.writeFloat(recipientBankBalance)
        parcel.writeString(recipientOperatorUrl)
        parcel.writeInt(recipientProductId)
        // The Boolean is stored as an int, 1 or 0. Any nonzero value reads back as true.
        parcel.writeInt(if (isLoadedFromEditScreen) 1 else 0)
        parcel.writeString(countryDialingCode)
        parcel.writeString(recipientCountryCode)
        parcel.writeString(countryFlagUrl)
        parcel.writeFloat(recipientCost)
    }

    override fun describeContents() = 0

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<AirtimeRecipient?> = RecipientCreator()
    }

    class RecipientCreator : Parcelable.Creator<AirtimeRecipient?> {
        override fun createFromParcel(inParcel: Parcel): AirtimeRecipient? {
            // Every String field is non-null, so writeToParcel never writes null. A failure of !!
            // means the parcel was written with a different field order.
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
                inParcel.readString()!!, //recipientOperatorUrl
                inParcel.readInt(), //recipientProductId
                inParcel.readInt() != 0, // isLoadedFromEditScreen
                inParcel.readString()!!, // countryDialingCode
                inParcel.readString()!!, // recipientCountryCode
                inParcel.readString()!!, // countryFlagUrl
                inParcel.readFloat() // recipientCost
            )
        }

        override fun newArray(size: Int): Array<AirtimeRecipient?> {
            return arrayOfNulls(size)
        }
    }
}
