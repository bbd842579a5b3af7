/*
 * Marker view for recipient deletion that adds nothing to BaseView.
 */
package za.co.normelix.bank.recipient.interfaces;

import za.co.normelix.bank.base.BaseView;

public interface DeleteRecipientView extends BaseView {
}
