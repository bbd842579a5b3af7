package za.co.normelix.bank.billpayments.contract;

import za.co.normelix.bank.base.BasePresenter;
import za.co.normelix.bank.model.PayLocalBillResponse;

/**
 * Presenter for paying a bill. Its callbacks match PayLocalBillView one for one.
 */
public final class PayLocalBillContract {

public abstract static class IPayLocalBillPresenter extends BasePresenter<PayLocalBillView> {
    public abstract void onErrorMessage(Object obj);

    public abstract void onFailure(Object obj);

    public abstract void onSuccess(PayLocalBillResponse payLocalBillResponse);

    public IPayLocalBillPresenter(PayLocalBillView view) {
        super(view);
    }
}
}
