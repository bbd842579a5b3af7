/*
 * Drives a transfer submission from the confirm screen and turns the outcome into UI.
 * submitTransfer shows progress and hands the request to an AccountTransferApiInteractor
 * constructed with this presenter, whose onSuccess, onFail, onError and onNetworkError methods map
 * results to screens. Success shows the success fragment, failure and error show the unsuccessful
 * fragment, and a network error opens an error dialog. onDetach clears the view, after which the
 * view-dependent callbacks do nothing.
 */
package za.co.normelix.bank.transfer.presenter;

import za.co.normelix.bank.base.BaseActivity;
import za.co.normelix.bank.base.BaseFragment;
import za.co.normelix.bank.model.AccountTransferRequest;
import za.co.normelix.bank.model.AccountTransferResponse;
import za.co.normelix.bank.transfer.AccountTransferContract;
import za.co.normelix.bank.transfer.AccountTransferInteractor;
import za.co.normelix.bank.transfer.AccountTransferView;
import za.co.normelix.bank.transfer.fragments.TransferConfirmFragment;
import za.co.normelix.bank.transfer.fragments.TransferSuccessFragment;
import za.co.normelix.bank.transfer.fragments.TransferSuccessFragment_;
import za.co.normelix.bank.transfer.fragments.TransferUnsuccessfulFragment;
import za.co.normelix.bank.transfer.interactor.AccountTransferApiInteractor;
import za.co.normelix.bank.utils.NetworkErrorType;

public class AccountTransferPresenter extends AccountTransferContract.IAccountTransferPresenter {

    private AccountTransferInteractor interactor;
    private AccountTransferView view;

    public AccountTransferPresenter(AccountTransferView view) {
        super(view);
        this.view = view;
        this.interactor = new AccountTransferApiInteractor(this);
    }

    @Override
    public void onDetach() {
        this.view = null;
    }

    public void submitTransfer(AccountTransferRequest request,
                               String applicationName, String accessToken) {
        // The view is cast to BaseFragment to show progress; the request is still sent if the view
        // is already detached.
        if (view != null) {
            ((BaseFragment) view).setProgressVisible(true);
        }
        this.interactor.submitTransfer(request, applicationName, accessToken);
    }

    @Override
    public void onNetworkError(NetworkErrorType errorType) {
        if (view != null) {
            ((BaseFragment) view).showErrorDialog(errorType);
        }
    }

    @Override
    public void onError(Object error) {
        if (view != null) {
            ((BaseFragment) view).setProgressVisible(false);
            ((BaseActivity) ((TransferConfirmFragment) view).getActivity()).
                    showFragment(TransferUnsuccessfulFragment.newInstance(error),
                            TransferUnsuccessfulFragment.TAG);
        }
    }

    @Override
    public void onFail(Object response) {
        // Unlike onError, no payload is passed, so the unsuccessful screen keeps its layout's
        // default message.
        if (view != null) {
            ((BaseFragment) view).setProgressVisible(false);
            ((BaseActivity) ((TransferConfirmFragment) view).getActivity()).
                    showFragment(TransferUnsuccessfulFragment.newInstance(null),
                            TransferUnsuccessfulFragment.TAG);
        }
    }

    @Override
    public void onAny() {

    }

    @Override
    public void onAttach() {

    }

    @Override
    public void onSuccess(AccountTransferResponse response) {
        // Progress is hidden before the success fragment is shown under TransferSuccessFragment's
        // tag.
        if (view != null) {
            ((BaseFragment) view).setProgressVisible(false);
            ((BaseActivity) ((TransferConfirmFragment) view).getActivity()).
                    showFragment(new TransferSuccessFragment_.FragmentBuilder_().build(), TransferSuccessFragment.TAG);
        }
    }


}
