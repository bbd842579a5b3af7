package za.co.normelix.bank.model

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.android.parcel.Parcelize

/**
 * One saved airtime recipient, as the airtime recipients paths list it.
 */
@Parcelize
data class GetRecipientResponse(
    @SerializedName("id")
    val id: Int,
    @SerializedName("name")
    val name: String,
    @SerializedName("msisdn")
    val msisdn: String,
    @SerializedName("network_name")
    val network: String?,
    @SerializedName("network_id")
    val networkId: Int,
    @SerializedName("base_url")
    val baseUrl: String,
    @SerializedName("country_name")
    var countryName: String?,
    @SerializedName("country_code")
    val countryCode: String?,
    @SerializedName("country_dialing_code")
    var countryDialingCode: String?
) : Parcelable
