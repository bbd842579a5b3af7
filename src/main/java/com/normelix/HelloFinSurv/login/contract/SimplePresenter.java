/*
 * Presenter base with no callbacks of its own beyond context access.
 */
package com.normelix.HelloFinSurv.login.contract;

public abstract class SimplePresenter extends ViewContextPresenter {
    public SimplePresenter(BaseView view) {
        super(view);
    }
}
