package za.co.normelix.bank.transaction.proofofpayment.interfaces;

import za.co.normelix.bank.base.BasePresenter;

/**
 * Presenter contract for proof of payment. Results come back through onSuccess, onFail or onError.
 */
public abstract class ProofOfPaymentContract$IProofOfPaymentPresenter extends BasePresenter<ProofOfPaymentView> {
    public ProofOfPaymentContract$IProofOfPaymentPresenter(ProofOfPaymentView view) {
        super(view);
    }

    public abstract void onError(Object message);

    public abstract void onFail(Object payload);

    public abstract void onSuccess();
}
