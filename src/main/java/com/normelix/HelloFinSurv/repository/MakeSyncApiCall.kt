/*
 * Sends the map to the customer sync endpoint through getResult and hands getResult's outcome to
 * the callback.
 */
package com.normelix.HelloFinSurv.repository

import com.normelix.HelloFinSurv.network.RemittanceApi
import com.normelix.HelloFinSurv.network.RetrofitClient
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal suspend fun RemitRepo.syncApiCall(
  localHashMap: HashMap<String, String>,
  callback: RemitRepo.RemitResultCallback
) {

  val rt = RetrofitClient.getRetrofit().create(RemittanceApi::class.java)
  val response = getResult { rt.syncCustomerApp(localHashMap) }
  // The callback therefore always runs on the main dispatcher, whatever dispatcher this function
  // was called from.
  withContext(Dispatchers.Main) {
    callback.onResult(response)
  }
}
