/*
 * Stand-in for an unserved debug library's OkHttp interceptor (network.extras.interceptor), which
 * the bank module's ApiClient adds once per client. With no debug tooling here it hands each
 * request on unchanged.
 */
package network.extras.interceptor;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Response;

public class ExtraInterceptor implements Interceptor {
    @Override
    public Response intercept(Chain chain) throws IOException {
        return chain.proceed(chain.request());
    }
}
