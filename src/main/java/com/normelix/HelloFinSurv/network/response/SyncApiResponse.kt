package com.normelix.HelloFinSurv.network.response

import com.google.gson.annotations.SerializedName
import com.normelix.HelloFinSurv.kyc.model.IdType

//Receives Response from SyncDataApi

data class SyncApiResponse(
    @SerializedName("ResponseCode") val responseCode: Int,
    @SerializedName("ResponseDetail") val responseDetails: String,
    @SerializedName("HelloIDType") val helloIDType: ArrayList<IdType>,
    @SerializedName("HelloPaisaSuburbs") val helloPaisaSuburbs: ArrayList<HelloPaisaSuburbs>,
    @SerializedName("HelloPaisaCities") val helloPaisaCities: ArrayList<HelloPaisaCities>,
    @SerializedName("HelloNationalityCode") val helloNationalityCode: ArrayList<HelloNationalityCodeList>
)
