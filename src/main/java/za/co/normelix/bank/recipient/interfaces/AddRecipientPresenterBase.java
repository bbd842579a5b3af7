/*
 * Declares two abstract add-recipient operations on a PresenterHolder built around an
 * IAddRecipientPresenter; one takes only the NonRecurringBeneficiary, the other also takes a
 * username.
 */
package za.co.normelix.bank.recipient.interfaces;

import za.co.normelix.bank.base.PresenterHolder;
import za.co.normelix.bank.model.NonRecurringBeneficiary;

public abstract class AddRecipientPresenterBase extends PresenterHolder<AddRecipientContract.IAddRecipientPresenter> {
	
	public AddRecipientPresenterBase(AddRecipientContract.IAddRecipientPresenter presenter) {
		super(presenter);
	}

	public abstract void addRecipient(NonRecurringBeneficiary recipient);

	public abstract void addRecipientWithName(NonRecurringBeneficiary recipient,
			String username);
}
