/*
 * Carries a section name, a Countries value and a section flag across Android Parcels, and
 * writeToParcel and CountrySectionCreator must handle the three in the same order.
 */
package za.co.normelix.bank.airtime.data

import android.os.Parcel
import android.os.Parcelable
import za.co.normelix.bank.model.Countries

data class AirtimeCountrySection(
            var sectionName: String,
            var airtimeCountries: Countries,
            var isSection: Boolean
        ) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        with(parcel) {
            writeString(sectionName)
            // Countries writes its fields inline here with no class marker, so createFromParcel
            // reads them back through Countries.CREATOR at exactly this position, between the name
            // and the flag.
            airtimeCountries.writeToParcel(this, 0)
            writeInt(if (isSection) 1 else 0)
        }
    }

    override fun describeContents(): Int {
        return 0
    }


    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<AirtimeCountrySection> = CountrySectionCreator()
    }

    class CountrySectionCreator : Parcelable.Creator<AirtimeCountrySection> {
        override fun createFromParcel(source: Parcel): AirtimeCountrySection {
            return  AirtimeCountrySection(source.readString()!!,
                Countries.CREATOR.createFromParcel(source) as Countries,
                source.readInt()!=0)
        }

        override fun newArray(size: Int): Array<AirtimeCountrySection?> {
            return arrayOfNulls(size)
        }
    }
}
