package za.co.normelix.bank.billpayments.contract;

import za.co.normelix.bank.base.BasePresenter;
import za.co.normelix.bank.model.DeleteLocalBillResponse;

/**
 * Presenter for deleting a bill. Its result, error and failure callbacks match
 * DeleteLocalBillView.
 */
public final class DeleteLocalBillContract {

public abstract static class IDeleteLocalBillPresenter extends BasePresenter<DeleteLocalBillView> {
    public abstract void onSuccess(DeleteLocalBillResponse deleteLocalBillResponse);

    public abstract void onErrorMessage(Object obj);

    public abstract void onFailure(Object obj);

    public IDeleteLocalBillPresenter(DeleteLocalBillView view) {
        super(view);
    }
}
}
