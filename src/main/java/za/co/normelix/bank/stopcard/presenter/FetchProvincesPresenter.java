/*
 * Loads the province list for the province screen: loadProvinces shows progress and starts a
 * concrete interactor, whose callbacks hide progress and update the view. The view is cast to
 * RequestCardProvinceFragment, so it must be that fragment (and a BaseFragment), not just any
 * FetchProvincesView. onDetach nulls the view so later callbacks do nothing visible.
 */
package za.co.normelix.bank.stopcard.presenter;

import za.co.normelix.bank.base.BaseFragment;
import za.co.normelix.bank.model.GetProvincesResponse;
import za.co.normelix.bank.stopcard.RequestCardProvinceFragment;
import za.co.normelix.bank.stopcard.interactor.FetchProvincesInteractorImpl;
import za.co.normelix.bank.stopcard.interfaces.FetchProvincesContract;
import za.co.normelix.bank.stopcard.interfaces.FetchProvincesInteractor;
import za.co.normelix.bank.stopcard.interfaces.FetchProvincesView;
import za.co.normelix.bank.utils.NetworkErrorType;

public class FetchProvincesPresenter extends FetchProvincesContract.IFetchProvincesPresenter {
    private FetchProvincesInteractor interactor;
    private FetchProvincesView view;

    public FetchProvincesPresenter(FetchProvincesView view) {
        super(view);
        this.view = view;
        this.interactor = new FetchProvincesInteractorImpl(this);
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
            ((BaseFragment) this.view).showErrorDialog(errorType);
        }
    }

    @Override
    public void onError(Object result) {
        // onError maps to the view's showFailure, while onEmpty below maps to showError; the
        // result object is dropped.
        if (this.view != null) {
            ((BaseFragment) this.view).setProgressVisible(false);
            ((RequestCardProvinceFragment) this.view).showFailure(null);
        }
    }

    @Override
    public void onEmpty(Object result) {
        if (this.view != null) {
            ((BaseFragment) this.view).setProgressVisible(false);
            ((RequestCardProvinceFragment) this.view).showError(null);
        }
    }

    @Override
    public void onSuccess(GetProvincesResponse response) {
        // Reads the list through response.getData(), so a null response or null data throws a
        // NullPointerException.
        if (this.view != null) {
            ((BaseFragment) this.view).setProgressVisible(false);
            ((RequestCardProvinceFragment) this.view).showProvinces(response.getData().getProvinces());
        }
    }

    public void loadProvinces() {
        // Progress is shown only when a view is attached, but the fetch starts either way.
        if (this.view != null) {
            ((BaseFragment) this.view).setProgressVisible(true);
        }
        this.interactor.execute();
    }
}
