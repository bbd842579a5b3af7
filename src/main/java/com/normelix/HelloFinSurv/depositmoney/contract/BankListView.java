/*
 * Screen callbacks for the bank list: show a list of Bank entries or report a bank-loading error.
 */
package com.normelix.HelloFinSurv.depositmoney.contract;

import com.normelix.HelloFinSurv.login.contract.LoginView;
import com.normelix.HelloFinSurv.model.Bank;

import java.util.List;

public interface BankListView extends LoginView {
    void showBanks(List<Bank> banks);
    void showBankError();
}
