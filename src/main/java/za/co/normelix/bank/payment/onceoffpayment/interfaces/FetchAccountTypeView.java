/*
 * Marker view type for the account-type screen, adding nothing to BaseView.
 */
package za.co.normelix.bank.payment.onceoffpayment.interfaces;

import za.co.normelix.bank.base.BaseView;

public interface FetchAccountTypeView extends BaseView
{
}
