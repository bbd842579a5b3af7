/*
 * A marker view with no members; AddThirdPartyBeneficiaryPresenter casts it to concrete fragment
 * types.
 */
package za.co.normelix.bank.recipient.thirdpartybeneficiaries.interfaces;

import za.co.normelix.bank.base.BaseView;

public interface AddThirdPartyBeneficiaryView extends BaseView {
}
