package za.co.normelix.bank.airtime.contract;

import java.util.List;

import za.co.normelix.bank.base.BasePresenter;
import za.co.normelix.bank.model.Countries;
import za.co.normelix.bank.model.GetRecipientResponse;

/**
 * Presenter contract for the prepaid screen; countries, all recipients and recent recipients
 * arrive through separate callbacks.
 */
public final class BuyPrepaidAirtimeContract {

public abstract static class IBuyPrepaidAirtimePresenter extends BasePresenter<BuyPrepaidAirtimeView> {
    public IBuyPrepaidAirtimePresenter(BuyPrepaidAirtimeView view) {

        super(view);
    }

    public abstract void onLoading(Object data);

    public abstract void onError(Object data);

    public abstract void onCountriesLoaded(List<Countries> list);

    public abstract void onRecipientsLoaded(List<GetRecipientResponse> list);

    public abstract void onRecipientCreated(Object recipient);

    public abstract void onRechargeSuccess(Object rechargeResponse);

    public abstract void onRecentRecipientsLoaded(List<GetRecipientResponse> list);
}
}
