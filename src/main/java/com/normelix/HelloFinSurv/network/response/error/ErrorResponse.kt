/*
 * Maps an error body sent with lowercase or capitalised keys; getters merge both forms, preferring
 * lowercase.
 */
package com.normelix.HelloFinSurv.network.response.error

import com.google.gson.annotations.SerializedName

class ErrorResponse(
    @SerializedName("responseCode")
    val responseCode: Int? = 0,
    @SerializedName("responseDetail")
    val responseDetail: String? = null,

    @SerializedName("ResponseCode")
    val responseCodeTypeTwo: Any? = null,
    @SerializedName("ResponseDetail")
    val responseDetaiTypeTwo: String? = null
) {
    val resolvedCode: Int get() {
        // Gson reads numbers into an Any field as Double, so 401 arrives as 401.0 and becomes 401;
        // the string "401" is converted the same way.
        val codeTypeTwo = when (responseCodeTypeTwo) {
            is Int -> responseCodeTypeTwo
            is Double -> responseCodeTypeTwo.toInt()
            is String -> responseCodeTypeTwo.toDouble().toInt()
            else -> 0
        }

        // Example: a null or zero responseCode with ResponseCode 0 gives -1, and responseCode 403
        // wins over any ResponseCode.
        return if ((responseCode ?: 0) == 0) {
            if (codeTypeTwo == 0) -1 // Custom fallback
            else codeTypeTwo
        } else {
            responseCode!!
        }
    }

    val resolvedDetail: String get() {
        return when {
            // Empty strings count as missing, so detail falls through to ResponseDetail.
            !responseDetail.isNullOrEmpty() -> responseDetail
            !responseDetaiTypeTwo.isNullOrEmpty() -> responseDetaiTypeTwo
            else -> ""
        }
    }
}
