package za.co.normelix.bank.billpayments.contract;

import za.co.normelix.bank.base.BasePresenter;
import za.co.normelix.bank.model.AddBillResponse;

/**
 * Presenter for adding a bill. Each method matches one on AddBillView, and errors arrive untyped.
 */
public final class AddBillContract {

public abstract static class IAddBillPresenter extends BasePresenter<AddBillView> {
    public abstract void onSuccess(AddBillResponse addBillResponse);

    public abstract void onErrorMessage(Object obj);

    public abstract void onFailure(Object obj);

    public IAddBillPresenter(AddBillView view) {
        super(view);
    }
}
}
