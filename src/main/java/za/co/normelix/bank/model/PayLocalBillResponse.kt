/*
 * Gson-mapped payment result (code, message, ref, cost) that is also Parcelable. writeToParcel and
 * createFromParcel both use the order int, string, string, float, which must stay aligned.
 */
package za.co.normelix.bank.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class PayLocalBillResponse(
	@SerializedName("code")
	val code: Int,

	@SerializedName("message")
	val message: String,

	@SerializedName("ref")
	val ref: String,

	@SerializedName("cost")
	val cost: Float
) : Parcelable {
	companion object {
		@JvmField
		val CREATOR: Parcelable.Creator<PayLocalBillResponse> = Creator()
	}

	class Creator : Parcelable.Creator<PayLocalBillResponse> {
		override fun createFromParcel(parcel: Parcel): PayLocalBillResponse {
			// cost is a Float, so it is read with readFloat; using readDouble here would misread
			// the parcel.
			return PayLocalBillResponse(
				parcel.readInt(),
				parcel.readString()!!,
				parcel.readString()!!,
				parcel.readFloat(),
			)
		}

		override fun newArray(size: Int): Array<PayLocalBillResponse?> {
			return arrayOfNulls(size)
		}
	}

	/**
	 * 0 means no field holds a file descriptor.
	 */
	override fun describeContents(): Int {
		return 0
	}

	override fun writeToParcel(parcel: Parcel, flags: Int) {
		parcel.writeInt(code);
		parcel.writeString(message);
		parcel.writeString(ref);
		parcel.writeFloat(cost);
	}
}
