/*
 * Abstract use case for loading provinces; execute takes no input and reports results to the held
 * presenter.
 */
package za.co.normelix.bank.stopcard.interfaces;

import za.co.normelix.bank.base.PresenterHolder;

public abstract class FetchProvincesInteractor extends PresenterHolder {
    public FetchProvincesInteractor(FetchProvincesContract.IFetchProvincesPresenter presenter) {
        super(presenter);
    }

    public abstract void execute();
}
