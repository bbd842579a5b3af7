package za.co.normelix.bank.payment.interfaces;

import java.util.ArrayList;

import za.co.normelix.bank.base.BaseView;
import za.co.normelix.bank.model.BankCode;

/**
 * A screen that lists the banks of the reference data (FetchBankCodesPresenter).
 */
public interface BankCodesView extends BaseView {
    void displayBankCodes(ArrayList<BankCode> bankCodes);
}
