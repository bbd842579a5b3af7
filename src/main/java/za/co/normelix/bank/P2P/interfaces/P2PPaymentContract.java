package za.co.normelix.bank.P2P.interfaces;

import za.co.normelix.bank.base.BasePresenter;

/**
 * Callbacks that the sender uses to report payment outcomes. The error arguments may be null.
 */
public final class P2PPaymentContract {

public abstract static class IP2PPaymentPresenter extends BasePresenter<P2PPaymentView> {
  public IP2PPaymentPresenter(P2PPaymentView view) {
    super(view);
  }

  public abstract void onResponseFailure(Object err);

  public abstract void onPaymentError(Object error);

  public abstract void onPaymentSuccess();

}
}
