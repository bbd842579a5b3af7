/*
 * Adds show and hide calls for a loading indicator to LoginView.
 */
package com.normelix.HelloFinSurv.billpayment.view;

import com.normelix.HelloFinSurv.login.contract.LoginView;

public interface ProgressView extends LoginView {
    void showLoading();

    void hideLoading();
}
