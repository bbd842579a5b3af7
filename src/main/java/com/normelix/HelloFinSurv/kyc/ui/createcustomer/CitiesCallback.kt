/*
 * Receives a result list from RemitRepoForDb and stores its Cities on the given
 * CreateCustomerAddress.
 */
package com.normelix.HelloFinSurv.kyc.ui.createcustomer

import com.normelix.HelloFinSurv.model.Cities
import com.normelix.HelloFinSurv.repository.RemitRepoForDb

class CitiesCallback(private val address: CreateCustomerAddress) :
    RemitRepoForDb.ResultCallback {
    override fun onResult(result: java.util.ArrayList<*>?) {
        // A new list is made on each result, so earlier cities are replaced rather than added to.
        address.cities = java.util.ArrayList()
        address.cities!!.addAll(result as java.util.ArrayList<Cities>)
    }
}
