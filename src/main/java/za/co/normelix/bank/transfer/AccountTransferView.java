/*
 * Marker view type for the account-transfer screen that adds nothing to BaseView.
 */
package za.co.normelix.bank.transfer;

import za.co.normelix.bank.base.BaseView;

public interface AccountTransferView extends BaseView {

}
