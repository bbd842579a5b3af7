/*
 * Drives the card-status screen: checkCardStatus shows the progress indicator and hands the
 * request to a concrete interactor, which later calls onSuccess, onEmpty, onError or
 * onNetworkError. The success, empty and error callbacks hide progress and forward to the view,
 * while the network callback only shows a dialog. Progress and dialogs go through a cast to
 * BaseFragment, so the view must be a BaseFragment. After onDetach clears the view, callbacks and
 * new requests still run but change nothing on screen.
 */
package za.co.normelix.bank.stopcard.presenter;

import za.co.normelix.bank.base.BaseFragment;
import za.co.normelix.bank.model.CheckCardStatusRequest;
import za.co.normelix.bank.model.CheckCardStatusResponse;
import za.co.normelix.bank.stopcard.interactor.CheckCardStatusInteractorImpl;
import za.co.normelix.bank.stopcard.interfaces.CheckCardStatusContract;
import za.co.normelix.bank.stopcard.interfaces.CheckCardStatusInteractor;
import za.co.normelix.bank.stopcard.interfaces.CheckCardStatusView;
import za.co.normelix.bank.utils.NetworkErrorType;

public class CheckCardStatusPresenter extends CheckCardStatusContract.ICheckCardStatusPresenter {
    private CheckCardStatusInteractor interactor;
    private CheckCardStatusView view;

    public CheckCardStatusPresenter(CheckCardStatusView view) {
        super(view);
        this.view = view;
        // The interactor is built with this presenter so its results come back through the
        // callbacks below.
        this.interactor = new CheckCardStatusInteractorImpl(this);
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
        if (this.view != null) {
            ((BaseFragment) this.view).setProgressVisible(false);
            // The result object is not passed on; the view receives null here.
            this.view.showError(null);
        }
    }

    @Override
    public void onEmpty(Object result) {
        if (this.view != null) {
            ((BaseFragment) this.view).setProgressVisible(false);
            this.view.showEmpty(null);
        }
    }

    @Override
    public void onSuccess(CheckCardStatusResponse response) {
        if (this.view != null) {
            ((BaseFragment) this.view).setProgressVisible(false);
            this.view.showCardStatus(response);
        }
    }

    public void checkCardStatus(CheckCardStatusRequest request) {
        if (this.view != null) {
            ((BaseFragment) this.view).setProgressVisible(true);
        }
        this.interactor.execute(request);
    }
}
