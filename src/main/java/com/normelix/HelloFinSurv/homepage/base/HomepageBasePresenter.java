package com.normelix.HelloFinSurv.homepage.base;

import com.normelix.HelloFinSurv.login.contract.ViewContextPresenter;
import com.normelix.HelloFinSurv.login.contract.BaseView;

/**
 * Shared base for homepage presenters; hands the view straight to ViewContextPresenter.
 */
public abstract class HomepageBasePresenter extends ViewContextPresenter {
    public HomepageBasePresenter(BaseView view) {
        super(view);
    }
}
