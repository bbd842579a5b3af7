/*
 * Submits a replacement-card request: requestCard shows progress and passes both the replace
 * request and the card information to a concrete interactor, which answers through onSuccess,
 * onEmpty, onError or onNetworkError. Unlike the other presenters here, it calls
 * setProgressVisible and showErrorDialog directly on RequestCardView without a cast, so these come
 * from BaseView.
 */
package za.co.normelix.bank.stopcard.presenter;

import za.co.normelix.bank.model.CardRequestInformation;
import za.co.normelix.bank.model.ReplaceCardRequest;
import za.co.normelix.bank.stopcard.interactor.RequestCardInteractorImpl;
import za.co.normelix.bank.stopcard.interfaces.RequestCardContract;
import za.co.normelix.bank.stopcard.interfaces.RequestCardInteractor;
import za.co.normelix.bank.stopcard.interfaces.RequestCardView;
import za.co.normelix.bank.utils.NetworkErrorType;

public class RequestCardPresenter extends RequestCardContract.IRequestCardPresenter {
    private RequestCardInteractor interactor;
    private RequestCardView view;

    public RequestCardPresenter(RequestCardView view) {
        super(view);
        this.view = view;
        this.interactor = new RequestCardInteractorImpl(this);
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
            // Progress is left as it is on a network error; only the dialog is shown.
            this.view.showErrorDialog(errorType);
        }
    }

    @Override
    public void onError(Object result) {
        if (this.view != null) {
            this.view.setProgressVisible(false);
            // Error and empty both hide progress first; the result object is discarded and null is
            // passed.
            this.view.showError(null);
        }
    }

    @Override
    public void onEmpty(Object result) {
        if (this.view != null) {
            this.view.setProgressVisible(false);
            this.view.showEmpty(null);
        }
    }

    @Override
    public void onSuccess() {
        if (this.view != null) {
            this.view.setProgressVisible(false);
            this.view.showSuccess();
        }
    }

    public void requestCard(ReplaceCardRequest request, CardRequestInformation cardRequestInformation) {
        if (this.view != null) {
            this.view.setProgressVisible(true);
        }
        this.interactor.execute(request, cardRequestInformation);
    }
}
