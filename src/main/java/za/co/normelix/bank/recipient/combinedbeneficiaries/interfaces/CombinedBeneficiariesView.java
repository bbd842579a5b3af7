/*
 * Marker view type for the combined beneficiaries screen, adding nothing to BaseView.
 */
package za.co.normelix.bank.recipient.combinedbeneficiaries.interfaces;

import za.co.normelix.bank.base.BaseView;

public interface CombinedBeneficiariesView extends BaseView {
}
