/*
 * Stops a card from the confirm screen: stopCard remembers the request, shows progress and hands
 * it to a concrete interactor, which answers through these callbacks. On success or an empty
 * result the hosting BaseActivity shows the success or unsuccessful fragment; on error the confirm
 * screen shows its error layout; on a network error an error dialog appears. The view must be a
 * ConfirmStopCardFragment whose activity is a BaseActivity.
 */
package za.co.normelix.bank.stopcard.presenter;

import za.co.normelix.bank.base.BaseActivity;
import za.co.normelix.bank.base.BaseFragment;
import za.co.normelix.bank.model.StopCardRequest;
import za.co.normelix.bank.stopcard.ConfirmStopCardFragment;
import za.co.normelix.bank.stopcard.StopCardSuccessFragment_;
import za.co.normelix.bank.stopcard.StopCardUnsuccessfulFragment_;
import za.co.normelix.bank.stopcard.interactor.StopCardInteractorImpl;
import za.co.normelix.bank.stopcard.interfaces.StopCardContract;
import za.co.normelix.bank.stopcard.interfaces.StopCardInteractor;
import za.co.normelix.bank.stopcard.interfaces.StopCardView;
import za.co.normelix.bank.utils.NetworkErrorType;

public class StopCardPresenter extends StopCardContract.IStopCardPresenter {
    private StopCardInteractor interactor;
    private StopCardView view;

    public StopCardPresenter(StopCardView view) {
        super(view);
        this.view = view;
        this.interactor = new StopCardInteractorImpl(this);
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
            ((ConfirmStopCardFragment) this.view).showErrorLayout(null);
        }
    }

    /**
     * An empty result counts as a failed stop and replaces the screen with the unsuccessful
     * fragment under its tag.
     */
    @Override
    public void onEmpty(Object result) {
        if (this.view != null) {
            ((BaseFragment) this.view).setProgressVisible(false);
            ((BaseActivity) ((ConfirmStopCardFragment) this.view).getActivity()).showFragment(new StopCardUnsuccessfulFragment_.FragmentBuilder_().build(), "StopCardUnsuccessfulFragment");
        }
    }

    @Override
    public void onSuccess() {
        if (this.view != null) {
            ((BaseFragment) this.view).setProgressVisible(false);
            ((BaseActivity) ((ConfirmStopCardFragment) this.view).getActivity()).showFragment(new StopCardSuccessFragment_.FragmentBuilder_().build(), "StopCardSuccessFragment");
        }
    }

    /**
     * Null until the first stopCard call; each call overwrites it, so retry resends the latest
     * request.
     */
    private StopCardRequest lastRequest;

    /** Sends the last stop request again. */
    public void retry() {
        // Before any stopCard call there is nothing to resend, so retry does nothing.
        if (lastRequest != null) {
            stopCard(lastRequest);
        }
    }

    public void stopCard(StopCardRequest request) {
        // Stored before the view check so retry works even when no view is attached.
        lastRequest = request;
        if (this.view != null) {
            ((BaseFragment) this.view).setProgressVisible(true);
        }
        this.interactor.execute(request);
    }
}
