/*
 * Mediates the bank list screen: loadBanks shows the loader and starts BankListInteractor, which
 * answers with onBanksLoaded or onBankError. Both call showError before the specific view method.
 */
package com.normelix.HelloFinSurv.depositmoney.presenter;

import com.normelix.HelloFinSurv.depositmoney.contract.BankListView;
import com.normelix.HelloFinSurv.depositmoney.interactor.BankListInteractor;
import com.normelix.HelloFinSurv.login.contract.ViewContextPresenter;
import com.normelix.HelloFinSurv.model.Banks;

public class BankListPresenter extends ViewContextPresenter {
    BankListView view;
    BankListInteractor interactor;

    public BankListPresenter(BankListView view) {
        super(view);
        this.view = view;
        interactor = new BankListInteractor(this);
    }

    public void loadBanks() {
        view.showLoader();
        interactor.loadBanks();
    }

    public void onBankError() {
        view.showError();
        view.showBankError();
    }

    public void onBanksLoaded(Banks banks) {
        view.showError();
        // Only the inner list from Banks reaches the view.
        view.showBanks(banks.getBankList());
    }
}
