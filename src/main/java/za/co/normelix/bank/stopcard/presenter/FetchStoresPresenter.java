/*
 * Loads stores for the card pick-up location screen: loadStores starts a concrete interactor,
 * which reports back through these callbacks. Only onSuccess changes the screen, passing the store
 * list from the response to showStores; the network, error and empty callbacks and the step before
 * loading only cast the view and call getClass. Every cast targets CardLocationPickUpFragment, so
 * the attached view must be that fragment. After onDetach the view is null and the callbacks are
 * skipped.
 */
package za.co.normelix.bank.stopcard.presenter;

import za.co.normelix.bank.model.Stores;
import za.co.normelix.bank.stopcard.CardLocationPickUpFragment;
import za.co.normelix.bank.stopcard.interactor.FetchStoresInteractorImpl;
import za.co.normelix.bank.stopcard.interfaces.FetchStoresContract;
import za.co.normelix.bank.stopcard.interfaces.FetchStoresInteractor;
import za.co.normelix.bank.stopcard.interfaces.FetchStoresView;
import za.co.normelix.bank.utils.NetworkErrorType;

public class FetchStoresPresenter extends FetchStoresContract.IFetchStoresPresenter {
    private FetchStoresInteractor interactor;
    private FetchStoresView view;

    public FetchStoresPresenter(FetchStoresView view) {
        super(view);
        this.view = view;
        // Passing this lets the interactor deliver results to the callbacks below.
        this.interactor = new FetchStoresInteractorImpl(this);
    }

    @Override
    public void onAttach() {
    }

    @Override
    public void onDetach() {
        this.view = null;
    }

    @Override
    public void onAny() {
    }

    @Override
    public void onNetworkError(NetworkErrorType errorType) {
        if (this.view != null) {
            ((CardLocationPickUpFragment) this.view).getClass();
        }
    }

    @Override
    public void onError(Object result) {
        if (this.view != null) {
            ((CardLocationPickUpFragment) this.view).getClass();
            ((CardLocationPickUpFragment) this.view).getClass();
        }
    }

    @Override
    public void onEmpty(Object result) {
        if (this.view != null) {
            ((CardLocationPickUpFragment) this.view).getClass();
            ((CardLocationPickUpFragment) this.view).getClass();
        }
    }

    @Override
    public void onSuccess(Stores response) {
        // A null response or null data throws a NullPointerException when the store list is read.
        if (this.view != null) {
            ((CardLocationPickUpFragment) this.view).getClass();
            ((CardLocationPickUpFragment) this.view).showStores(response.getData().getHpStores());
        }
    }

    public void loadStores() {
        if (this.view != null) {
            ((CardLocationPickUpFragment) this.view).getClass();
        }
        this.interactor.execute();
    }
}
