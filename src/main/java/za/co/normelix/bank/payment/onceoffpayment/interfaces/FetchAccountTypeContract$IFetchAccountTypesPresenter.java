package za.co.normelix.bank.payment.onceoffpayment.interfaces;

import za.co.normelix.bank.base.BasePresenter;
import za.co.normelix.bank.model.GetAccountTypesResponse;

/**
 * Presenter contract for loading account types; subclasses receive the loaded response through
 * onAccountTypesLoaded.
 */
public abstract class FetchAccountTypeContract$IFetchAccountTypesPresenter
        extends BasePresenter<FetchAccountTypeView>
{
	
	public FetchAccountTypeContract$IFetchAccountTypesPresenter(FetchAccountTypeView paramT)
	{
		super(paramT);
	}
	
	public abstract void onAccountTypesLoaded(GetAccountTypesResponse response);
}
