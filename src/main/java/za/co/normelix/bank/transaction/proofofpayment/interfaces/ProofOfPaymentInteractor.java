/*
 * Abstract base for the proof-of-payment interactor: it hands the presenter to PresenterHolder and
 * requires subclasses to implement submitProofOfPayment, which the presenter calls to send a
 * request.
 */
package za.co.normelix.bank.transaction.proofofpayment.interfaces;

import za.co.normelix.bank.base.PresenterHolder;
import za.co.normelix.bank.model.ProofOfPaymentRequest;

public abstract class ProofOfPaymentInteractor extends PresenterHolder<ProofOfPaymentContract.IProofOfPaymentPresenter> {

    public ProofOfPaymentInteractor(ProofOfPaymentContract.IProofOfPaymentPresenter presenter) {
        super(presenter);
    }

    abstract public void submitProofOfPayment(ProofOfPaymentRequest proofOfPaymentRequest);
}
