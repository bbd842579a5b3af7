package za.co.normelix.bank.transaction.proofofpayment.interfaces;

import za.co.normelix.bank.base.BasePresenter;

/**
 * Presenter contract for proof of payment. Results come back through onSuccess, onFail or onError.
 */
public final class ProofOfPaymentContract {

public abstract static class IProofOfPaymentPresenter extends BasePresenter<ProofOfPaymentView> {
    public IProofOfPaymentPresenter(ProofOfPaymentView view) {
        super(view);
    }

    public abstract void onError(Object message);

    public abstract void onFail(Object payload);

    public abstract void onSuccess();
}
}
