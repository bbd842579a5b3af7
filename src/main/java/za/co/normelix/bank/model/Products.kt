/*
 * Gson-mapped product entry that is also Parcelable. Besides its display name, value and currency,
 * it carries cost, markup value and markup percentage. Its eight fields go into the parcel as int,
 * int, string, double, string, double, double, double. The Creator reads them back in the same
 * sequence, so reordering one side only would shift every later value.
 */
package za.co.normelix.bank.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class Products(
		@SerializedName("id")
		val id: Int,

		@SerializedName("product_id")
		val product_id: Int,

		@SerializedName("display_name")
		val display_name: String,

		@SerializedName("value")
		val value: Double,

		@SerializedName("currency")
		val currency: String,

        @SerializedName("cost")
		val cost: Double,

        @SerializedName("markup_value")
		val markup_value: Double,

        @SerializedName("markup_percentage")
		val markup_percentage: Double

) : Parcelable {
	companion object {
		@JvmField
		val CREATOR: Parcelable.Creator<Products> = Creator()
	}

	class Creator : Parcelable.Creator<Products> {
		override fun createFromParcel(parcel: Parcel): Products {
			// The two readInt calls map to id and then product_id, and the two strings map to
			// display_name and currency.
			return Products(
				parcel.readInt(),
				parcel.readInt(),
				parcel.readString()!!,
				parcel.readDouble(),
				parcel.readString()!!,
					parcel.readDouble(),
					parcel.readDouble(),
					parcel.readDouble()
			)
		}

		/**
		 * Android calls this to build a typed array when a parcel holds an array of Products; it
		 * starts with null slots.
		 */
		override fun newArray(size: Int): Array<Products?> {
			return arrayOfNulls(size)
		}
	}

	override fun describeContents(): Int {
		return 0
	}

	override fun writeToParcel(parcel: Parcel, flags: Int) {
		parcel.writeInt(id);
		parcel.writeInt(product_id);
		parcel.writeString(display_name);
		parcel.writeDouble(value);
		parcel.writeString(currency);
		parcel.writeDouble(cost);
		parcel.writeDouble(markup_value);
		// markup_percentage is written last, so it must stay the last value read in
		// createFromParcel.
		parcel.writeDouble(markup_percentage);
	}

}
