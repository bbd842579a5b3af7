/*
 * Callbacks a screen implements so the presenter can report a payment's outcome.
 */
package za.co.normelix.bank.P2P.interfaces;

import za.co.normelix.bank.base.BaseView;

public interface P2PPaymentView extends BaseView {

  void showPaymentSuccess();

  void showResponseFailure(Object err);

  void showPaymentError(Object err);

}
