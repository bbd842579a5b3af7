/*
 * Abstract model for airtime purchases and for creating local and international recipients;
 * subclasses carry out these calls and report to the presenter given to the constructor.
 */
package za.co.normelix.bank.airtime.contract;

import za.co.normelix.bank.base.PresenterHolder;
import za.co.normelix.bank.model.CreateInternationalRecipientRequest;
import za.co.normelix.bank.model.CreateRecpRequest;
import za.co.normelix.bank.model.RechargeRequest;

public abstract class BuyAirtimeModel extends PresenterHolder<BuyAirtimeContract.IBuyAirtimePresenter> {
    public BuyAirtimeModel(BuyAirtimeContract.IBuyAirtimePresenter presenterType) {
        super(presenterType);
    }

    public abstract void buyAirtime(RechargeRequest request);

    /**
     * Takes the same RechargeRequest type as buyAirtime; what separates the two calls is up to the
     * subclass.
     */
    public abstract void confirmRecharge(RechargeRequest request);

    public abstract void createInternationalRecipient(CreateInternationalRecipientRequest request);

    public abstract void createRecipient(CreateRecpRequest request);
}
