/*
 * OkHttp interceptor that adds the token plus fixed multipart upload headers to requests without
 * an Authorization header.
 */
package com.normelix.HelloFinSurv.login.network;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

public class MultipartHeaderInterceptor implements Interceptor {

    private String authorizationToken;

    public MultipartHeaderInterceptor(String authorizationToken) {
        this.authorizationToken = authorizationToken;
    }

    @Override
    public Response intercept(Chain chain) throws IOException {
        // The boundary is the current epoch milliseconds with five asterisks on each side, so
        // requests made in different milliseconds get different boundaries.
        String boundary = "*****" + System.currentTimeMillis() + "*****";

        Request originalRequest = chain.request();
        String header = originalRequest.header("Authorization");
        // A request that already has a non-empty Authorization header is sent unchanged, without
        // Accept, Content-Type or the other headers below.
        if (header != null && !header.isEmpty()) {
            return chain.proceed(originalRequest);
        }

        Request authorisedRequest = originalRequest.newBuilder()
                .header("Authorization", authorizationToken)
                .header("Accept", "application/json")
                .header("Connection", "Keep-Alive")
                .header("User-Agent", "Android Multipart HTTP Client 1.0")
                .header("Content-Type", "multipart/form-data; boundary=" + boundary)
                .build();
        return chain.proceed(authorisedRequest);
    }
}
