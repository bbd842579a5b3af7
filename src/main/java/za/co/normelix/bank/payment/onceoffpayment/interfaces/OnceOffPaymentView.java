/*
 * Marker view type for the once-off payment screen, adding nothing to BaseView.
 */
package za.co.normelix.bank.payment.onceoffpayment.interfaces;

import za.co.normelix.bank.base.BaseView;

public interface OnceOffPaymentView extends BaseView
{
}
