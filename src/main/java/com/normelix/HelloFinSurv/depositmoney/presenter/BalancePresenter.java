/*
 * Mediates the balance screen: loadBalance shows the loader and starts BalanceInteractor, whose
 * outcomes arrive at the on* methods. Each one calls showError first, then the matching view
 * method; the balance itself is not passed along.
 */
package com.normelix.HelloFinSurv.depositmoney.presenter;

import com.normelix.HelloFinSurv.depositmoney.contract.BalanceView;
import com.normelix.HelloFinSurv.depositmoney.interactor.BalanceInteractor;
import com.normelix.HelloFinSurv.login.contract.ViewContextPresenter;

public class BalancePresenter extends ViewContextPresenter {
    BalanceView view;
    BalanceInteractor interactor;

    public BalancePresenter(BalanceView view) {
        super(view);
        this.view = view;
        // The interactor is given this presenter to call back into.
        interactor = new BalanceInteractor(this);
    }

    public void onBalanceError() {
        view.showError();
        view.showBalanceError();
    }

    public void onBalanceLoaded() {
        view.showError();
        view.showBalance();
    }

    public void onNoNetwork() {
        view.showError();
        view.showNoNetwork();
    }

    public void onSessionTimeout() {
        view.showError();
        view.showSessionTimeout();
    }

    public void loadBalance() {
        view.showLoader();
        interactor.loadBalance();
    }
}
