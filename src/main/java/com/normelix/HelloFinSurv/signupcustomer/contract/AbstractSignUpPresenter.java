/*
 * Abstract base that adds nothing to ViewContextPresenter; it only forwards the given view to the
 * superclass constructor.
 */
package com.normelix.HelloFinSurv.signupcustomer.contract;

import com.normelix.HelloFinSurv.login.contract.ViewContextPresenter;
import com.normelix.HelloFinSurv.login.contract.BaseView;

public abstract class AbstractSignUpPresenter extends ViewContextPresenter {

    public AbstractSignUpPresenter(BaseView baseView) {
        super(baseView);
    }
}
