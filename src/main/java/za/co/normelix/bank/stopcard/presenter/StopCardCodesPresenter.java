/*
 * Loads the stop-card codes for the card-reason screen: loadStopCardCodes shows progress and
 * starts a concrete interactor, whose callbacks hide progress and update the view. The view is
 * cast to SelectCardReasonFragment, so it must be that fragment rather than any
 * FetchStopCardCodesView. retry simply repeats the load, since the fetch takes no input. onDetach
 * clears the view so late callbacks do nothing.
 */
package za.co.normelix.bank.stopcard.presenter;

import za.co.normelix.bank.base.BaseFragment;
import za.co.normelix.bank.model.GetStopCardCodesResponse;
import za.co.normelix.bank.stopcard.SelectCardReasonFragment;
import za.co.normelix.bank.stopcard.interactor.FetchStopCardCodesInteractorImpl;
import za.co.normelix.bank.stopcard.interfaces.FetchStopCardCodesContract;
import za.co.normelix.bank.stopcard.interfaces.FetchStopCardCodesInteractor;
import za.co.normelix.bank.stopcard.interfaces.FetchStopCardCodesView;
import za.co.normelix.bank.utils.NetworkErrorType;

public class StopCardCodesPresenter extends FetchStopCardCodesContract.IFetchStopCardCodesPresenter {
    private FetchStopCardCodesInteractor interactor;
    private FetchStopCardCodesView view;

    public StopCardCodesPresenter(FetchStopCardCodesView view) {
        super(view);
        this.view = view;
        this.interactor = new FetchStopCardCodesInteractorImpl(this);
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
        // onError shows the failure panel and onEmpty below shows the error panel; the result
        // itself is not used.
        if (this.view != null) {
            ((BaseFragment) this.view).setProgressVisible(false);
            ((SelectCardReasonFragment) this.view).showFailure(null);
        }
    }

    @Override
    public void onEmpty(Object result) {
        if (this.view != null) {
            ((BaseFragment) this.view).setProgressVisible(false);
            ((SelectCardReasonFragment) this.view).showError(null);
        }
    }

    @Override
    public void onSuccess(GetStopCardCodesResponse response) {
        // Reads the codes through response.getData(); a null response or null data throws a
        // NullPointerException.
        if (this.view != null) {
            ((BaseFragment) this.view).setProgressVisible(false);
            ((SelectCardReasonFragment) this.view).showStopCardCodes(response.getData().getStopCardCodes());
        }
    }

    public void retry() {
        // Each retry starts a new fetch and turns progress on again.
        loadStopCardCodes();
    }

    public void loadStopCardCodes() {
        if (this.view != null) {
            ((BaseFragment) this.view).setProgressVisible(true);
        }
        this.interactor.execute();
    }
}
