/*
 * Builds Retrofit service proxies on demand: createApi targets BuildConfig.BACKEND_URL,
 * createBankingApi the banking host constant and createApiWithHost a given host. Each call sets
 * the base URL and a freshly built OkHttpClient on one of two static Retrofit builders, then
 * creates the service. As a result, each returned service stays bound to the client made in that
 * call. The banking and host variants share defaultRetrofitBuilder and also add a 401 refresh
 * interceptor and an optional fixed Authorization header.
 */
package com.normelix.HelloFinSurv.login.network;

import android.text.TextUtils;

import com.normelix.HelloFinSurv.BuildConfig;
import com.normelix.HelloFinSurv.CustomerApplication;
import com.normelix.HelloFinSurv.network.RequestInterceptor;
import com.normelix.HelloFinSurv.util.ConstantsFile;
import com.normelix.HelloFinSurv.util.Prefs;

import java.util.concurrent.TimeUnit;

import inspector.http.debug.HttpInspectorInterceptor;
import okhttp3.Interceptor;
import okhttp3.OkHttpClient;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;
import retrofit2.converter.scalars.ScalarsConverterFactory;

public class RetrofitClientFactory {
    public static final int UNSET = 0;
    private static Retrofit retrofitClient = null;
    private static OkHttpClient.Builder httpClientBuilder = new OkHttpClient.Builder();


    /**
     * Converter factories are added once, at class load. Retrofit tries them in order, so String
     * and primitive bodies use the scalars converter and other types use Gson.
     */
    private static Retrofit.Builder defaultRetrofitBuilder = new Retrofit.Builder().addConverterFactory(ScalarsConverterFactory.create())
            .addConverterFactory(GsonConverterFactory.create());
    private static Retrofit.Builder authRetrofitBuilder = new Retrofit.Builder().addConverterFactory(ScalarsConverterFactory.create())
            .addConverterFactory(GsonConverterFactory.create());
    private static Retrofit authRetrofitClient = null;

    public RetrofitClientFactory() {
    }

    /**
     * Creates a new OkHttpClient per call, with the inspector first and RequestInterceptor last,
     * and no token or refresh handling.
     */
    public static <S> S createApi(Class<S> serviceClass) {
        authRetrofitBuilder.baseUrl(BuildConfig.BACKEND_URL);
        authRetrofitClient = authRetrofitBuilder.build();

        final Retrofit.Builder builder = authRetrofitBuilder;
        OkHttpClient.Builder newClient = new OkHttpClient().newBuilder();

        newClient.readTimeout(90, TimeUnit.SECONDS);
        newClient.connectTimeout(90, TimeUnit.SECONDS);
        boolean interceptorFound = false;
        for (Interceptor interceptor : newClient.interceptors()) {
            if (interceptor instanceof HttpInspectorInterceptor) {
                interceptorFound = true;
                break;
            }
        }
        if (!interceptorFound) {
            CustomerApplication.getInstance().getApplicationContext();
            newClient.addInterceptor(new HttpInspectorInterceptor());
        }
        newClient.addInterceptor(RequestInterceptor.INSTANCE);

        // The Retrofit built before the client was set is replaced here, so the service always
        // uses the new client.
        builder.client(newClient.build());
        authRetrofitClient = builder.build();

        return authRetrofitClient.create(serviceClass);
    }

    public static <S> S createBankingApi(Class<S> serviceClass, String  authToken) {
        // Retrofit needs a base URL ending in a slash, so the host constant is wrapped with an
        // https scheme and a trailing slash.
        defaultRetrofitBuilder.baseUrl("https://" + ConstantsFile.BANKING_HOST_NAME + "/");
        retrofitClient = defaultRetrofitBuilder.build();
        // A new builder for each call stops interceptors from piling up across calls, which
        // reusing the static builder would cause.
        httpClientBuilder = new OkHttpClient.Builder();

        httpClientBuilder.readTimeout(90, TimeUnit.SECONDS);
        httpClientBuilder.connectTimeout(90, TimeUnit.SECONDS);
        boolean interceptorFound = false;
        for (Interceptor interceptor : httpClientBuilder.interceptors()) {
            if (interceptor instanceof HttpInspectorInterceptor) {
                interceptorFound = true;
                break;
            }
        }
        if (!interceptorFound) {
            CustomerApplication.getInstance().getApplicationContext();
            httpClientBuilder.addInterceptor(new HttpInspectorInterceptor());
        }

        // Added before AuthorizationInterceptor, so the requests it sends pass through that
        // interceptor. The first attempt gets the fixed token if it has no header. The Bearer
        // retry keeps its own header because non-empty headers are left alone.
        httpClientBuilder.addInterceptor(new Wso2RefreshInterceptor(new Prefs(CustomerApplication.getInstance().getApplicationContext()), ConstantsFile.BANKING_AUTH_TOKEN));
        // TextUtils.isEmpty treats both null and empty as absent, and then no fixed Authorization
        // header is added.
        if (!TextUtils.isEmpty(authToken)) {
            AuthorizationInterceptor authorizationInterceptor = new AuthorizationInterceptor(authToken);
            httpClientBuilder.addInterceptor(authorizationInterceptor);
        }

        defaultRetrofitBuilder.client(httpClientBuilder.build());
        retrofitClient = defaultRetrofitBuilder.build();

        return retrofitClient.create(serviceClass);
    }

    public static <S> S createApiWithHost(Class<S> serviceClass, String authToken, String host) {
        // Same pipeline as createBankingApi with only the host changed. The host must be a bare
        // name without scheme or slash, since both are added here.
        defaultRetrofitBuilder.baseUrl("https://" + host + "/");
        retrofitClient = defaultRetrofitBuilder.build();
        httpClientBuilder = new OkHttpClient.Builder();

        httpClientBuilder.readTimeout(90, TimeUnit.SECONDS);
        httpClientBuilder.connectTimeout(90, TimeUnit.SECONDS);
        boolean interceptorFound = false;
        for (Interceptor interceptor : httpClientBuilder.interceptors()) {
            if (interceptor instanceof HttpInspectorInterceptor) {
                interceptorFound = true;
                break;
            }
        }
        if (!interceptorFound) {
            CustomerApplication.getInstance().getApplicationContext();
            httpClientBuilder.addInterceptor(new HttpInspectorInterceptor());
        }

        httpClientBuilder.addInterceptor(new Wso2RefreshInterceptor(new Prefs(CustomerApplication.getInstance().getApplicationContext()), ConstantsFile.BANKING_AUTH_TOKEN));
        if (!TextUtils.isEmpty(authToken)) {
            AuthorizationInterceptor authorizationInterceptor = new AuthorizationInterceptor(authToken);
            httpClientBuilder.addInterceptor(authorizationInterceptor);
        }

        defaultRetrofitBuilder.client(httpClientBuilder.build());
        retrofitClient = defaultRetrofitBuilder.build();

        return retrofitClient.create(serviceClass);
    }
}
