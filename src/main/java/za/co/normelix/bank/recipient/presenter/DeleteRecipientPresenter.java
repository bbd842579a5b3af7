/*
 * Sends delete requests to a DeleteRecipientApiInteractor and turns its callbacks into calls on
 * the fragment. The view is cast to both BaseFragment and DeleteRecipientFragment, so it must be a
 * DeleteRecipientFragment. Requests show progress first, and the error, failure and success
 * callbacks hide it before acting. onDetach drops the view, after which every callback does
 * nothing.
 */
package za.co.normelix.bank.recipient.presenter;

import za.co.normelix.bank.base.BaseFragment;
import za.co.normelix.bank.recipient.presenter2.DeleteRecipientApiInteractor;
import za.co.normelix.bank.recipient.interfaces.DeleteRecipientContract;
import za.co.normelix.bank.recipient.interfaces.DeleteRecipientPresenterBase;
import za.co.normelix.bank.recipient.interfaces.DeleteRecipientView;
import za.co.normelix.bank.recipient.managerecipients.DeleteRecipientFragment;
import za.co.normelix.bank.utils.NetworkErrorType;

public class DeleteRecipientPresenter extends DeleteRecipientContract.IDeleteRecipientPresenter {
    private DeleteRecipientView view;
    private DeleteRecipientPresenterBase service;

    public DeleteRecipientPresenter(DeleteRecipientView view) {
        super(view);
        this.view = view;
        // The interactor reports back through this presenter's handle methods, confirmDelete and
        // onNetworkError.
        this.service = new DeleteRecipientApiInteractor(this);
    }

    @Override
    public void onAttach() {

    }

    @Override
    public void onAny() {

    }

    @Override
    public void onDetach() {
        // Late callbacks from a running delete are ignored after this.
        this.view = null;
    }

    @Override
    public void onNetworkError(NetworkErrorType type) {
        if (view != null) {
            ((BaseFragment) view).showErrorDialog(type);
        }
    }

    @Override
    public void handleDeleteError(Object object) {
        // The error object is handed to hideDeleteControls.
        if (view != null) {
            ((BaseFragment) view).setProgressVisible(false);
            ((DeleteRecipientFragment) view).hideDeleteControls(object);
        }
    }

    @Override
    public void handleDeleteFailure(Object object) {
        // navigateToFailure receives null, not the failure object.
        if (view != null) {
            ((BaseFragment) view).setProgressVisible(false);
            ((DeleteRecipientFragment) view).navigateToFailure(null);
        }
    }

    @Override
    public void confirmDelete() {
        // Called on success; it hides progress and moves to the success screen.
        if (view != null) {
            ((BaseFragment) view).setProgressVisible(false);
            ((DeleteRecipientFragment) view).navigateToSuccess();
        }
    }

    public void deleteRecipient(String recipientId) {
        if (view != null) {
            ((BaseFragment) view).setProgressVisible(true);
        }
        // The interactor is called even when no view is attached.
        service.deleteRecipient(recipientId);
    }

    public void deleteRecipientWithReference(String accountNumber) {
        if (view != null) {
            ((BaseFragment) view).setProgressVisible(true);
        }
        // The account number goes to deleteRecipientByAccount rather than to the id-based call.
        service.deleteRecipientByAccount(accountNumber);
    }
}
