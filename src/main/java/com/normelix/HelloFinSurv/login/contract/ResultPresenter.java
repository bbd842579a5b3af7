/*
 * Generic result sink. OtpPresenterImpl reports verify results through onSuccess, or through
 * onError with an attempts count, and resend results through onComplete or onFailure.
 */
package com.normelix.HelloFinSurv.login.contract;

public abstract class ResultPresenter extends ViewContextPresenter {
    public ResultPresenter(BaseView view) {
        super(view);
    }

    public abstract void onError(Object o, int value);

    public abstract void onSuccess(Object o);

    public abstract void onFailure();

    public abstract void onComplete();
}
