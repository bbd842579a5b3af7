package za.co.normelix.bank.stopcard.interfaces;

import za.co.normelix.bank.base.BasePresenter;
import za.co.normelix.bank.model.CheckCardStatusResponse;

/**
 * Presenter contract for card status checks. onError and onEmpty receive an untyped payload;
 * onSuccess receives the parsed response.
 */
public final class CheckCardStatusContract {

public abstract static class ICheckCardStatusPresenter extends BasePresenter<CheckCardStatusView> {
    public ICheckCardStatusPresenter(CheckCardStatusView view) {
        super(view);
    }

    public abstract void onError(Object param);

    public abstract void onEmpty(Object param);

    public abstract void onSuccess(CheckCardStatusResponse checkCardStatusResponse);
}
}
