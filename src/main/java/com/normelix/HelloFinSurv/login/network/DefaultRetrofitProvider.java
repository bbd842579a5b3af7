/*
 * getRetrofit is the single entry point. The client is built before the Retrofit because the
 * Retrofit is bound to it, and neither is rebuilt later, so timeout or interceptor changes only
 * apply for the life of the process once both exist.
 */
package com.normelix.HelloFinSurv.login.network;

import com.normelix.HelloFinSurv.BuildConfig;
import com.normelix.HelloFinSurv.CustomerApplication;
import com.normelix.HelloFinSurv.network.RequestInterceptor;

import java.util.concurrent.TimeUnit;

import inspector.http.debug.HttpInspectorInterceptor;
import okhttp3.OkHttpClient;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Builds one shared client and Retrofit for BuildConfig.BACKEND_URL on first call and returns the
 * same ones afterwards.
 */
public class DefaultRetrofitProvider {

    private static OkHttpClient httpClient;
    private static Retrofit retrofit;

    public static Retrofit getRetrofit() {
        if (httpClient == null) {
            OkHttpClient.Builder newClient = new OkHttpClient().newBuilder();

            // 90-second read and connect timeouts, the same values the clients in
            // RetrofitClientFactory use.
            newClient.readTimeout(90, TimeUnit.SECONDS);
            newClient.connectTimeout(90, TimeUnit.SECONDS);
            CustomerApplication.getInstance().getApplicationContext();
            // Application interceptors run in the order added, so the inspector sees each call
            // before RequestInterceptor does.
            newClient.addInterceptor(new HttpInspectorInterceptor());
            newClient.addInterceptor(RequestInterceptor.INSTANCE);

            httpClient = newClient.build();
        }
        if (retrofit == null) {

            Retrofit.Builder retrofitBuilder = new Retrofit.Builder();
            retrofitBuilder.baseUrl(BuildConfig.BACKEND_URL);
            retrofitBuilder.client(httpClient);
            retrofitBuilder.addConverterFactory(GsonConverterFactory.create());
            retrofit = retrofitBuilder.build();
        }

        return retrofit;
    }
}
