package za.co.normelix.bank.payment.interfaces;

import za.co.normelix.bank.base.PresenterHolder;

/**
 * Fetches the balances of the customer's accounts.
 */
public abstract class BankBalancePresenterBase extends PresenterHolder<VerifyCustomerPortfolioContract.IVerifyCustomerPortfolioPresenter> {
    public BankBalancePresenterBase(VerifyCustomerPortfolioContract.IVerifyCustomerPortfolioPresenter presenter) {
        super(presenter);
    }

    public abstract void fetchBalance(String customerId);
}
