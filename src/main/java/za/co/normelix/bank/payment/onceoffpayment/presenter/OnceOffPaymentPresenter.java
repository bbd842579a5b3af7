/*
 * Submits payments, either once-off or to a saved payee. Both entry points show the progress
 * indicator and pass the request to the API interactor. The success and error callbacks hide
 * progress and forward the outcome to the confirm-payment fragment. onDetach clears the view, and
 * every callback checks it first, so a late result causes no UI work. The view is cast to
 * BaseFragment and ConfirmPaymentFragment, so it must be both.
 */
package za.co.normelix.bank.payment.onceoffpayment.presenter;

import za.co.normelix.bank.base.BaseFragment;
import za.co.normelix.bank.payment.presenter2.OnceOffPaymentApiInteractor;
import za.co.normelix.bank.model.OnceOffPaymentRequest;
import za.co.normelix.bank.model.OnceOffPaymentResponse;
import za.co.normelix.bank.model.PayBeneficiaryRequest;
import za.co.normelix.bank.model.PayBeneficiaryResponse;
import za.co.normelix.bank.payment.fragments.ConfirmPaymentFragment;
import za.co.normelix.bank.payment.onceoffpayment.interfaces.OnceOffPaymentContract;
import za.co.normelix.bank.payment.onceoffpayment.interfaces.OnceOffPaymentInteractor;
import za.co.normelix.bank.payment.onceoffpayment.interfaces.OnceOffPaymentView;
import za.co.normelix.bank.utils.NetworkErrorType;

public class OnceOffPaymentPresenter extends OnceOffPaymentContract.IOnceOffPaymentPresenter
{
	
	private OnceOffPaymentInteractor interactor;
	
	private OnceOffPaymentView view;
	
	public OnceOffPaymentPresenter(OnceOffPaymentView paramT)
	{
		super(paramT);
		view = paramT;
		// The interactor receives this presenter as the one it holds.
		interactor = new OnceOffPaymentApiInteractor(this);
	}
	
	public void payBeneficiary(Long payeeId, PayBeneficiaryRequest request, int paymentAmount)
	{
		if (view != null)
		{
			((BaseFragment) view).setProgressVisible(true);
		}
		// The payment is sent even when the view is null, so only the progress update is skipped
		// after detach.
		interactor.payBeneficiary(payeeId, request, paymentAmount);
	}
	
	public void makeOnceOffPayment(OnceOffPaymentRequest request)
	{
		if (view != null)
		{
			((BaseFragment) view).setProgressVisible(true);
		}
		// As with payBeneficiary, submission does not depend on an attached view.
		interactor.makeOnceOffPayment(request);
	}
	
	@Override
	public void onAny()
	{
	}
	
	@Override
	public void onAttach()
	{
	}

	@Override
	public void onDetach()
	{
		// Clearing the reference makes the null checks in each callback skip UI calls on a
		// fragment that has gone.
		view = null;
	}
	
	@Override
	public void onNetworkError(NetworkErrorType networkErrorType)
	{
		if (view != null)
		{
			((BaseFragment) view).showErrorDialog(networkErrorType);
		}
	}
	
	@Override
	public void onPayBeneficiaryError(Object paramT1)
	{
		if (view != null)
		{
			((BaseFragment) view).setProgressVisible(false);
			((ConfirmPaymentFragment) view).onPayBeneficiaryError(null);
		}
	}
	
	@Override
	public void onPayBeneficiarySuccess(PayBeneficiaryResponse response)
	{
		if (view != null)
		{
			((BaseFragment) view).setProgressVisible(false);
			((ConfirmPaymentFragment) view).onPayBeneficiarySuccess(response);
		}
	}
	
	@Override
	public void onOnceOffPaymentError(Object paramT1)
	{
		if (view != null)
		{
			((BaseFragment) view).setProgressVisible(false);
			((ConfirmPaymentFragment) view).onOnceOffPaymentError(null);
		}
	}
	
	@Override
	public void onOnceOffPaymentSuccess(OnceOffPaymentResponse response)
	{
		if (view != null)
		{
			((BaseFragment) view).setProgressVisible(false);
			((ConfirmPaymentFragment) view).onOnceOffPaymentSuccess(response);
		}
	}
}
