/*
 * Abstract use case that loads stop-card codes; execute needs no arguments and delivers its
 * outcome through the presenter given at construction.
 */
package za.co.normelix.bank.stopcard.interfaces;

import za.co.normelix.bank.base.PresenterHolder;

public abstract class FetchStopCardCodesInteractor extends PresenterHolder<FetchStopCardCodesContract.IFetchStopCardCodesPresenter> {
    public FetchStopCardCodesInteractor(FetchStopCardCodesContract.IFetchStopCardCodesPresenter presenter) {
        super(presenter);
    }

    public abstract void execute();
}
