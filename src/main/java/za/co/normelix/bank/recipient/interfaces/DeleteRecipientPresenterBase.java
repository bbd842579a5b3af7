/*
 * Abstract PresenterHolder built around an IDeleteRecipientPresenter, declaring two delete
 * operations: one keyed by account number, the other by a bank reference string.
 */
package za.co.normelix.bank.recipient.interfaces;

import za.co.normelix.bank.base.PresenterHolder;

public abstract class DeleteRecipientPresenterBase extends PresenterHolder<DeleteRecipientContract.IDeleteRecipientPresenter> {
	
	public DeleteRecipientPresenterBase(DeleteRecipientContract.IDeleteRecipientPresenter presenter) {
		super(presenter);
	}

	public abstract void deleteRecipientByAccount(String accountNumber);

	public abstract void deleteRecipient(String bankReference);
}
