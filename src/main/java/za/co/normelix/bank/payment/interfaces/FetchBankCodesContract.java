package za.co.normelix.bank.payment.interfaces;

import za.co.normelix.bank.base.BasePresenter;
import za.co.normelix.bank.model.GetBankCodesResponse;
import za.co.normelix.bank.utils.NetworkErrorType;

/**
 * Bank codes: what its fetcher reports to the presenter.
 */
public final class FetchBankCodesContract {

    public abstract static class IFetchBankCodesPresenter extends BasePresenter<BankCodesView> {
        public IFetchBankCodesPresenter(BankCodesView view) {
            super(view);
        }

        public abstract void onBankCodesLoaded(GetBankCodesResponse response);

        /** The fetcher's names for the presenter's results. */
        public void onBankCodesReceived(GetBankCodesResponse response) {
            onBankCodesLoaded(response);
        }

        public void onRequestFailed(NetworkErrorType errorType) {
            onNetworkError(errorType);
        }

        public void onServerError(String responseCode, String responseDescription) {
            showError(responseCode, responseDescription);
        }
    }
}
