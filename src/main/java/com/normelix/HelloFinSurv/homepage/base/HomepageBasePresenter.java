package com.normelix.HelloFinSurv.homepage.base;

import com.normelix.HelloFinSurv.login.contract.BasePresenter2;
import com.normelix.HelloFinSurv.login.contract.BaseView;

/**
 * Shared base for homepage presenters; hands the view straight to BasePresenter2.
 */
public abstract class HomepageBasePresenter extends BasePresenter2 {
    public HomepageBasePresenter(BaseView view) {
        super(view);
    }
}
