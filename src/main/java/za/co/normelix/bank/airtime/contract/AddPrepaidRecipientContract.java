package za.co.normelix.bank.airtime.contract;

import java.util.List;

import za.co.normelix.bank.base.BasePresenter;
import za.co.normelix.bank.model.ProductsByOperaResponse;
import za.co.normelix.bank.model.ValidateMsisdnResponse;

/**
 * Presenter contract for adding a prepaid recipient; the model reports save, product and MSISDN
 * results through these callbacks.
 */
public final class AddPrepaidRecipientContract {

public abstract static class IAddPrepaidRecipientPresenter extends BasePresenter<AddPrepaidRecipientView> {
    public IAddPrepaidRecipientPresenter(AddPrepaidRecipientView view) {

        super(view);
    }

    public abstract void onRecipientError(Object data);

    public abstract void onRecipientSaved(Object data);

    public abstract void onNetworkFailure(Object data);

    public abstract void onProductsLoaded(List<ProductsByOperaResponse> list);

    public abstract void onMsisdnVerified(ValidateMsisdnResponse response);

    public abstract void onMsisdnValidated(ValidateMsisdnResponse response);
}
}
