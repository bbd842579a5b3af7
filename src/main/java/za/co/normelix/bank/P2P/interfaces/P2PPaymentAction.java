/*
 * Abstract base for objects that send a P2P payment request. It holds the presenter that receives
 * the outcome through PresenterHolder.
 */
package za.co.normelix.bank.P2P.interfaces;

import za.co.normelix.bank.base.PresenterHolder;
import za.co.normelix.bank.model.P2PRequest;

public abstract class P2PPaymentAction extends PresenterHolder<P2PPaymentContract.IP2PPaymentPresenter> {

  public P2PPaymentAction(P2PPaymentContract.IP2PPaymentPresenter presenter) {
    super(presenter);
  }

  public abstract void sendPayment(P2PRequest request);

}
