/*
 * Abstract model for sending a confirmation-letter request; subclasses submit the request and
 * report the outcome to the presenter given to the constructor.
 */
package za.co.normelix.bank.accountletter.interfaces;

import za.co.normelix.bank.base.PresenterHolder;
import za.co.normelix.bank.model.ConfirmationLetterRequest;

public abstract class ConfirmationLetterModel extends PresenterHolder<BankConfirmationLetterContract.IConfirmationLetterPresenter> {
    public ConfirmationLetterModel(BankConfirmationLetterContract.IConfirmationLetterPresenter presenterType) {
        super(presenterType);
    }

    public abstract void submitConfirmationLetter(ConfirmationLetterRequest requestModel);
}
