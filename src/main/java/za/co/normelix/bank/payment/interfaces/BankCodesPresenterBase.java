package za.co.normelix.bank.payment.interfaces;

import za.co.normelix.bank.base.PresenterHolder;

/**
 * Fetches the banks of the reference data.
 */
public abstract class BankCodesPresenterBase extends PresenterHolder<FetchBankCodesContract.IFetchBankCodesPresenter> {
    public BankCodesPresenterBase(FetchBankCodesContract.IFetchBankCodesPresenter presenter) {
        super(presenter);
    }

    public abstract void fetchBankCodes();
}
