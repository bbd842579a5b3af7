package za.co.normelix.bank.stopcard.interfaces;

import za.co.normelix.bank.base.BasePresenter;
import za.co.normelix.bank.model.GetProvincesResponse;

/**
 * Extends BasePresenter without a type argument, so only the constructor ties it to
 * FetchProvincesView.
 */
public final class FetchProvincesContract {

public abstract static class IFetchProvincesPresenter extends BasePresenter {
    public IFetchProvincesPresenter(FetchProvincesView view) {
        super(view);
    }

    public abstract void onError(Object param);

    public abstract void onEmpty(Object param);

    public abstract void onSuccess(GetProvincesResponse getProvincesResponse);
}
}
