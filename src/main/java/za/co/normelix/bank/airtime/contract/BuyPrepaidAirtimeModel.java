/*
 * Abstract model for the prepaid airtime home screen; subclasses load countries, load recipients
 * and refresh recipients, reporting to the presenter passed in.
 */
package za.co.normelix.bank.airtime.contract;

import za.co.normelix.bank.base.PresenterHolder;

public abstract class BuyPrepaidAirtimeModel extends PresenterHolder<BuyPrepaidAirtimeContract.IBuyPrepaidAirtimePresenter> {
    public BuyPrepaidAirtimeModel(BuyPrepaidAirtimeContract.IBuyPrepaidAirtimePresenter presenterType) {

        super(presenterType);
    }

    public abstract void loadCountries();

    public abstract void loadRecipients();

    public abstract void refreshRecipients();
}
