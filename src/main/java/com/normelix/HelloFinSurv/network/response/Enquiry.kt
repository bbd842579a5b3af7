/*
 * Pairs an enquiry id with its description text, both null when the JSON lacks them.
 */
package com.normelix.HelloFinSurv.network.response

import com.google.gson.annotations.SerializedName

data class Enquiry(
    @SerializedName("Id")
    val id: String? = null,
    @SerializedName("Description")
    val Description: String? = null
)
