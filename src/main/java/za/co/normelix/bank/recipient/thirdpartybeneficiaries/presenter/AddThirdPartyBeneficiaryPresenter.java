/*
 * Runs the add and edit requests for the confirm-recipient screen. Each request shows progress on
 * the attached view and goes to an AddBeneficiaryPresenter built with this presenter; the
 * callbacks hide progress and pass the outcome to the fragment. The view is a plain field that
 * onDetach clears, so each callback that uses it reads it into a local first and does nothing once
 * it is gone. The view must be both a BaseFragment and a
 * ConfirmThirdPartyRecipientInformationFragment, because the callbacks cast it to each.
 */
package za.co.normelix.bank.recipient.thirdpartybeneficiaries.presenter;

import za.co.normelix.bank.base.BaseFragment;
import za.co.normelix.bank.model.AddThirdPartyBeneficiaryiesRequest;
import za.co.normelix.bank.model.EditThirdPartyBeneficiaryRequest;
import za.co.normelix.bank.model.ThirdPartyBeneficiaryResponse;
import za.co.normelix.bank.recipient.thirdpartybeneficiaries.ConfirmThirdPartyRecipientInformationFragment;
import za.co.normelix.bank.recipient.thirdpartybeneficiaries.interactor.AddBeneficiaryPresenter;
import za.co.normelix.bank.recipient.thirdpartybeneficiaries.interfaces.AddThirdPartyBeneficiaryContract;
import za.co.normelix.bank.recipient.thirdpartybeneficiaries.interfaces.AddThirdPartyBeneficiaryInteractor;
import za.co.normelix.bank.recipient.thirdpartybeneficiaries.interfaces.AddThirdPartyBeneficiaryView;
import za.co.normelix.bank.utils.NetworkErrorType;

public class AddThirdPartyBeneficiaryPresenter extends AddThirdPartyBeneficiaryContract.IAddThirdPartyBeneficiaryPresenter {
    private AddThirdPartyBeneficiaryInteractor interactor;
    private AddThirdPartyBeneficiaryView view;

    public AddThirdPartyBeneficiaryPresenter(AddThirdPartyBeneficiaryView addThirdPartyBeneficiaryView) {
        super(addThirdPartyBeneficiaryView);
        this.view = addThirdPartyBeneficiaryView;
        // The interactor gets this presenter so that it can report its results to the callbacks
        // below.
        this.interactor = new AddBeneficiaryPresenter(this);
    }

    @Override
    public void onAny() {
    }

    @Override
    public void onAttach() {
    }

    @Override
    public void onNetworkError(NetworkErrorType networkErrorType) {
        // The field is read into a local before the check because onDetach may null it; with no
        // view attached, the error is dropped.
        AddThirdPartyBeneficiaryView addThirdPartyBeneficiaryView = this.view;
        if (addThirdPartyBeneficiaryView != null) {
            ((BaseFragment) addThirdPartyBeneficiaryView).showErrorDialog(networkErrorType);
        }
    }

    @Override
    public void onAddSuccess(Object obj) {
        AddThirdPartyBeneficiaryView addThirdPartyBeneficiaryView = this.view;
        // Progress started by addBeneficiary or editBeneficiary is hidden before the fragment is
        // told; obj reaches the fragment unchanged.
        if (addThirdPartyBeneficiaryView != null) {
            ((BaseFragment) addThirdPartyBeneficiaryView).setProgressVisible(false);
            ((ConfirmThirdPartyRecipientInformationFragment) this.view).showError(obj);
        }
    }

    @Override
    public void onEditSuccess(Object obj) {
        AddThirdPartyBeneficiaryView addThirdPartyBeneficiaryView = this.view;
        if (addThirdPartyBeneficiaryView != null) {
            ((BaseFragment) addThirdPartyBeneficiaryView).setProgressVisible(false);
            ((ConfirmThirdPartyRecipientInformationFragment) this.view).onAddFailure(null);
        }
    }

    @Override
    public void onAddResult(ThirdPartyBeneficiaryResponse thirdPartyBeneficiaryResponse) {
        AddThirdPartyBeneficiaryView addThirdPartyBeneficiaryView = this.view;
        // Hides progress, then hands the server response to the fragment's onAddSuccess.
        if (addThirdPartyBeneficiaryView != null) {
            ((BaseFragment) addThirdPartyBeneficiaryView).setProgressVisible(false);
            ((ConfirmThirdPartyRecipientInformationFragment) this.view).onAddSuccess(thirdPartyBeneficiaryResponse);
        }
    }

    @Override
    public void onDetach() {
        // Clearing the view stops later interactor results from touching a fragment that is gone;
        // the interactor itself is kept.
        this.view = null;
    }

    /**
     * Progress is shown only if a view is attached, but the request is sent either way, so a
     * detached presenter still performs the add and drops the result.
     */
    public void addBeneficiary(AddThirdPartyBeneficiaryiesRequest addThirdPartyBeneficiaryiesRequest) {
        AddThirdPartyBeneficiaryView addThirdPartyBeneficiaryView = this.view;
        if (addThirdPartyBeneficiaryView != null) {
            ((BaseFragment) addThirdPartyBeneficiaryView).setProgressVisible(true);
        }
        this.interactor.addBeneficiary(addThirdPartyBeneficiaryiesRequest);
    }

    /**
     * Follows the same flow as addBeneficiary; the string argument goes to the interactor
     * untouched.
     */
    public void editBeneficiary(EditThirdPartyBeneficiaryRequest editThirdPartyBeneficiaryRequest, String str) {
        AddThirdPartyBeneficiaryView addThirdPartyBeneficiaryView = this.view;
        if (addThirdPartyBeneficiaryView != null) {
            ((BaseFragment) addThirdPartyBeneficiaryView).setProgressVisible(true);
        }
        this.interactor.editBeneficiary(editThirdPartyBeneficiaryRequest, str);
    }
}
