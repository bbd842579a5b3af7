/*
 * Stand-in for an unserved HTTP-inspector debug library (the code also calls it under its obfuscated
 * name g.c.a.a, beside the same CustomerApplication context call). The library only records each call
 * for an on-device viewer; with no viewer here, this interceptor hands every request on unchanged.
 */
package inspector.http.debug;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Response;

public class HttpInspectorInterceptor implements Interceptor {
    public HttpInspectorInterceptor() {
    }

    @Override
    public Response intercept(Chain chain) throws IOException {
        return chain.proceed(chain.request());
    }
}
