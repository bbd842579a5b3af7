/*
 * Screen callbacks for account loading, adding details, no-network, session-timeout and error
 * states to LoginView.
 */
package com.normelix.HelloFinSurv.depositmoney.contract;

import com.normelix.HelloFinSurv.login.contract.LoginView;

public interface AccountView extends LoginView {
    void showAccountDetails();
    void showNoNetwork();
    void showSessionTimeout();
    void showAccountError();
}
