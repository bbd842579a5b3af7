/*
 * Request body of six nullable strings that Gson writes under the keys in each @SerializedName;
 * values go in through setters or the constructor, since the fields are private with no getters.
 */
package com.normelix.HelloFinSurv.network.request

import com.google.gson.annotations.SerializedName

data class DeleteBeneficiaryRequest(

    @SerializedName("BeneficiaryId")
    private var BeneficiaryId:String? = null,

    @SerializedName("HpId")
    private var HpId:String? = null,

    @SerializedName("AccessToken")
    private var AccessToken:String? = null,

    @SerializedName("Source")
    private var Source:String? = null,

    @SerializedName("ClientId")
    private var ClientId:String? = null,


    @SerializedName("native")
    private var native:String? = null
)
{
    fun setAccessToken(AccessToken: String?) {
        this.AccessToken  = AccessToken
    }

    fun setBeneficiaryId(BeneficiaryId: String?) {
        this.BeneficiaryId = BeneficiaryId
    }

    fun setClientId(ClientId: String?) {
        this.ClientId = ClientId
    }

    fun setHpId(HpId: String?) {
       this.HpId = HpId
    }

    fun setNative(native: String?) {
        this.native = native
    }

    fun setSource(Source: String?) {
        this.Source = Source
    }
}
