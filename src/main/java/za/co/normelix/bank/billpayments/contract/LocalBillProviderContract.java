package za.co.normelix.bank.billpayments.contract;

import java.util.List;

import za.co.normelix.bank.base.BasePresenter;
import za.co.normelix.bank.model.LocalBillProvider;

/**
 * Presenter for bill providers. The provider list, error and failure callbacks match
 * LocalBillProviderView.
 */
public final class LocalBillProviderContract {

public abstract static class ILocalBillProviderPresenter extends BasePresenter<LocalBillProviderView> {
    public abstract void onErrorMessage(Object obj);

    public abstract void onFailure(Object obj);

    public abstract void onSuccess(List<LocalBillProvider> list);

    public ILocalBillProviderPresenter(LocalBillProviderView view) {
        super(view);
    }
}
}
