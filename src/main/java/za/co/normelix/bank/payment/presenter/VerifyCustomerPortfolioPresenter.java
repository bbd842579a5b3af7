/*
 * Verifies a customer's portfolio by fetching the balance of an account number. Progress is shown
 * before the fetch, and the fetch runs even when no view is attached. onBalanceLoaded hides
 * progress and passes the response on, while onVerifyError hides progress and reports null through
 * onDataLoaded. onDetach clears the view, and every callback checks it first.
 */
package za.co.normelix.bank.payment.presenter;

import za.co.normelix.bank.bankcodes.BankBalanceFetcher;
import za.co.normelix.bank.model.BankBalanceResponse;
import za.co.normelix.bank.payment.interfaces.BankBalancePresenterBase;
import za.co.normelix.bank.payment.interfaces.PaymentView;
import za.co.normelix.bank.payment.interfaces.VerifyCustomerPortfolioContract.IVerifyCustomerPortfolioPresenter;
import za.co.normelix.bank.utils.NetworkErrorType;

public class VerifyCustomerPortfolioPresenter
        extends IVerifyCustomerPortfolioPresenter
{
	private PaymentView view;
	
	private BankBalancePresenterBase interactor;
	
	public VerifyCustomerPortfolioPresenter(PaymentView paymentView)
	{
		super(paymentView);
		view = paymentView;
		// Passing this gives the fetcher this presenter as the one it holds.
		interactor = new BankBalanceFetcher(this);
	}
	
	public void verifyCustomerPortfolio(String accountNumber)
	{
		if (view != null)
		{
			// PaymentView exposes setProgressVisible and showErrorDialog itself, so no fragment
			// cast is needed here.
			view.setProgressVisible(true);
		}
		// The account number goes to the balance fetcher unchanged.
		interactor.fetchBalance(accountNumber);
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
		view = null;
	}
	
	@Override
	public void onNetworkError(NetworkErrorType networkErrorType)
	{
		if (view != null)
		{
			view.showErrorDialog(networkErrorType);
		}
	}
	
	@Override
	public void onBalanceLoaded(BankBalanceResponse response)
	{
		if (view != null)
		{
			view.setProgressVisible(false);
			view.onBalanceLoaded(response);
		}
	}
	
	@Override
	public void onVerifyError(Object paramT1)
	{
		if (view != null)
		{
			view.setProgressVisible(false);
			// The error argument is not forwarded; the view receives null through onDataLoaded
			// rather than onBalanceLoaded.
			view.onDataLoaded(null);
		}
	}
}
