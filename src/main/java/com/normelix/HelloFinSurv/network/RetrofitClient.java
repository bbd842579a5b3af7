/*
 * Lazily builds one shared OkHttpClient and one Retrofit instance, keeps both in static fields,
 * and hands them to every caller. The first call to getRetrofit() creates the client, with its
 * timeouts and interceptors, before the Retrofit that uses it. After that both are reused.
 * generateService() builds API interfaces on top of this shared instance.
 */
package com.normelix.HelloFinSurv.network;

import com.normelix.HelloFinSurv.BuildConfig;
import com.normelix.HelloFinSurv.CustomerApplication;

import java.util.concurrent.TimeUnit;

import inspector.http.debug.HttpInspectorInterceptor;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public class RetrofitClient {

    private static Retrofit retrofit = null;
    private static OkHttpClient httpClient = null;

    public static Retrofit getRetrofit() {

        if (httpClient == null) {

            OkHttpClient.Builder httpClientBuilder = new OkHttpClient().newBuilder();
            // Both timeouts are 90 seconds, so a slow or unreachable server can hold a call for up
            // to that long before it fails.
            httpClientBuilder.readTimeout(90L, TimeUnit.SECONDS);
            httpClientBuilder.connectTimeout(90L, TimeUnit.SECONDS);
            CustomerApplication.getInstance().getApplicationContext();

            // OkHttp runs application interceptors in the order they are added, so
            // HttpInspectorInterceptor wraps RequestInterceptor and runs before it on each
            // request.
            httpClientBuilder.addInterceptor(new HttpInspectorInterceptor());
            httpClientBuilder.addInterceptor(RequestInterceptor.INSTANCE);


            httpClient = httpClientBuilder.build();
        }

        if (retrofit == null) {

            Retrofit.Builder retrofitBuilder = new Retrofit.Builder();
            // A base URL with a path segment must end in "/" or Retrofit rejects it.
            retrofitBuilder.baseUrl(BuildConfig.BACKEND_URL);
            retrofitBuilder.client(httpClient);
            retrofitBuilder.addConverterFactory(GsonConverterFactory.create());

            retrofit = retrofitBuilder.build();
        }
        return retrofit;
    }

    /**
     * Each call creates a service proxy over the same shared Retrofit, so every service uses the
     * one base URL, client and Gson converter.
     */
    public static <S> S generateService(Class<S> serviceClass) {
        return getRetrofit().create(serviceClass);
    }

}
