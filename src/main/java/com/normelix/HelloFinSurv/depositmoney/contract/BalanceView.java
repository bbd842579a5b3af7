/*
 * Screen callbacks for balance loading: showing the balance, a balance error, no network or a
 * session timeout.
 */
package com.normelix.HelloFinSurv.depositmoney.contract;

import com.normelix.HelloFinSurv.login.contract.LoginView;

public interface BalanceView extends LoginView {
    void showBalanceError();
    void showBalance();
    void showNoNetwork();
    void showSessionTimeout();
}
