package com.normelix.HelloFinSurv.network

import okhttp3.Interceptor
import okhttp3.Response

/**
 * One shared interceptor for RetrofitClient's client: every request asks for a JSON reply, as the
 * Gson converter reads it.
 */
object RequestInterceptor : Interceptor {
    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request().newBuilder()
            .header("Accept", "application/json")
            .build()
        return chain.proceed(request)
    }
}
