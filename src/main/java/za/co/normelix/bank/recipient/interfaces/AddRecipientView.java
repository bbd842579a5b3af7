/*
 * Add-recipient view callbacks: success receives a NonRecurringBeneficiaryResponse, while failure
 * and error each arrive as an untyped Object.
 */
package za.co.normelix.bank.recipient.interfaces;

import za.co.normelix.bank.base.BaseView;
import za.co.normelix.bank.model.NonRecurringBeneficiaryResponse;

public interface AddRecipientView extends BaseView {
	
	void showAddRecipientFailure(Object failure);

	void onAddRecipientSuccess(
			NonRecurringBeneficiaryResponse nonRecurringBeneficiaryResponse);

	void showAddRecipientError(Object error);
}
