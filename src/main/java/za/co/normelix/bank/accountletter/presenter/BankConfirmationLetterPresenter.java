/*
 * Drives the confirmation-letter screen. sendLetter shows progress and passes the request to a
 * ConfirmationLetterRemote built in the constructor, and that model's results come back through
 * the callback methods here. Each callback reads the view field once and does nothing if onDetach
 * has already cleared it. The callbacks cast the view to BaseFragment, and onLetterSent also casts
 * it to AccountConfirmationLetterFragment, so the view given to the constructor must be such a
 * fragment.
 */
package za.co.normelix.bank.accountletter.presenter;

import za.co.normelix.bank.accountletter.AccountConfirmationLetterFragment;
import za.co.normelix.bank.accountletter.BankConfirmationSuccessFragment;
import za.co.normelix.bank.accountletter.BankConfirmationSuccessFragment_;
import za.co.normelix.bank.accountletter.interfaces.BankConfirmationLetterContract;
import za.co.normelix.bank.accountletter.interfaces.ConfirmationLetterModel;
import za.co.normelix.bank.accountletter.interfaces.ConfirmationLetterView;
import za.co.normelix.bank.accountletter.remote.ConfirmationLetterRemote;
import za.co.normelix.bank.base.BaseActivity;
import za.co.normelix.bank.base.BaseFragment;
import za.co.normelix.bank.model.ConfirmationLetterRequest;
import za.co.normelix.bank.utils.NetworkErrorType;

public class BankConfirmationLetterPresenter extends BankConfirmationLetterContract.IConfirmationLetterPresenter {

    /**
     * Set in the constructor and nulled by onDetach. While it is null, sendLetter and the result
     * callbacks do nothing.
     */
    private ConfirmationLetterView confirmationLetterView;
    private ConfirmationLetterModel letterModel;

    public BankConfirmationLetterPresenter(ConfirmationLetterView view) {
        super(view);
        this.confirmationLetterView = view;
        this.letterModel = new ConfirmationLetterRemote(this);
    }

    @Override
    public void onAny() {

    }

    @Override
    public void onAttach() {

    }

    @Override
    public void onNetworkError(NetworkErrorType errorType) {
        // Copied to a local so the null check and the cast below act on the same reference, even
        // if onDetach clears the field in between.
        final ConfirmationLetterView viewType = this.confirmationLetterView;
        if (viewType != null ) {
            ((BaseFragment)viewType).showErrorDialog(errorType);
        }
    }

    @Override
    public void onNullResponse(Object data) {
        final ConfirmationLetterView viewType = this.confirmationLetterView;
        if (viewType != null ) {
            ((BaseFragment)viewType).setProgressVisible(false);
        }
    }

    @Override
    public void onUnsuccessfulResponse(Object data) {
        final ConfirmationLetterView viewType = this.confirmationLetterView;
        if (viewType != null ) {
            ((BaseFragment)viewType).setProgressVisible(false);
        }
    }

    @Override
    public void onLetterSent() {
        final ConfirmationLetterView viewType = this.confirmationLetterView;
        // On success, hides progress and shows the success fragment through the hosting
        // BaseActivity, tagged with BankConfirmationSuccessFragment.TAG.
        if (viewType != null ) {
            ((BaseFragment)viewType).setProgressVisible(false);
            ((BaseActivity) ((AccountConfirmationLetterFragment) viewType).getActivity()).showFragment(new BankConfirmationSuccessFragment_.FragmentBuilder_().build(), BankConfirmationSuccessFragment.TAG);
        }
    }

    @Override
    public void onDetach() {
        this.confirmationLetterView = null;
    }

    public void sendLetter(ConfirmationLetterRequest requestModel) {
        final ConfirmationLetterView viewType = this.confirmationLetterView;
        // With no view attached the request is never sent, so no progress appears and no callback
        // follows.
        if (viewType != null ) {
            ((BaseFragment)viewType).setProgressVisible(true);
            letterModel.submitConfirmationLetter(requestModel);
        }
    }
}
