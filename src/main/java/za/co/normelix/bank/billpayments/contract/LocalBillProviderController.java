/*
 * Base class holding the bill-provider presenter through PresenterHolder. Subclasses implement
 * loadLocalBillProviders, which takes no arguments.
 */
package za.co.normelix.bank.billpayments.contract;

import za.co.normelix.bank.base.PresenterHolder;

public abstract class LocalBillProviderController extends PresenterHolder<LocalBillProviderContract.ILocalBillProviderPresenter> {
    public abstract void loadLocalBillProviders();

    public LocalBillProviderController(LocalBillProviderContract.ILocalBillProviderPresenter presenter) {
        super(presenter);
    }
}
