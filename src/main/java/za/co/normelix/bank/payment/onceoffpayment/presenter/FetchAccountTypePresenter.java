/*
 * Drives the loading of bank account types. fetchAccountTypes shows the progress indicator and
 * asks the interactor to load, and onAccountTypesLoaded hides it and hands the response to the
 * fragment. onDetach clears the view, and every callback checks it first, so results that arrive
 * after detach are dropped. The view is cast to BaseFragment and, for results, to
 * BankAccountTypeFragment, so it must be both.
 */
package za.co.normelix.bank.payment.onceoffpayment.presenter;

import za.co.normelix.bank.base.BaseFragment;
import za.co.normelix.bank.payment.presenter2.FetchAccountTypesPresenter;
import za.co.normelix.bank.model.GetAccountTypesResponse;
import za.co.normelix.bank.payment.onceoffpayment.fragments.BankAccountTypeFragment;
import za.co.normelix.bank.payment.onceoffpayment.interfaces.FetchAccountTypeContract;
import za.co.normelix.bank.payment.onceoffpayment.interfaces.FetchAccountTypeInteractor;
import za.co.normelix.bank.payment.onceoffpayment.interfaces.FetchAccountTypeView;
import za.co.normelix.bank.utils.NetworkErrorType;

public class FetchAccountTypePresenter
        extends FetchAccountTypeContract.IFetchAccountTypesPresenter
{
	
	private FetchAccountTypeInteractor interactor;
	
	private FetchAccountTypeView view;
	
	public FetchAccountTypePresenter(FetchAccountTypeView paramT)
	{
		super(paramT);
		view = paramT;
		// Passing this gives the interactor this presenter as the one it holds.
		interactor = new FetchAccountTypesPresenter(this);
	}
	
	public void fetchAccountTypes()
	{
		// No fetch starts once the view has been detached, unlike the payment presenters, which
		// send their request regardless.
		if (view != null)
		{
			((BaseFragment) view).setProgressVisible(true);
			interactor.fetchAccountTypes();
		}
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
			((BaseFragment) view).showErrorDialog(networkErrorType);
		}
	}
	
	@Override
	public void onAccountTypesLoaded(GetAccountTypesResponse response)
	{
		if (view != null)
		{
			((BaseFragment) view).setProgressVisible(false);
			((BankAccountTypeFragment) view).showAccountTypes(response);
		}
	}
}
