package com.normelix.HelloFinSurv.kyc.ui.createcustomer

import com.normelix.HelloFinSurv.model.HelloNationalityCode
import com.normelix.HelloFinSurv.repository.RemitRepoForDb

/** Keeps the nationalities the profile step's picker lists. */
class NationalitiesLoadCallback(private val fragment: CreateCustomerProfileFragment) :
    RemitRepoForDb.ResultCallback {
    override fun onResult(result: java.util.ArrayList<*>?) {
        fragment.nationalities = java.util.ArrayList()
        if (result != null) {
            @Suppress("UNCHECKED_CAST")
            fragment.nationalities!!.addAll(result as java.util.ArrayList<HelloNationalityCode>)
        }
    }
}
