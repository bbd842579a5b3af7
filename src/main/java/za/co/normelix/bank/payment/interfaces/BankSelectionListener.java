package za.co.normelix.bank.payment.interfaces;

import za.co.normelix.bank.base.BaseView;
import za.co.normelix.bank.model.GetBranchCodesByBankCodeResponse;

/**
 * A screen that is told the branches of the bank chosen on it (FetchBranchCodesPresenter).
 */
public interface BankSelectionListener extends BaseView {
    void displayBranchCodes(GetBranchCodesByBankCodeResponse response);
}
