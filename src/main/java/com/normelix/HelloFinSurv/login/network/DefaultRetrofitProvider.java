package com.normelix.HelloFinSurv.login.network;

import com.normelix.HelloFinSurv.CustomerApplication;

import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Builds one shared client and Retrofit for api.provider.example on first call and returns the
 * same ones afterwards.
 */
public class DefaultRetrofitProvider {

    private static OkHttpClient httpClient;
    private static Retrofit retrofit;

    public static Retrofit getRetrofit() {
        if (httpClient == null) {
            OkHttpClient.Builder newClient = new OkHttpClient().newBuilder();

            newClient.readTimeout(90, TimeUnit.SECONDS);
            newClient.connectTimeout(90, TimeUnit.SECONDS);
            CustomerApplication.getInstance().getApplicationContext();
            newClient.addInterceptor(new g.c.a.a());
            // Added after the interceptor above, so it sees outgoing requests later and responses
            // earlier.
            newClient.addInterceptor(DefaultRequestInterceptor.INSTANCE);

            httpClient = newClient.build();
        }
        if (retrofit == null) {

            Retrofit.Builder retrofitBuilder = new Retrofit.Builder();
            retrofitBuilder.baseUrl("https://api.provider.example");
            retrofitBuilder.client(httpClient);
            // Only the Gson converter is registered here. RetrofitClientFactory also registers the
            // scalars converter.
            retrofitBuilder.addConverterFactory(GsonConverterFactory.create());
            retrofit = retrofitBuilder.build();
        }

        return retrofit;
    }
}
