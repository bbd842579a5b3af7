package za.co.normelix.bank.payment.onceoffpayment.interfaces;

import za.co.normelix.bank.base.BasePresenter;
import za.co.normelix.bank.model.OnceOffPaymentResponse;
import za.co.normelix.bank.model.PayBeneficiaryResponse;

/**
 * Presenter contract for once-off and beneficiary payments; each request type reports back through
 * its own success and error callback pair.
 */
public final class OnceOffPaymentContract {

public abstract static class IOnceOffPaymentPresenter
        extends BasePresenter<OnceOffPaymentView>
{
	
	public IOnceOffPaymentPresenter(OnceOffPaymentView paramT)
	{
		super(paramT);
	}
	
	public abstract void onOnceOffPaymentError(Object o);
	
	public abstract void onOnceOffPaymentSuccess(OnceOffPaymentResponse response);
	
	public abstract void onPayBeneficiaryError(Object o);
	
	public abstract void onPayBeneficiarySuccess(PayBeneficiaryResponse response);
}
}
