/*
 * Holds the path strings for deep links into the banking screens: the payments dashboard, P2P,
 * once-off and recipient payments, transfers, transaction and payment history, the bank dashboard
 * and statements. Each value begins with a slash, and the class has no behaviour.
 */
package com.normelix.HelloFinSurv.util;

public class DeepLink

{
  public static final String DEEP_LINK_PAYMENT_DASHBOARD= "/bank_payments";
  public static final String DEEP_LINK_PAYMENT_P2P= "/bank_p2p_payment";
  public static final String DEEP_LINK_PAYMENT_ONCEOFF= "/bank_onceoff_payment";
  /**
   * The NON_RECURRING constant holds the recipient payment path, not a path named after the
   * constant itself.
   */
  public static final String DEEP_LINK_PAYMENT_NON_RECURRING= "/bank_recipient_payment";
  public static final String DEEP_LINK_TRANSFER= "/bank_transfer";
  public static final String DEEP_LINK_BANK_TRANS_HIST= "/bank_transaction_history";
  public static final String DEEP_LINK_BANK_DASHBOARD= "/bank_dashboard";
  public static final String DEEP_LINK_BANK_PAYMENT_HIST= "/bank_payment_history";
  public static final String DEEP_LINK_STATEMENTS= "/bank_statements";

}
