package za.co.normelix.bank.payment.interfaces;

import za.co.normelix.bank.base.PresenterHolder;

/**
 * Fetches the branches of one bank.
 */
public abstract class BranchCodesPresenterBase extends PresenterHolder<FetchBranchCodesContract.IFetchBranchCodesPresenter> {
    public BranchCodesPresenterBase(FetchBranchCodesContract.IFetchBranchCodesPresenter presenter) {
        super(presenter);
    }

    public abstract void fetchBranchCodes(String bankCode);
}
