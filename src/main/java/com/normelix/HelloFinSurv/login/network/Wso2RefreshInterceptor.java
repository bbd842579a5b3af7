/*
 * OkHttp interceptor that retries a request once after a 401, first exchanging the stored refresh
 * token for a new access token. The token detail JSON in Prefs supplies the refresh token. A
 * successful exchange writes the new access token and full detail back to Prefs before the
 * original request is resent with a Bearer header. Any failure to refresh ends in
 * Wso2TokenRefreshException, which ApiResponseCallback maps to SESSION_TIME_OUT.
 */
package com.normelix.HelloFinSurv.login.network;

import android.text.TextUtils;

import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.normelix.HelloFinSurv.BuildConfig;
import com.normelix.HelloFinSurv.CustomerApplication;
import com.normelix.HelloFinSurv.model.WsoLoginResponce;
import com.normelix.HelloFinSurv.util.ConstantsFile;
import com.normelix.HelloFinSurv.util.Logger;
import com.normelix.HelloFinSurv.util.Prefs;

import java.io.IOException;

import okhttp3.FormBody;
import okhttp3.HttpUrl;
import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

public class Wso2RefreshInterceptor implements Interceptor {

    private final String TAG = Wso2RefreshInterceptor.class.getSimpleName();
    Prefs prefs;

    public Wso2RefreshInterceptor(Prefs prefs, String wso2Token) {
        this.prefs = prefs;
    }

    @Override
    public Response intercept(Chain chain) throws IOException {
        Request originalRequest = chain.request();

        Response response = chain.proceed(originalRequest);

        // Only a 401 triggers a refresh. The first response is closed to free its connection
        // before the chain is used again. The retried response is returned as it is, even if it is
        // another 401.
        if (response.code() == 401 ) {
                response.close();
                // We refresh it
                HttpUrl refreshTokenUrl = HttpUrl.get(BuildConfig.BACKEND_URL).newBuilder()
                        .addPathSegments("token")
                        .build();
                FormBody.Builder formBuilder = new FormBody.Builder();
                WsoLoginResponce wsoLoginResponce = new Gson().fromJson(prefs.getWso2TokenDetail(), WsoLoginResponce.class);
                // No stored detail (Gson returns null for null or empty input) or no access token
                // means there is nothing to refresh.
                if (wsoLoginResponce == null || TextUtils.isEmpty(wsoLoginResponce.getAccessToken()))
                    throw new Wso2TokenRefreshException();

                String refreshToken = wsoLoginResponce.getRefreshToken();
                FormBody formBody = formBuilder.add("grant_type", "refresh_token")
                        .add("refresh_token", refreshToken)
                        .build();
                // Built from the original request, so its other headers are kept while the method,
                // body, URL and Authorization are replaced for the token call.
                Request.Builder requestBuilder = originalRequest.newBuilder();
                requestBuilder.post(formBody).
                        header("Authorization", ConstantsFile.BANKING_AUTH_TOKEN)
                        .url(refreshTokenUrl);
                Request loginRequest = requestBuilder.build();
                String accessToken = null;
                try {
                    Response loginResponse = chain.proceed(loginRequest);
                    if (loginResponse.isSuccessful()) {
                        String responseToken = loginResponse.body().string();

                        WsoLoginResponce wso2AuthorizationResponse = new Gson().fromJson(responseToken, WsoLoginResponce.class);

                        if (wso2AuthorizationResponse.getAccessToken() == null) {
                            Logger.e(TAG, "AccessToken is not found");
                            // Thrown inside the try, this IOException subclass is caught by the
                            // IOException clause and rethrown unchanged.
                            throw new Wso2TokenRefreshException();
                        } else
                            Logger.d(TAG, "AccessToken found correctly");

                        prefs.setWso2AccessToken((wso2AuthorizationResponse.getAccessToken()));
                        prefs.setWso2TokenDetail(responseToken);
                        CustomerApplication.getInstance().getApplicationContext();

                        accessToken = wso2AuthorizationResponse.getAccessToken();
                    } else {
                        loginResponse.close();
                        throw new Wso2TokenRefreshException();
                    }

                } catch (IOException e) {
                    throw e;
                } catch (JsonSyntaxException e) {
                    // Parse errors and nulls, for example from an empty body, are only logged.
                    // accessToken stays null, so the check below throws.
                    Logger.e(TAG, e.getMessage());
                } catch (NullPointerException ne) {
                    Logger.e(TAG, ne.getMessage());

                }

                if (accessToken == null)
                    throw new Wso2TokenRefreshException();
                Request newWso2AuthRequest = originalRequest.newBuilder()
                        .header("Authorization", "Bearer " + accessToken).build();
                response = chain.proceed(newWso2AuthRequest);
        }
        return response;
    }
}
