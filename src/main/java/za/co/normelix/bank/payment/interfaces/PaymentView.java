package za.co.normelix.bank.payment.interfaces;

import za.co.normelix.bank.base.BaseView;
import za.co.normelix.bank.model.BankBalanceResponse;

/**
 * A payment screen that shows the balance of the account it pays from
 * (VerifyCustomerPortfolioPresenter).
 */
public interface PaymentView extends BaseView {
    void onBalanceLoaded(BankBalanceResponse response);

    void onDataLoaded(Object data);
}
