/*
 * Abstract presenter for the login flow that receives its results as callbacks. WsoLoginCallback
 * reports a 400 status or an unsuccessful response through onRequestFailed, and other failures
 * through onNetworkError with status -1.
 */
package com.normelix.HelloFinSurv.login.contract;

import com.normelix.HelloFinSurv.model.AuthResponse;
import com.normelix.HelloFinSurv.util.NetworkErrorType;

public abstract class LoginPresenter extends ViewContextPresenter {

    public LoginPresenter(BaseView view) {
        super(view);
    }

    public abstract void onNetworkError(NetworkErrorType errorType, int status);
    public abstract void onRequestFailed();
    public abstract void onInfo(String message);
    public abstract void onWarning(String message);
    public abstract void onLoading();
    public abstract void onAuthenticated(AuthResponse authResponse);
    public abstract void onValidationError(String errorMessage);

    public abstract void onFailureMessage(String message);
}
