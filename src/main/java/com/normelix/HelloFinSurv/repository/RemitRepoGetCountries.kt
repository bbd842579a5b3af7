/*
 * Loads the country list for the request off the main thread and reports the outcome to the
 * callback on the main thread.
 */
package com.normelix.HelloFinSurv.repository

import com.normelix.HelloFinSurv.network.RemittanceApi
import com.normelix.HelloFinSurv.network.RetrofitClient
import com.normelix.HelloFinSurv.network.request.GetCountriesRequest

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

fun RemitRepo.getCountriesWs(
    request: GetCountriesRequest,
    callback: RemitRepo.RemitResultCallback
) {
    CoroutineScope(Dispatchers.IO).launch {
        val rt = RetrofitClient.getRetrofit().create(RemittanceApi::class.java)
        val response = getResult { rt.getCountries(request) }
        // Switching to Main before onResult keeps callback code on the UI thread, and whatever
        // getResult returned is passed on unchanged.
        withContext(Dispatchers.Main) {
            callback.onResult(response)
        }
    }
}
