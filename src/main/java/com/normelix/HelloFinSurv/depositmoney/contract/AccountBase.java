/*
 * Presenter base that hands its view to ViewContextPresenter and makes subclasses implement
 * loadAccounts to fetch accounts.
 */
package com.normelix.HelloFinSurv.depositmoney.contract;

import com.normelix.HelloFinSurv.login.contract.ViewContextPresenter;
import com.normelix.HelloFinSurv.login.contract.BaseView;

public abstract class AccountBase extends ViewContextPresenter {

    public AccountBase(BaseView view) {
        super(view);
    }

    public abstract void loadAccounts();
}
