/*
 * Login screen view contract that can show a loader or an error.
 */
package com.normelix.HelloFinSurv.login.contract;

public interface LoginView extends BaseView {
    void showLoader();
    void showError();
}
