package com.normelix.HelloFinSurv.login.contract;

import android.content.Context;

/**
 * The login contract's view and presenter types under the names the bill-payment and upload screens
 * use. BaseView of this package extends NetworkErrorHandling.BaseView, so every view and presenter of
 * the contract can be handed to these types.
 */
public interface NetworkErrorHandling {

    /**
     * Lets presenters reach a Context through the view they wrap.
     */
    interface BaseView {
        Context getContext();
    }

    /**
     * Display callbacks of a screen that runs network requests.
     */
    interface LoginView extends com.normelix.HelloFinSurv.login.contract.LoginView {
    }

    /**
     * Forwards getContext to the wrapped view, so a presenter can act as a BaseView.
     */
    abstract class ViewContextPresenter implements BaseView {
        private final BaseView _view;

        public ViewContextPresenter(BaseView view) {
            _view = view;
        }

        @Override
        public Context getContext() {
            return _view.getContext();
        }
    }
}
