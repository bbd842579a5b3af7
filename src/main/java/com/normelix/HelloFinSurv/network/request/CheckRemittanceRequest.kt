/*
 * Collects fourteen nullable string fields for a request body, each serialized by Gson under the
 * key in its @SerializedName and filled through a matching setter, since the fields are private
 * and have no getters. Amounts and currencies are strings too, so whatever text the caller passes
 * is sent unchanged, with no parsing or rounding here.
 */
package com.normelix.HelloFinSurv.network.request

import com.google.gson.annotations.SerializedName

data class CheckRemittanceRequest(

    @SerializedName("isBankingCustomer")
    private var isBankingCustomer: String? = null,
    @SerializedName("HpId")
    private var HpId: String? = null,
    @SerializedName("LocalAmount")
    private var LocalAmount: String? = null,
    @SerializedName("ForeignCurrency")
    private var ForeignCurrency: String? = null,
    @SerializedName("PartnerId")
    private var PartnerId: String? = null,
    @SerializedName("LocalCurrency")
    private var LocalCurrency: String? = null,
    @SerializedName("Token")
    private var Token: String? = null,
    @SerializedName("hgId")
    private var hgId: String? = null,
    @SerializedName("ForeignAmount")
    private var ForeignAmount: String? = null,

    @SerializedName("Source")
    private var Source: String? = null,
    @SerializedName("AccessToken")
    private var AccessToken: String? = null,
    @SerializedName("ClientId")
    private var ClientId: String? = null,
    @SerializedName("BeneficiaryId")
    private var BeneficiaryId: String? = null,
    @SerializedName("totalAmount")
    private var totalAmount: String? = null
) {

    fun setAccessToken(AccessToken: String?) {
        this.AccessToken = AccessToken
    }

    fun setIsBankingCustomer(isBankingCustomer: String?) {
        this.isBankingCustomer = isBankingCustomer
    }

    fun setBeneficiaryId(BeneficiaryId: String?) {
        this.BeneficiaryId = BeneficiaryId
    }

    fun setClientId(ClientId: String?) {
        this.ClientId = ClientId
    }

    fun setForeignAmount(ForeignAmount: String?) {
        this.ForeignAmount = ForeignAmount
    }

    fun setForeignCurrency(ForeignCurrency: String?) {
        this.ForeignCurrency = ForeignCurrency
    }

    fun setHgId(hgId: String?) {
        this.hgId = hgId
    }

    fun setHpId(HpId: String?) {
        this.HpId = HpId
    }

    fun setLocalAmount(LocalAmount: String?) {
        this.LocalAmount = LocalAmount
    }

    fun setLocalCurrency(LocalCurrency: String?) {

        this.LocalCurrency = LocalCurrency
    }

    fun setPartnerId(PartnerId: String?) {
        this.PartnerId = PartnerId
    }

    fun setSource(Source: String?) {
        this.Source = Source
    }

    fun setToken(Token: String?) {
        this.Token = Token
    }

    fun setTotalAmount(totalAmount: String?) {
        this.totalAmount = totalAmount
    }
}
