/*
 * Builds Retrofit service proxies, each over an OkHttp client made fresh per call. Two Retrofit
 * builders are prepared once with the same base URL and converters. Every factory method
 * configures a client, sets it on one of those builders and then builds, so build() picks up the
 * client just set.
 */
package com.normelix.HelloFinSurv.network

import com.normelix.HelloFinSurv.BuildConfig
import com.normelix.HelloFinSurv.CustomerApplication
import com.normelix.HelloFinSurv.login.network.MultipartHeaderInterceptor
import com.normelix.HelloFinSurv.login.network.Wso2TokenInterceptor
import com.normelix.HelloFinSurv.util.ConstantsFile
import inspector.http.debug.HttpInspectorInterceptor
import okhttp3.OkHttpClient
import okhttp3.Protocol
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import retrofit2.converter.scalars.ScalarsConverterFactory
import java.util.concurrent.TimeUnit

class ApiClientFactory {

    /**
     * Shared by createAuthenticatedService and createHypatosService; each call replaces its
     * client, while services built earlier keep the client they were built with.
     */
    private val hypatosRetrofit: Retrofit.Builder
    private val hypatosRetrofitSecondary: Retrofit.Builder

    private fun Retrofit.Builder.applyDefaultConfig() =
        apply {
            // Retrofit tries converters in the order added, so String and primitive bodies go as
            // plain text and Gson handles all other types.
            addConverterFactory(ScalarsConverterFactory.create())
            addConverterFactory(GsonConverterFactory.create())
        }


    init {
        // This builder is configured but never kept; both stored builders use the document host
        Retrofit.Builder().applyDefaultConfig()
            .baseUrl("https://" + ConstantsFile.BANKING_HOST_NAME + "/")
        hypatosRetrofit = Retrofit.Builder().applyDefaultConfig()
            .baseUrl(BuildConfig.BACKEND_URL)
        hypatosRetrofitSecondary = Retrofit.Builder().applyDefaultConfig()
            .baseUrl(BuildConfig.BACKEND_URL)
    }


    fun <S> createAuthenticatedService(
        serviceClass: Class<S>,
        auth: String
    ): S {
        val okHttpClients = OkHttpClient().newBuilder()
            .run {
                readTimeout(2 * 60, TimeUnit.SECONDS)
                writeTimeout(1 * 60, TimeUnit.SECONDS)
                // 2 * 60 is 120 seconds, the same as the read limit.
                connectTimeout(2 * 60, TimeUnit.SECONDS)
                // Offering only HTTP/1.1 stops HTTP/2 from being negotiated.
                protocols((listOf(Protocol.HTTP_1_1)))
                // A failed connection then surfaces as an error instead of being retried silently.
                retryOnConnectionFailure(false)
                CustomerApplication.getInstance().applicationContext
                // Application interceptors run in the order added, so the inspector sees the
                // request before the token and multipart interceptors alter it.
                addInterceptor(HttpInspectorInterceptor())
                addInterceptor(Wso2TokenInterceptor.getInstance())
                addInterceptor(MultipartHeaderInterceptor(auth))
            }
            .build()
        hypatosRetrofit.client(okHttpClients)
        return hypatosRetrofit.build().create(serviceClass)
    }

    fun <S> createDefaultService(
        serviceClass: Class<S>
    ): S {
        val builder = OkHttpClient.Builder()
        builder.retryOnConnectionFailure(false)
        // No write timeout is set, so OkHttp's ten-second default applies, unlike the one-minute
        // limit of the authenticated client.
        builder.readTimeout(2 * 60, TimeUnit.SECONDS)
        builder.connectTimeout(2 * 60, TimeUnit.SECONDS)
        CustomerApplication.getInstance().applicationContext
        builder.addInterceptor(HttpInspectorInterceptor())
        hypatosRetrofitSecondary.client(builder.build())
        return  hypatosRetrofitSecondary.build().create(serviceClass)
    }

    fun <S> createHypatosService(
        serviceClass: Class<S>
    ): S {
        val builder = OkHttpClient.Builder()
        builder.retryOnConnectionFailure(false)
        builder.readTimeout(2 * 60, TimeUnit.SECONDS)
        builder.connectTimeout(2 * 60, TimeUnit.SECONDS)
        CustomerApplication.getInstance().applicationContext
        builder.addInterceptor(HttpInspectorInterceptor())
        hypatosRetrofit.client(builder.build())
        return hypatosRetrofit.build().create(serviceClass)
    }
}
