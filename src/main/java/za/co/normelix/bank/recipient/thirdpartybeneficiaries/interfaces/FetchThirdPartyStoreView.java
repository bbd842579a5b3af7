/*
 * A marker view with no members; FetchThirdPartyStorePresenter casts it to
 * FetchThirdPartyStoreFragment.
 */
package za.co.normelix.bank.recipient.thirdpartybeneficiaries.interfaces;

import za.co.normelix.bank.base.BaseView;

public interface FetchThirdPartyStoreView extends BaseView {
}
