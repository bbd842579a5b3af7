/*
 * Builds a Retrofit service for each createService call, using static builders that the calls
 * share. Each client gets 90-second read and connect timeouts. Its interceptor chain is
 * TokenRefreshInterceptor, then AuthHeaderInterceptor when an authorization value is given, then
 * ExtraInterceptor.
 */
package za.co.normelix.bank.api.client;

import android.text.TextUtils;

import com.normelix.HelloFinSurv.CustomerApplication;

import java.util.concurrent.TimeUnit;

import network.extras.interceptor.ExtraInterceptor;

import okhttp3.Interceptor;
import okhttp3.OkHttpClient;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;
import retrofit2.converter.scalars.ScalarsConverterFactory;

import za.co.normelix.bank.api.TokenRefreshInterceptor;
import za.co.normelix.bank.utils.ConstantFile;
import za.co.normelix.bank.utils.PreferenceHelper;

public class ApiClient {

    private static Retrofit retrofit;
    private static OkHttpClient.Builder clientBuilder = new OkHttpClient.Builder();
    private static Retrofit.Builder retrofitBuilder =
            new Retrofit.Builder()
                    .addConverterFactory(ScalarsConverterFactory.create())
                    .addConverterFactory(GsonConverterFactory.create());

    public static <S> S createService(Class<S> serviceClass, String authorization) {

        // Retrofit requires a base URL that ends in '/', which the host string is given here.
        retrofitBuilder.baseUrl("https://" + ConstantFile.HOST_NAME + "/");
        retrofit = retrofitBuilder.build();
        // A new OkHttpClient.Builder on each call keeps interceptors added by earlier calls off
        // this client.
        clientBuilder = new OkHttpClient.Builder();
        clientBuilder.readTimeout(90, TimeUnit.SECONDS).connectTimeout(90, TimeUnit.SECONDS);

        // Added first, so its chain.proceed passes through the auth interceptor below. The 401 it
        // watches for is therefore the reply to a request that already carries the header.
        clientBuilder.addInterceptor(new TokenRefreshInterceptor(PreferenceHelper.getInstance(CustomerApplication.getInstance().getApplicationContext().getApplicationContext()),
                ConstantFile.CONFIG_DEFAULT_PARAMS.get("BASIC_AUTH_TOKEN_QA").toString()));

        // TextUtils.isEmpty is true for null or an empty string, so in those cases no default
        // Authorization is added.
        if (!TextUtils.isEmpty(authorization)) {
            AuthHeaderInterceptor authHeaderInterceptor = new AuthHeaderInterceptor(authorization);
            clientBuilder.addInterceptor(authHeaderInterceptor);
        }

        // add the extra interceptor only once
        boolean has = false;
        for (Interceptor interceptor : clientBuilder.interceptors()) {
            if (interceptor instanceof ExtraInterceptor) {
                has = true;
            }
        }
        if (!has) {
            CustomerApplication.getInstance().getApplicationContext().getApplicationContext();
            clientBuilder.addInterceptor(new ExtraInterceptor());
        }

        retrofitBuilder.client(clientBuilder.build());

        // Built again after the client is attached so the returned proxy uses this call's client.
        retrofit = retrofitBuilder.build();

        return retrofit.create(serviceClass);

    }

}
