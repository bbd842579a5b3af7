/*
 * Gson-mapped bill record that also travels between Android components as a Parcelable.
 * writeToParcel writes one long and then five strings in declaration order, and
 * Creator.createFromParcel reads them back in that same order. Both sides must change together.
 */
package za.co.normelix.bank.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class LocalBillResponse(
	@SerializedName("id")
	val providerId: Long,

	@SerializedName("customer_initials")
	val customerInitials: String,

	@SerializedName("customer_surname")
	val customerSurname: String,

	@SerializedName("multichoice_account_number")
	val multichoiceAccountNumber: String,

	@SerializedName("payment_type")
	val paymentType: String,

	@SerializedName("created_at")
	val createdAt: String
) : Parcelable {
	companion object {
		@JvmField
		val CREATOR: Parcelable.Creator<LocalBillResponse> = Creator()
	}

	class Creator : Parcelable.Creator<LocalBillResponse> {
		override fun createFromParcel(parcel: Parcel): LocalBillResponse {
			// The !! calls throw if any string slot in the parcel was written as null.
			return LocalBillResponse(
				parcel.readLong(),
				parcel.readString()!!,
				parcel.readString()!!,
				parcel.readString()!!,
				parcel.readString()!!,
				parcel.readString()!!,
			)
		}

		override fun newArray(size: Int): Array<LocalBillResponse?> {
			return arrayOfNulls(size)
		}
	}

	override fun describeContents(): Int {
		return 0
	}

	override fun writeToParcel(parcel: Parcel, flags: Int) {
		parcel.writeLong(providerId);
		parcel.writeString(customerInitials);
		parcel.writeString(customerSurname);
		parcel.writeString(multichoiceAccountNumber);
		parcel.writeString(paymentType);
		parcel.writeString(createdAt);
	}
}
