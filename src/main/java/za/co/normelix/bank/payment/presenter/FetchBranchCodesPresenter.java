/*
 * Loads branch codes for a chosen bank. fetchBranchCodes shows progress through a BaseFragment
 * cast and starts the fetch even without a view. onBranchCodesLoaded hands the raw response to the
 * listener. onDetach clears the view, and each callback checks it first. The listener must also be
 * a BaseFragment, since it is cast for progress and error dialogs.
 */
package za.co.normelix.bank.payment.presenter;

import za.co.normelix.bank.base.BaseFragment;
import za.co.normelix.bank.bankcodes.BranchCodesFetcher;
import za.co.normelix.bank.model.GetBranchCodesByBankCodeResponse;
import za.co.normelix.bank.payment.interfaces.BankSelectionListener;
import za.co.normelix.bank.payment.interfaces.BranchCodesPresenterBase;
import za.co.normelix.bank.payment.interfaces.FetchBranchCodesContract.IFetchBranchCodesPresenter;
import za.co.normelix.bank.utils.NetworkErrorType;

public class FetchBranchCodesPresenter
        extends IFetchBranchCodesPresenter
{
	private BankSelectionListener view;
	
	private BranchCodesPresenterBase interactor;
	
	public FetchBranchCodesPresenter(BankSelectionListener paramT)
	{
		super(paramT);
		view = paramT;
		// Passing this gives the fetcher this presenter as the one it holds.
		interactor = new BranchCodesFetcher(this);
	}
	
	public void fetchBranchCodes(String branchCode)
	{
		if (view != null)
		{
			((BaseFragment) view).setProgressVisible(true);
		}
		// The argument is passed on unchanged as the lookup key for the fetcher.
		interactor.fetchBranchCodes(branchCode);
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
	public void onBranchCodesLoaded(GetBranchCodesByBankCodeResponse response)
	{
		if (view != null)
		{
			// The response goes to the listener unfiltered; unlike the bank-code presenter, there
			// is no sorting or empty check here.
			view.displayBranchCodes(response);
		}
	}
}
