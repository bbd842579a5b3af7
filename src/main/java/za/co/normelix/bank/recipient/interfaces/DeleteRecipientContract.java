package za.co.normelix.bank.recipient.interfaces;

import za.co.normelix.bank.base.BasePresenter;

/**
 * Presenter side of the delete screen: confirmDelete plus separate handlers for a failure and an
 * error.
 */
public final class DeleteRecipientContract {

public abstract static class IDeleteRecipientPresenter extends BasePresenter<DeleteRecipientView> {
	
	public IDeleteRecipientPresenter(DeleteRecipientView view) {
		super(view);
	}

	public abstract void confirmDelete();

	public abstract void handleDeleteFailure(Object failure);

	public abstract void handleDeleteError(Object error);
}
}
