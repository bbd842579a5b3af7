package za.co.normelix.bank.stopcard.interfaces;

import za.co.normelix.bank.base.BasePresenter;
import za.co.normelix.bank.model.Stores;

/**
 * Extends BasePresenter without a type argument, so only the constructor restricts the view to
 * FetchStoresView.
 */
public final class FetchStoresContract {

public abstract static class IFetchStoresPresenter extends BasePresenter {
    public IFetchStoresPresenter(FetchStoresView view) {
        super(view);
    }

    public abstract void onError(Object param);

    public abstract void onEmpty(Object param);

    public abstract void onSuccess(Stores stores);
}
}
