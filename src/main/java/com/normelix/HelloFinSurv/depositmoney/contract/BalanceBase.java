/*
 * Balance presenter base that only forwards its view to ViewContextPresenter and declares no
 * methods of its own.
 */
package com.normelix.HelloFinSurv.depositmoney.contract;

import com.normelix.HelloFinSurv.login.contract.ViewContextPresenter;
import com.normelix.HelloFinSurv.login.contract.BaseView;

public abstract class BalanceBase extends ViewContextPresenter {
    public BalanceBase(BaseView view) {
        super(view);
    }
}
