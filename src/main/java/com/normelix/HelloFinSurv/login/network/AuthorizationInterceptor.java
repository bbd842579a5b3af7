/*
 * OkHttp interceptor that gives a fixed Authorization header to requests that lack one.
 */
package com.normelix.HelloFinSurv.login.network;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

public class AuthorizationInterceptor implements Interceptor {

    private String authorizationToken;

    public AuthorizationInterceptor(String authorizationToken) {
        this.authorizationToken = authorizationToken;
    }

    @Override
    public Response intercept(Chain chain) throws IOException {
        Request originalRequest = chain.request();
        String header = originalRequest.header("Authorization");
        // A non-empty Authorization header already on the request wins, so a token set upstream,
        // such as a Bearer retry, is never overwritten. The stored value is sent exactly as given,
        // with no prefix added.
        if (header != null && !header.isEmpty()) {
            return chain.proceed(originalRequest);
        }
        Request authorisedRequest = originalRequest.newBuilder()
                .header("Authorization", authorizationToken)
                .build();
        return chain.proceed(authorisedRequest);
    }
}
