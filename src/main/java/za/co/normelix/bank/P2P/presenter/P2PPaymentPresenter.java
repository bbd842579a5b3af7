/*
 * Mediates between a payment screen and a P2PPaymentSender. submitPayment shows the loading state
 * and hands the request to the sender, whose callbacks come back to the on* methods here. Those
 * methods hide loading and show a success, failure or error. setPaymentDetails separately builds
 * two texts from the stored customer profile, and the two getters read them back. The view
 * reference is the state shared with the callbacks, and onDetach clears it.
 */
package za.co.normelix.bank.P2P.presenter;

import za.co.normelix.bank.P2P.interfaces.P2PPaymentAction;
import za.co.normelix.bank.P2P.interfaces.P2PPaymentContract;
import za.co.normelix.bank.P2P.interfaces.P2PPaymentView;
import za.co.normelix.bank.P2P.sender.P2PPaymentSender;
import za.co.normelix.bank.model.GetCustomerResponse;
import za.co.normelix.bank.model.P2PRequest;
import za.co.normelix.bank.utils.NetworkErrorType;
import za.co.normelix.bank.utils.PreferenceHelper;

/**
 * Every view call is checked for null, because send results can arrive after onDetach has cleared
 * paymentView.
 */
public class P2PPaymentPresenter extends P2PPaymentContract.IP2PPaymentPresenter {

  /**
   * Created in the constructor with this presenter, so its results come back through the on*
   * callbacks below.
   */
  private P2PPaymentAction sender;

  private P2PPaymentView paymentView;
  private String paymentMessage = "";
  private String accountDetails;

  public P2PPaymentPresenter(P2PPaymentView view) {
    super(view);
    this.paymentView = view;
    sender = new P2PPaymentSender(this);
  }

  @Override
  public void onNetworkError(NetworkErrorType errorInfo) {
    if (paymentView != null) {
      paymentView.showNetworkError(errorInfo);
    }
  }

  @Override
  public void onAttach() {
  }

  @Override
  public void onResponseFailure(Object err) {
    if (paymentView != null) {
      paymentView.showLoading(false);
      // The err argument is not passed on; the view receives null here.
      paymentView.showResponseFailure(null);
    }
  }

  @Override
  public void onPaymentError(Object error) {
    if (paymentView != null) {
      paymentView.showLoading(false);
      paymentView.showPaymentError(error);
    }
  }

  @Override
  public void onPaymentSuccess() {
    if (paymentView != null) {
      paymentView.showLoading(false);
      paymentView.showPaymentSuccess();
    }
  }

  @Override
  public void onDetach() {
    this.paymentView = null;
  }

  @Override
  public void onAny() {
  }

  /**
   * Reads the cached customer profile through the view's context, so a customer response must
   * already be stored and the view still set. amount and accNumber are inserted as given, without
   * formatting. For example, amount "150" gives "<first> <last> has requested a payment of R 150".
   */
  public void setPaymentDetails(String amount, String accNumber){
    GetCustomerResponse response =
            PreferenceHelper.getInstance(paymentView.getContext()).getCustomerResponce();

    paymentMessage =  response.getData().getPersonalDetail().getFirstName() + " " +
            response.getData().getPersonalDetail().getLastName() +
            " has requested a payment of R " + amount;

    // Extends the same request line with fixed bank, branch and account type lines. Lines are
    // separated by newlines, and each label is separated from its value by a tab.
    accountDetails = response.getData().getPersonalDetail().getFirstName() + " " +
            response.getData().getPersonalDetail().getLastName() +
            " has requested a payment of R " + amount + "\n" +
            "Account details\n" +
            "Bank name:" +"\t"+" Sasfin Bank"+"\n"+
            "Branch code:"+"\t"+"683000"+"\n"+
            "Account holder:"+"\t"+response.getData().getPersonalDetail().getTitle() + " " +
            response.getData().getPersonalDetail().getFirstName() + " " +
            response.getData().getPersonalDetail().getLastName()+"\n"+
            "Account number:"+"\t"+accNumber+"\n"+
            "Account type:"+"\t"+"CURRENT";

  }
  public String getAccountDetails() {
    // Empty string until setPaymentDetails has run.
    return accountDetails != null ? accountDetails : "";
  }
  public String getPaymentMessage() {
    return paymentMessage;
  }

  /**
   * Loading is shown before sending, and each result callback above hides it again; the request is
   * still sent when the view has been detached.
   */
  public void submitPayment(P2PRequest request) {
    if (paymentView != null){
      paymentView.showLoading(true);
    }
    sender.sendPayment(request);
  }
}
