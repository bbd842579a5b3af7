package za.co.normelix.bank.recipient.interfaces;

import za.co.normelix.bank.base.BasePresenter;
import za.co.normelix.bank.model.NonRecurringBeneficiaryResponse;

/**
 * Presenter side of the add-recipient screen, with separate handlers for a success response, a
 * failure and an error.
 */
public final class AddRecipientContract {

public abstract static class IAddRecipientPresenter extends BasePresenter<AddRecipientView> {
	
	public IAddRecipientPresenter(AddRecipientView view) {
		super(view);
	}

	public abstract void handleAddResponse(NonRecurringBeneficiaryResponse response);

	public abstract void handleAddFailure(Object failure);

	public abstract void handleAddError(Object error);
}
}
