/*
 * Gson reads an enquiries reply into this class, with each property null when its key is absent.
 */
package com.normelix.HelloFinSurv.network.response

import com.google.gson.annotations.SerializedName

data class GetEnquiriesResponse(
    @SerializedName("ResponseCode") val ResponseCode: Int? = null,
    @SerializedName("ResponseDetail") val ResponseDetail: String?=null,
    @SerializedName("enquiries") val enquiries: List<Enquiry>? = null
)
