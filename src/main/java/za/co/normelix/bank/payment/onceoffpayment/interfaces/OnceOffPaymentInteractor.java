/*
 * Abstract submitter of payments that keeps the presenter it reports to through PresenterHolder;
 * subclasses implement a once-off payment built from a request and a payment to a payee given by
 * id, with the amount as an int.
 */
package za.co.normelix.bank.payment.onceoffpayment.interfaces;

import za.co.normelix.bank.base.PresenterHolder;
import za.co.normelix.bank.model.OnceOffPaymentRequest;
import za.co.normelix.bank.model.PayBeneficiaryRequest;

public abstract class OnceOffPaymentInteractor
        extends PresenterHolder<OnceOffPaymentContract.IOnceOffPaymentPresenter>
{
	
	public OnceOffPaymentInteractor(OnceOffPaymentContract.IOnceOffPaymentPresenter paramT)
	{
		super(paramT);
	}
	
	public abstract void makeOnceOffPayment(OnceOffPaymentRequest request);
	
	public abstract void payBeneficiary(Long payeeId, PayBeneficiaryRequest request, int paymentAmount);
}
