/*
 * Loads bank codes and shows them sorted by description. fetchBankCodes shows progress and starts
 * the fetch whether or not a view is attached. onBankCodesLoaded sorts a non-empty list and
 * displays it, and shows an error dialog for an empty or missing list. In every case it then hides
 * progress if a view is still attached. onDetach clears the view, and each UI call is guarded by a
 * null check.
 */
package za.co.normelix.bank.payment.presenter;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;

import za.co.normelix.bank.base.BaseFragment;
import za.co.normelix.bank.bankcodes.BankCodesFetcher;
import za.co.normelix.bank.model.BankCode;
import za.co.normelix.bank.model.GetBankCodesResponse;
import za.co.normelix.bank.payment.interfaces.BankCodesPresenterBase;
import za.co.normelix.bank.payment.interfaces.BankCodesView;
import za.co.normelix.bank.payment.interfaces.FetchBankCodesContract.IFetchBankCodesPresenter;
import za.co.normelix.bank.utils.NetworkErrorType;

public class FetchBankCodesPresenter
        extends IFetchBankCodesPresenter
{
	private BankCodesView view;
	
	private BankCodesPresenterBase interactor;
	
	public FetchBankCodesPresenter(BankCodesView paramT)
	{
		super(paramT);
		view = paramT;
		// Passing this gives the fetcher this presenter as the one it holds.
		interactor = new BankCodesFetcher(this);
	}
	
	public void fetchBankCodes()
	{
		if (view != null)
		{
			((BaseFragment) view).setProgressVisible(true);
		}
		interactor.fetchBankCodes();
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
	public void onBankCodesLoaded(GetBankCodesResponse response)
	{
		// Expects a non-null response whose getData() is non-null, since neither is checked before
		// the call.
		ArrayList<BankCode> bankCodeList = response.getData().getBankCodes();
		if (bankCodeList != null && bankCodeList.size() > 0)
		{
			// Collections.sort reorders the list held by the response in place before it reaches
			// the view.
			Collections.sort(bankCodeList, new BankCodeComparator());
			if (view != null)
			{
				view.displayBankCodes(bankCodeList);
			}
		}
		else if (view != null)
		{
			((BaseFragment) view).showErrorDialog(NetworkErrorType.INFERNAL_ERROR);
		}
		// This runs after either branch, so progress is hidden on success and on an empty result
		// alike.
		if (view != null)
		{
			((BaseFragment) view).setProgressVisible(false);
		}
	}

	/**
	 * Raw Comparator that orders by lower-cased bank description. For example, "Zeta" and "alpha"
	 * sort as "alpha", "Zeta", while a plain compareTo would put "Zeta" first because upper-case
	 * letters sort first. A null description throws.
	 */
	class BankCodeComparator implements Comparator
	{
		@Override
		public int compare(Object o1, Object o2)
		{
			BankCode bankCode1 = (BankCode) o1;
			BankCode bankCode2 = (BankCode) o2;
			return bankCode1.getBankDescription().toLowerCase().compareTo(bankCode2.getBankDescription().toLowerCase());
		}
	}
}
