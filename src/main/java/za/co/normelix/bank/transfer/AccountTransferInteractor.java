/*
 * Abstract base for the account-transfer interactor: it passes the presenter to PresenterHolder
 * and requires submitTransfer, which takes the request plus the types of the source and
 * destination accounts.
 */
package za.co.normelix.bank.transfer;

import za.co.normelix.bank.base.PresenterHolder;
import za.co.normelix.bank.model.AccountTransferRequest;

public abstract class AccountTransferInteractor extends PresenterHolder<AccountTransferContract.IAccountTransferPresenter> {
    public AccountTransferInteractor(AccountTransferContract.IAccountTransferPresenter presenter) {
        super(presenter);
    }


    /**
     * The two account types are not part of the request; the API implementation uses them as
     * analytics attributes.
     */
    abstract public void submitTransfer(AccountTransferRequest transferRequest,
                                        final String fromAccountType,
                                        final String toAccountType);
}
