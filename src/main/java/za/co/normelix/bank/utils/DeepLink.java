/*
 * Defines the deep-link path strings for the bank screens, each a fixed constant starting with a
 * slash: dashboard, payments with once-off, recipient and peer-to-peer variants, transfers,
 * payment and transaction history, and statements.
 */
package za.co.normelix.bank.utils;

public class DeepLink {
    public static final String DEEP_LINK_BANK_DASHBOARD = "/bank_dashboard";
    public static final String DEEP_LINK_PAYMENT_DASHBOARD = "/bank_payments";
    public static final String DEEP_LINK_PAYMENT_ONCEOFF = "/bank_onceoff_payment";
    public static final String DEEP_LINK_PAYMENT_NON_RECURRING = "/bank_recipient_payment";
    public static final String DEEP_LINK_BANK_PAYMENT_HIST = "/bank_payment_history";
    public static final String DEEP_LINK_PAYMENT_P2P = "/bank_p2p_payment";
    public static final String DEEP_LINK_TRANSFER = "/bank_transfer";
    public static final String DEEP_LINK_BANK_TRANS_HIST = "/bank_transaction_history";
    public static final String DEEP_LINK_STATEMENTS = "/bank_statements";
}
