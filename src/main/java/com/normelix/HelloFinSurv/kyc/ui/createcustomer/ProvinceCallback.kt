/*
 * Receives a result list from RemitRepoForDb and stores its Province entries on the given
 * CreateCustomerAddress.
 */
package com.normelix.HelloFinSurv.kyc.ui.createcustomer

import com.normelix.HelloFinSurv.model.Province
import com.normelix.HelloFinSurv.repository.RemitRepoForDb

class ProvinceCallback(private val address: CreateCustomerAddress) :
    RemitRepoForDb.ResultCallback {
    override fun onResult(result: java.util.ArrayList<*>?) {
        // A new list is made on each result, so earlier provinces are dropped rather than appended
        // to.
        address.provinces = java.util.ArrayList()
        address.provinces!!.addAll(result as java.util.ArrayList<Province>)
    }
}
