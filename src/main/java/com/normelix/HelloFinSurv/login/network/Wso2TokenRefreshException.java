/*
 * IOException subclass that signals a failed token refresh, so it can pass through OkHttp
 * interceptors.
 */
package com.normelix.HelloFinSurv.login.network;

import java.io.IOException;

public class Wso2TokenRefreshException extends IOException {
    public Wso2TokenRefreshException() {
        super("Wso2 Token could not be refreshed");
    }
}
