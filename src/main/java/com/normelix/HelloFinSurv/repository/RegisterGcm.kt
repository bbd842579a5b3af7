package com.normelix.HelloFinSurv.repository

import com.normelix.HelloFinSurv.network.RemittanceApi
import common.support.api.client.createRetrofitApiClass
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal suspend fun RemitRepo.registerGcmCall(
  localHashMap: HashMap<String, String>,
  callback: RemitRepo.RemitResultCallback
) {
  val rt = RemittanceApi::class.java.createRetrofitApiClass()
  val response = getResult { rt.registerGcm(localHashMap) }
  // The result is delivered on the main thread, so the callback may touch UI directly.
  withContext(Dispatchers.Main) {
    callback.onResult(response)
  }
}
