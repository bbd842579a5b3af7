/*
 * Holds one bill payment beneficiary, read from JSON through the @SerializedName keys and passed
 * between Android components as a Parcelable. writeToParcel writes the properties in declaration
 * order and stores the Fields list as a count followed by each entry. The private Parcel
 * constructor, reached through CREATOR.createFromParcel, reads them back in that same order. A
 * change to the order or type on one side must be made on the other, or later values are read from
 * the wrong positions.
 */
package com.normelix.HelloFinSurv.billpayment.data

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.parcelableCreator

data class BillPaymentBeneficaries(
    @SerializedName("Name") val name: String,
    @SerializedName("CellNumber") val cellNumber: String,
    @SerializedName("BankDetails") val bankDetails: String,
    @SerializedName("BankType") val bankType: String,
    @SerializedName("BeneficairyId") val beneficairyId: String,
    @SerializedName("PartnerId") val partnerId: String,
    @SerializedName("Rate") val rate: String,
    @SerializedName("RateZar") val rateZar: String,
    @SerializedName("Country") val country: String,
    @SerializedName("CountryCode") val countryCode: String,
    @SerializedName("CurrencyCode") val currencyCode: String,
    @SerializedName("Currency") val currency: String,
    @SerializedName("CreatedByAgent") val createdByAgent: String,
    @SerializedName("Fields") val fields: List<Fields>,
    @SerializedName("BankId") val bankId: String,
    @SerializedName("HpGroupId") val hpGroupId: String,
    @SerializedName("RequiresAccountTitle") val requiresAccountTitle: Int,
    @SerializedName("CountryId") val countryId: String,
) : Parcelable {
    /**
     * Reads each value in the order writeToParcel wrote it. Each readString()!! throws a
     * NullPointerException if a null string was stored, so every string property must be written
     * non-null.
     */
    private constructor(parcel: Parcel) : this(
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        readFields(parcel),
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readInt(),
        parcel.readString()!!,
    ) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(name)
        parcel.writeString(cellNumber)
        parcel.writeString(bankDetails)
        parcel.writeString(bankType)
        parcel.writeString(beneficairyId)
        parcel.writeString(partnerId)
        parcel.writeString(rate)
        parcel.writeString(rateZar)
        parcel.writeString(country)
        parcel.writeString(countryCode)
        parcel.writeString(currencyCode)
        parcel.writeString(currency)
        parcel.writeString(createdByAgent)
        // Size followed by each entry, without per-item null markers
        parcel.writeInt(fields.size)
        // Flags are passed as 0, and no class name or null marker is written before an entry, so
        // readFields must rebuild each entry with the Fields creator directly.
        for (field in fields) {
            field.writeToParcel(parcel, 0)
        }
        parcel.writeString(bankId)
        parcel.writeString(hpGroupId)
        // requiresAccountTitle is the only Int besides the list count, so it is written with
        // writeInt and read back with readInt between hpGroupId and countryId.
        parcel.writeInt(requiresAccountTitle)
        parcel.writeString(countryId)
    }

    /**
     * Returns 0 because nothing written here is a file descriptor.
     */
    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<BillPaymentBeneficaries> {
        override fun createFromParcel(parcel: Parcel): BillPaymentBeneficaries {
            return BillPaymentBeneficaries(parcel)
        }

        override fun newArray(size: Int): Array<BillPaymentBeneficaries?> {
            return arrayOfNulls(size)
        }

        /**
         * Follows the size-then-entries layout. For example, a stored count of 2 leads to two
         * createFromParcel calls, each using up one Fields entry before bankId is read.
         */
        private fun readFields(parcel: Parcel): List<Fields> {
            var count = parcel.readInt()
            val list = ArrayList<Fields>(count)
            while (count != 0) {
                list.add(parcelableCreator<Fields>().createFromParcel(parcel))
                count--
            }
            return list
        }
    }


}
