/*
 * Marker view type for the proof-of-payment screen, adding nothing to BaseView.
 */
package za.co.normelix.bank.transaction.proofofpayment.interfaces;

import za.co.normelix.bank.base.BaseView;

public interface ProofOfPaymentView extends BaseView {

}
