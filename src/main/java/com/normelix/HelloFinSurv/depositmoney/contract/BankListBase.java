/*
 * Bank-list presenter base that only passes its view to ViewContextPresenter and adds nothing
 * else.
 */
package com.normelix.HelloFinSurv.depositmoney.contract;

import com.normelix.HelloFinSurv.login.contract.ViewContextPresenter;
import com.normelix.HelloFinSurv.login.contract.BaseView;

public abstract class BankListBase extends ViewContextPresenter {

    public BankListBase(BaseView view) {
        super(view);
    }
}
