/*
 * Abstract model for adding a prepaid recipient; subclasses save the recipient, pick the operator
 * and product by code, and validate the MSISDN, reporting to the presenter given to the
 * constructor.
 */
package za.co.normelix.bank.airtime.contract;

import za.co.normelix.bank.base.PresenterHolder;

public abstract class AddPrepaidRecipientModel extends PresenterHolder<AddPrepaidRecipientContract.IAddPrepaidRecipientPresenter> {
    public AddPrepaidRecipientModel(AddPrepaidRecipientContract.IAddPrepaidRecipientPresenter type) {
        super(type);
    }

    public abstract void saveRecipient(String input);

    public abstract void selectOperator(int code);

    public abstract void selectProduct(int code);

    public abstract void validateMsisdn(String mobile);
}
