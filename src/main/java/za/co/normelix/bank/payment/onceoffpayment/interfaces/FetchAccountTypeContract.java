package za.co.normelix.bank.payment.onceoffpayment.interfaces;

import za.co.normelix.bank.base.BasePresenter;
import za.co.normelix.bank.model.GetAccountTypesResponse;

/**
 * Presenter contract for loading account types; subclasses receive the loaded response through
 * onAccountTypesLoaded.
 */
public final class FetchAccountTypeContract {

public abstract static class IFetchAccountTypesPresenter
        extends BasePresenter<FetchAccountTypeView>
{
	
	public IFetchAccountTypesPresenter(FetchAccountTypeView paramT)
	{
		super(paramT);
	}
	
	public abstract void onAccountTypesLoaded(GetAccountTypesResponse response);
}
}
