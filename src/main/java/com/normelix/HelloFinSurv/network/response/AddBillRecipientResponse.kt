/*
 * Response to adding a bill recipient, carrying a result code, detail text, the new beneficiary id
 * and a beneficiary list. It implements Parcelable by hand: writeToParcel and the Parcel
 * constructor must read and write the same fields in the same order. CREATOR rebuilds instances
 * through that constructor.
 */
package com.normelix.HelloFinSurv.network.response

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName
import com.normelix.HelloFinSurv.billpayment.data.BillPaymentBeneficaries

data class AddBillRecipientResponse(
    @SerializedName("ResponseCode")
    private val responseCode: String = "",
    @SerializedName("ResponseDetail")
    private val responseDetail: String = "",
    @SerializedName("BeneficiaryId")
    val beneficiaryId: Long = 0,
    @SerializedName("beneficiary")
    val beneficaries: List<BillPaymentBeneficaries>
) : Parcelable {
    /**
     * Reads in the order writeToParcel wrote. The !! throws if a string slot holds null.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readLong(),
        mutableListOf<BillPaymentBeneficaries>().apply {
            // The count written first says how many beneficiaries follow. For example, 2 gives two
            // createFromParcel calls, and 0 gives an empty list.
            var length = parcel.readInt()
            while (length != 0) {
                add(BillPaymentBeneficaries.createFromParcel(parcel))
                length--
            }
        }
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(responseCode)
        parcel.writeString(responseDetail)
        parcel.writeLong(beneficiaryId)
        // The size goes before the items so the reading side knows how many to read.
        parcel.writeInt(beneficaries.size)
        beneficaries.forEach { it.writeToParcel(parcel, 0) }
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Android looks for this static CREATOR field when it rebuilds the object from a Parcel.
     */
    companion object CREATOR : Parcelable.Creator<AddBillRecipientResponse> {
        override fun createFromParcel(parcel: Parcel): AddBillRecipientResponse {
            return AddBillRecipientResponse(parcel)
        }

        override fun newArray(size: Int): Array<AddBillRecipientResponse?> {
            return arrayOfNulls(size)
        }
    }
}
