/*
 * Process-wide OkHttp interceptor that, on a 401, fetches a new client-credentials token and
 * retries the request with it. A static flag and ConditionVariable are shared by all threads: the
 * first thread to see a 401 does the refresh while the others wait. Each thread then retries with
 * the token stored in Prefs. The stored token and type are the only data passed from the refresher
 * to the waiters.
 */
package com.normelix.HelloFinSurv.login.network;

import android.os.ConditionVariable;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.normelix.HelloFinSurv.BuildConfig;
import com.normelix.HelloFinSurv.CustomerApplication;
import com.normelix.HelloFinSurv.model.AuthorizationResponse;
import com.normelix.HelloFinSurv.util.ConstantsFile;
import com.normelix.HelloFinSurv.util.Logger;
import com.normelix.HelloFinSurv.util.Prefs;

import java.io.IOException;
import java.util.concurrent.atomic.AtomicBoolean;

import okhttp3.FormBody;
import okhttp3.HttpUrl;
import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

public class Wso2TokenInterceptor implements Interceptor {

    /**
     * Starts open so nothing blocks before the first refresh, and is closed only while a refresh
     * runs.
     */
    private final static ConditionVariable tokenRefreshGate = new ConditionVariable(true);

    /**
     * True while one thread owns the refresh; compareAndSet picks that thread without a lock.
     */
    private final static AtomicBoolean refreshing = new AtomicBoolean(false);

    private static Wso2TokenInterceptor instance;

    Prefs prefs;

    private Wso2TokenInterceptor(Prefs prefs){
        this.prefs = prefs;
    }

    public static Wso2TokenInterceptor getInstance() {
        if (instance == null) {
            synchronized (Wso2TokenInterceptor.class) {
                if (instance == null)
                    instance = new Wso2TokenInterceptor(new Prefs(CustomerApplication.getInstance().getApplicationContext()));
            }
        }
        return instance;
    }

    @Override
    public Response intercept(Chain chain) throws IOException {
        Request originalRequest = chain.request();

        Response response = chain.proceed(originalRequest);


        if (response.code() == 401) {
            // Only the thread that flips the flag from false to true refreshes. A 401 arriving
            // after a refresh has finished sees false again and starts another one.
            if (refreshing.compareAndSet(false, true)) {
                tokenRefreshGate.close();
                response.close();
                Logger.d("Wso2", "WSO2 Refreshing  token");
                // We refresh it
                HttpUrl refreshTokenUrl = HttpUrl.get(BuildConfig.BACKEND_URL).newBuilder()
                        .addPathSegments("hellopaisaapps" +
                                "/public/oauth/token")
                        .build();
                FormBody formBody = new FormBody.Builder()
                        .add("grant_type", "client_credentials")
                        .add("client_id", "1")
                        .add("client_secret", ConstantsFile.CLIENT_SECRET)
                        .build();
                // Reusing the original builder keeps its headers, including any old Authorization,
                // while the method, body and URL change and Accept is added.
                Request.Builder requestBuilder = originalRequest.newBuilder();
                requestBuilder.post(formBody);
                requestBuilder.addHeader("Accept", "application/json");
                requestBuilder.url(refreshTokenUrl);
                Request loginRequest = requestBuilder.build();
                try {
                    Response loginResponse = chain.proceed(loginRequest);
                    if (loginResponse.isSuccessful()) {
                        String responseToken = loginResponse.body().string();
                        AuthorizationResponse authorizationResponse = new Gson().fromJson(responseToken, AuthorizationResponse.class);


                        //Save auth token
                        if (authorizationResponse.getAccessToken() != null) {
                            prefs.setAuthorizationToken(authorizationResponse.getAccessToken());
                            prefs.setTokenType(authorizationResponse.getTokenType());
                        }
                    } else {
                        // A rejected token request clears the stored token. Waiters then skip
                        // their retry, and the retry below sends an empty Bearer value.
                        prefs.setAuthorizationToken("");
                        prefs.setTokenType("");
                        loginResponse.close();
                    }
                }catch (IOException e) {
                    // The gate and flag must be reset before rethrowing, or waiting threads would
                    // keep looping on refreshing.
                    tokenRefreshGate.open();
                    refreshing.set(false);
                    throw e;
                } catch (JsonSyntaxException je) {
                    // Unreadable token response; the retry below uses the stored token
                } catch (NullPointerException ne) {

                }
                // Reached after success, rejection or a swallowed parse error. After a parse error
                // the previously stored token is reused.
                tokenRefreshGate.open();
                refreshing.set(false);
                // We retry the request
                Request newWso2AuthRequest = originalRequest.newBuilder()
                        .header("Authorization", "Bearer " + prefs.getAuthorizationToken())
                        .build();
                // The retry's response is returned whatever its status; no second refresh is
                // tried.
                response = chain.proceed(newWso2AuthRequest);
            }
            else{
                // Another request is refreshing the token; wait for it, then retry
                while (refreshing.get()) {
                    // block(500) waits in 500 ms steps while the refresh is in flight.
                    tokenRefreshGate.block(500);
                }
                // A retry is sent only if a non-empty token is stored.
                if (!TextUtils.isEmpty(prefs.getAuthorizationToken())) {
                        // The 401 is closed only when a retry replaces it; otherwise it goes back
                        // to the caller unchanged.
                        response.close();
                        Request newWso2AuthRequest = originalRequest.newBuilder()
                                .header("Authorization", "Bearer " + prefs.getAuthorizationToken())
                                .build();
                        response = chain.proceed(newWso2AuthRequest);
                }
            }
        }
        return response;
    }
}
