/*
 * Base class holding the bill-list presenter through PresenterHolder. Subclasses implement
 * loadLocalBills, which takes no arguments.
 */
package za.co.normelix.bank.billpayments.contract;

import za.co.normelix.bank.base.PresenterHolder;

public abstract class LocalBillListController extends PresenterHolder<LocalBillListContract.ILocalBillListPresenter> {
    public abstract void loadLocalBills();

    public LocalBillListController(LocalBillListContract.ILocalBillListPresenter presenter) {
        super(presenter);
    }
}
