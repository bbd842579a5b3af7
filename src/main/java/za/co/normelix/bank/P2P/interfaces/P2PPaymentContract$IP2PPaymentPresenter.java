package za.co.normelix.bank.P2P.interfaces;

import za.co.normelix.bank.base.BasePresenter;

/**
 * Callbacks that the sender uses to report payment outcomes. The error arguments may be null.
 */
public abstract class P2PPaymentContract$IP2PPaymentPresenter extends BasePresenter<P2PPaymentView> {
  public P2PPaymentContract$IP2PPaymentPresenter(P2PPaymentView view) {
    super(view);
  }

  public abstract void onResponseFailure(Object err);

  public abstract void onPaymentError(Object error);

  public abstract void onPaymentSuccess();

}
