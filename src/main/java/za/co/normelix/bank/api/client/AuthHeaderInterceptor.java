/*
 * Adds the configured Authorization header to any request that lacks a non-empty one. A header
 * already set, such as the Bearer token on TokenRefreshInterceptor's retry, is left in place.
 */
package za.co.normelix.bank.api.client;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

public class AuthHeaderInterceptor implements Interceptor {

    private String authorization;

    public AuthHeaderInterceptor(String authorization) {
        this.authorization = authorization;
    }

    @Override
    public Response intercept(Chain chain) throws IOException {

        Request request = chain.request();

        String auth = request.headers().get("Authorization");

        if(auth != null && !auth.isEmpty()) {
            return chain.proceed(request);
        }

        // header() replaces an empty Authorization value rather than adding a second one.
        Request newRequest = request.newBuilder().header("Authorization", authorization).build();
        return chain.proceed(newRequest);
    }
}
