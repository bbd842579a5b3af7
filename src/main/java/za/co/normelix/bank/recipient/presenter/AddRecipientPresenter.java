/*
 * Shows progress on the view, forwards add requests to the AddRecipientApiInteractor it creates,
 * and turns the interactor's callbacks into view calls that first hide progress. onDetach drops
 * the view, after which every callback does nothing, although new add requests are still sent.
 */
package za.co.normelix.bank.recipient.presenter;

import za.co.normelix.bank.base.BaseFragment;
import za.co.normelix.bank.model.NonRecurringBeneficiary;
import za.co.normelix.bank.model.NonRecurringBeneficiaryResponse;
import za.co.normelix.bank.recipient.interfaces.AddRecipientContract;
import za.co.normelix.bank.recipient.interfaces.AddRecipientPresenterBase;
import za.co.normelix.bank.recipient.interfaces.AddRecipientView;
import za.co.normelix.bank.recipient.presenter2.AddRecipientApiInteractor;
import za.co.normelix.bank.utils.NetworkErrorType;

/**
 * Sends add requests to AddRecipientApiInteractor and routes its callbacks to the view. The view must
 * be a BaseFragment, since every callback casts to one.
 */
public class AddRecipientPresenter extends AddRecipientContract.IAddRecipientPresenter {
    /**
     * Set to null by onDetach; each use checks for null first.
     */
    private AddRecipientView view;
    private AddRecipientPresenterBase service;

    public AddRecipientPresenter(AddRecipientView view) {
        super(view);
        this.view = view;
        // The interactor gets this presenter so it can call the handle methods and onNetworkError
        // when a request finishes.
        this.service = new AddRecipientApiInteractor(this);
    }

    @Override
    public void onAttach() {

    }

    @Override
    public void onAny() {

    }

    @Override
    public void onDetach() {
        // After this, late responses from a running request are ignored instead of reaching a
        // detached fragment.
        this.view = null;
    }

    @Override
    public void onNetworkError(NetworkErrorType type) {
        // Shows the error dialog for the given type; progress visibility is left unchanged here.
        if (view != null) {
            ((BaseFragment) view).showErrorDialog(type);
        }
    }

    @Override
    public void handleAddError(Object object) {
        if (view != null) {
            ((BaseFragment) view).setProgressVisible(false);
            view.showAddRecipientError(object);
        }
    }

    @Override
    public void handleAddFailure(Object object) {
        if (view != null) {
            ((BaseFragment) view).setProgressVisible(false);
            // The view receives null here, not the failure object passed in.
            view.showAddRecipientFailure(null);
        }
    }

    @Override
    public void handleAddResponse(NonRecurringBeneficiaryResponse object) {
        if (view != null) {
            ((BaseFragment) view).setProgressVisible(false);
            view.onAddRecipientSuccess(object);
        }
    }

    /**
     * Progress is shown before the call, and the interactor is called even when no view is
     * attached.
     */
    public void addRecipient(NonRecurringBeneficiary nonRecurringBeneficiary) {
        if (view != null) {
            ((BaseFragment) view).setProgressVisible(true);
        }
        service.addRecipient(nonRecurringBeneficiary);
    }

    public void addRecipientWithReference(NonRecurringBeneficiary nonRecurringBeneficiary, String reference) {
        if (view != null) {
            ((BaseFragment) view).setProgressVisible(true);
        }
        // Same as addRecipient, but the reference goes to addRecipientWithName.
        service.addRecipientWithName(nonRecurringBeneficiary, reference);
    }
}
