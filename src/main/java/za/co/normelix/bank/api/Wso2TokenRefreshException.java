/*
 * IOException signalling a failed token refresh, with a fixed message.
 */
package za.co.normelix.bank.api;

import java.io.IOException;

public class Wso2TokenRefreshException extends IOException {
    public Wso2TokenRefreshException() {
        super("Wso2 Token could not be refreshed");
    }
}
