package com.normelix.HelloFinSurv.util;

import com.normelix.HelloFinSurv.BuildConfig;

import okhttp3.HttpUrl;

/**
 * Backend host names and the client credentials of this build. The hosts are the host:port
 * authority of BuildConfig.BACKEND_URL, the one backend-address setting.
 */
public class ConstantsFile {

    /** Host (host:port) of the banking and token endpoints. */
    public static final String BANKING_HOST_NAME = authorityOf(BuildConfig.BACKEND_URL);

    /** Host (host:port) of the bill-payment endpoints. */
    public static final String BILL_PAYMENT_HOST_NAME = authorityOf(BuildConfig.BACKEND_URL);

    /** OAuth client secret sent with the client-credentials grant; a placeholder setting of this build. */
    public static final String CLIENT_SECRET = "hellofin-client-secret";

    /** Authorization header value for the banking token endpoints; a placeholder setting of this build. */
    public static final String BANKING_AUTH_TOKEN = "Basic hellofin-banking-auth-token";

    /** OAuth scope requested at login; a placeholder setting of this build. */
    public static final String BANKING_SCOPE_KEY = "hellofin-banking-scope";

    private static String authorityOf(String url) {
        HttpUrl httpUrl = HttpUrl.get(url);
        return httpUrl.host() + ":" + httpUrl.port();
    }
}
