/*
 * Posts the map to the registerGcm endpoint through getResult, then delivers getResult's outcome
 * to the callback on the main dispatcher.
 */
package com.normelix.HelloFinSurv.repository

import com.normelix.HelloFinSurv.network.RemittanceApi
import com.normelix.HelloFinSurv.network.RetrofitClient
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal suspend fun RemitRepo.registerGcmCall(
  localHashMap: HashMap<String, String>,
  callback: RemitRepo.RemitResultCallback
) {
  // A new RemittanceApi proxy is created on every call rather than kept between calls.
  val rt = RetrofitClient.getRetrofit().create(RemittanceApi::class.java)
  val response = getResult { rt.registerGcm(localHashMap) }
  withContext(Dispatchers.Main) {
    callback.onResult(response)
  }
}
