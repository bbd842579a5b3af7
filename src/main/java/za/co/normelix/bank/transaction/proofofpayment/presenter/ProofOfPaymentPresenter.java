/*
 * Connects the proof-of-payment screen to its API interactor. submitProofOfPayment shows the
 * progress indicator and hands the request on. The interactor later calls back onSuccess, onFail,
 * onError or onNetworkError, which hide progress, navigate or show an error dialog. Every callback
 * is ignored once onDetach has cleared the view, so late network replies do not touch a destroyed
 * screen.
 */
package za.co.normelix.bank.transaction.proofofpayment.presenter;

import za.co.normelix.bank.base.BaseFragment;
import za.co.normelix.bank.model.ProofOfPaymentRequest;
import za.co.normelix.bank.transaction.proofofpayment.ConfirmProofOfPaymentFragment;
import za.co.normelix.bank.transaction.proofofpayment.interactor.ProofOfPaymentApiInteractor;
import za.co.normelix.bank.transaction.proofofpayment.interfaces.ProofOfPaymentContract;
import za.co.normelix.bank.transaction.proofofpayment.interfaces.ProofOfPaymentInteractor;
import za.co.normelix.bank.transaction.proofofpayment.interfaces.ProofOfPaymentView;
import za.co.normelix.bank.utils.NetworkErrorType;
import timber.log.Timber;

public class ProofOfPaymentPresenter extends ProofOfPaymentContract.IProofOfPaymentPresenter {

    private ProofOfPaymentView view;
    /**
     * Created in the constructor with this presenter, so interactor replies come back to this same
     * instance.
     */
    private ProofOfPaymentInteractor interactor;

    public ProofOfPaymentPresenter(ProofOfPaymentView view) {
        super(view);
        this.view = view;
        this.interactor = new ProofOfPaymentApiInteractor(this);
    }

    @Override
    public void onAttach() {

    }

    @Override
    public void onAny() {

    }

    @Override
    public void onNetworkError(NetworkErrorType networkErrorType) {
        // The view must be a BaseFragment for these casts to work.
        if (view != null) {
            ((BaseFragment) view).showErrorDialog(networkErrorType);
        }
    }

    @Override
    public void onError(Object message) {
        if (view != null) {
            ((BaseFragment) view).setProgressVisible(false);
            Timber.i(ConfirmProofOfPaymentFragment.TAG, "Error");
        }
    }

    @Override
    public void onFail(Object payload) {
        if (view != null) {
            ((BaseFragment) view).setProgressVisible(false);
            Timber.i(ConfirmProofOfPaymentFragment.TAG, "Fail");
        }
    }

    @Override
    public void onSuccess() {
        // Here the view must also be a ConfirmProofOfPaymentFragment, so that it can navigate to
        // the success screen.
        if (view != null) {
            ((BaseFragment) view).setProgressVisible(false);
            ((ConfirmProofOfPaymentFragment) view).navigateToSuccess();
        }
    }

    @Override
    public void onDetach() {
        // After this every callback does nothing; the interactor still holds a reference to this
        // presenter.
        this.view = null;
    }

    public void submitProofOfPayment(ProofOfPaymentRequest proofOfPaymentRequest) {
        if (view != null) {
            ((BaseFragment) view).setProgressVisible(true);
        }
        // The request is sent even when the view is already null; only the progress display is
        // skipped.
        interactor.submitProofOfPayment(proofOfPaymentRequest);
    }
}
