package za.co.normelix.bank.billpayments.contract;

import java.util.List;

import za.co.normelix.bank.base.BasePresenter;
import za.co.normelix.bank.model.LocalBillResponse;

/**
 * Presenter for the bill list. Bills arrive as a list, and errors and failures arrive as untyped
 * objects.
 */
public final class LocalBillListContract {

public abstract static class ILocalBillListPresenter extends BasePresenter<LocalBillListView> {
    public abstract void onErrorMessage(Object obj);

    public abstract void onFailure(Object obj);

    public abstract void onSuccess(List<LocalBillResponse> list);

    public ILocalBillListPresenter(LocalBillListView view) {
        super(view);
    }
}
}
