package za.co.normelix.bank.payment.interfaces;

import za.co.normelix.bank.base.BasePresenter;
import za.co.normelix.bank.model.GetBranchCodesByBankCodeResponse;
import za.co.normelix.bank.utils.NetworkErrorType;

/**
 * Branch codes: what its fetcher reports to the presenter.
 */
public final class FetchBranchCodesContract {

    public abstract static class IFetchBranchCodesPresenter extends BasePresenter<BankSelectionListener> {
        public IFetchBranchCodesPresenter(BankSelectionListener view) {
            super(view);
        }

        public abstract void onBranchCodesLoaded(GetBranchCodesByBankCodeResponse response);

        /** The fetcher's names for the presenter's results. */
        public void onBranchCodesReceived(GetBranchCodesByBankCodeResponse response) {
            onBranchCodesLoaded(response);
        }

        public void onRequestFailed(NetworkErrorType errorType) {
            onNetworkError(errorType);
        }

        public void onServerError(String responseCode, String responseDescription) {
            showError(responseCode, responseDescription);
        }
    }
}
