/*
 * Abstract loader of account types that keeps the presenter it reports to through PresenterHolder;
 * subclasses supply fetchAccountTypes.
 */
package za.co.normelix.bank.payment.onceoffpayment.interfaces;

import za.co.normelix.bank.base.PresenterHolder;

public abstract class FetchAccountTypeInteractor
        extends PresenterHolder<FetchAccountTypeContract.IFetchAccountTypesPresenter>
{
	public FetchAccountTypeInteractor(FetchAccountTypeContract.IFetchAccountTypesPresenter paramT)
	{
		super(paramT);
	}
	
	public abstract void fetchAccountTypes();
}
