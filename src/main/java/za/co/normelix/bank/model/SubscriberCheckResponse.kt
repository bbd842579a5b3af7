/*
 * Holds a subscriber check result that Gson fills from snake_case JSON keys and that Android can
 * pass between components as a Parcelable. writeToParcel flattens the fields in declaration order,
 * and the Parcel constructor reads them back in exactly that order, so any added, removed or
 * reordered field must change in both places together. The isLoadedFromAddBillScreen flag has no
 * SerializedName key.
 */
package za.co.normelix.bank.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class SubscriberCheckResponse(
    @SerializedName("response_code")
    val responseCode: String,
    @SerializedName("response_message")
    val responseMessage: String,
    @SerializedName("customer_number")
    val customerNumber: String,
    @SerializedName("customer_initials")
    val customerInitials: String,
    @SerializedName("customer_surname")
    val customerSurname: String,
    @SerializedName("server_date_time")
    val serverDateTime: String,
    @SerializedName("payment_amount")
    val paymentAmount: String,
    @SerializedName("max_limit_amount")
    val maxLimitAmount: String,
    @SerializedName("customer_cell_no")
    val customerCellphoneNumber: String,
    @SerializedName("customer_account_status")
    val customerAccountStatus: String,
    @SerializedName("account_number")
    val accountNumber: String,
    @SerializedName("policy_number")
    val policyNumber: String,
    @SerializedName("payment_type")
    val paymentType: String,
    @SerializedName("success")
    val success: Boolean,
    @SerializedName("account_paid") var isAmountPaid: Boolean?,
    var isLoadedFromAddBillScreen : Boolean = false

) : Parcelable {

    /**
     * Rebuilds the object from a Parcel written by writeToParcel. Each string read uses !!, so a
     * null string in the parcel throws NullPointerException.
     */
    constructor(parcel: Parcel) : this(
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
        parcel.readInt() != 0,
        // presence flag first, then the value itself
        if (parcel.readInt() != 0) parcel.readInt() != 0 else null,
        parcel.readInt() != 0
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(responseCode)
        parcel.writeString(responseMessage)
        parcel.writeString(customerNumber)
        parcel.writeString(customerInitials)
        parcel.writeString(customerSurname)
        parcel.writeString(serverDateTime)
        parcel.writeString(paymentAmount)
        parcel.writeString(maxLimitAmount)
        parcel.writeString(customerCellphoneNumber)
        parcel.writeString(customerAccountStatus)
        parcel.writeString(accountNumber)
        parcel.writeString(policyNumber)
        parcel.writeString(paymentType)
        // Booleans travel as ints, 1 for true and 0 for false, and the reader treats any nonzero
        // value as true.
        parcel.writeInt(if (success) 1 else 0)
        // Copied to a local val so the smart cast to Boolean holds, since a mutable var property
        // cannot be smart-cast.
        val amountPaid = isAmountPaid
        // Example: null writes only 0, true writes 1 then 1, and false writes 1 then 0, which is
        // what the constructor's conditional read expects.
        if (amountPaid != null) {
            parcel.writeInt(1)
            parcel.writeInt(if (amountPaid) 1 else 0)
        } else {
            parcel.writeInt(0)
        }
        // Written last because the constructor reads it as its final argument.
        parcel.writeInt(if (isLoadedFromAddBillScreen) 1 else 0)

    }

    /**
     * Returns 0 because no file descriptors are written into the parcel.
     */
    override fun describeContents(): Int {
        return 0
    }

    /**
     * Named CREATOR because Android looks up a Parcelable's creator through a static field of that
     * name.
     */
    companion object CREATOR : Parcelable.Creator<SubscriberCheckResponse> {
        override fun createFromParcel(parcel: Parcel): SubscriberCheckResponse {
            return SubscriberCheckResponse(parcel)
        }

        /**
         * Returns a null-filled array of the requested size.
         */
        override fun newArray(size: Int): Array<SubscriberCheckResponse?> {
            return arrayOfNulls(size)
        }
    }
}
