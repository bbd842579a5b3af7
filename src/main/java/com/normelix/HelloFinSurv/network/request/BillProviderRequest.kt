/*
 * Holds two ids, empty by default and read-only; lacking @SerializedName, Gson would key them by
 * field name.
 */
package com.normelix.HelloFinSurv.network.request

data class BillProviderRequest(
    private val countryId: String = "",
    private val categoryId: String = "",
) {
    fun getCategoryId(): String {
        return categoryId
    }

    fun getCountryId(): String {
        return countryId
    }
}
