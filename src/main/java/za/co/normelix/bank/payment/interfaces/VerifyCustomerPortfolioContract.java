package za.co.normelix.bank.payment.interfaces;

import za.co.normelix.bank.base.BasePresenter;
import za.co.normelix.bank.model.BankBalanceResponse;
import za.co.normelix.bank.utils.NetworkErrorType;

/**
 * Account balance: what its fetcher reports to the presenter.
 */
public final class VerifyCustomerPortfolioContract {

    public abstract static class IVerifyCustomerPortfolioPresenter extends BasePresenter<PaymentView> {
        public IVerifyCustomerPortfolioPresenter(PaymentView view) {
            super(view);
        }

        public abstract void onBalanceLoaded(BankBalanceResponse response);

        /** The fetcher's names for the presenter's results. */
        public void onBalanceReceived(BankBalanceResponse response) {
            onBalanceLoaded(response);
        }

        public abstract void onVerifyError(Object error);

        public void onBalanceUnsuccessful(Object error) {
            onVerifyError(error);
        }

        public void onRequestFailed(NetworkErrorType errorType) {
            onNetworkError(errorType);
        }

        public void onServerError(String responseCode, String responseDescription) {
            showError(responseCode, responseDescription);
        }
    }
}
