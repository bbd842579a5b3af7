package za.co.normelix.bank.airtime.contract;

import za.co.normelix.bank.base.BasePresenter;
import za.co.normelix.bank.model.CreateRecipientResponse;
import za.co.normelix.bank.model.RechargeResponse;

/**
 * Presenter contract for buying airtime; recipient creation has separate success and failure
 * callbacks, both carrying the response.
 */
public final class BuyAirtimeContract {

public abstract static class IBuyAirtimePresenter extends BasePresenter<BuyAirtimeView> {
    public IBuyAirtimePresenter(BuyAirtimeView view) {

        super(view);
    }

    public abstract void onError(Object error);

    public abstract void onLoading(Object loading);

    public abstract void onRechargeSuccess(RechargeResponse response);

    public abstract void onRecipientCreated(CreateRecipientResponse recipientResponse);

    public abstract void onRecipientCreateFailed(CreateRecipientResponse recipientResponse);
}
}
