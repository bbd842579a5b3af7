/*
 * Abstract use case that loads stores with no input, reporting back to the presenter passed to the
 * constructor.
 */
package za.co.normelix.bank.stopcard.interfaces;

import za.co.normelix.bank.base.PresenterHolder;

public abstract class FetchStoresInteractor extends PresenterHolder {
    public FetchStoresInteractor(FetchStoresContract.IFetchStoresPresenter presenter) {
        super(presenter);
    }

    public abstract void execute();
}
