/*
 * Presenter base that is itself a BaseView and answers getContext from the wrapped view, so
 * presenters can serve as each other's view.
 */
package com.normelix.HelloFinSurv.login.contract;

import android.content.Context;

abstract public class ViewContextPresenter implements BaseView {
    private BaseView _view;

    public ViewContextPresenter(BaseView view) {
        _view = view;
    }
    @Override
    public Context getContext() {
        return _view.getContext();
    }
}
