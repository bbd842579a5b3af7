/*
 * Marker view type for the confirmation-letter screen; adds nothing to BaseView.
 */
package za.co.normelix.bank.accountletter.interfaces;

import za.co.normelix.bank.base.BaseView;

public interface ConfirmationLetterView extends BaseView {
}
