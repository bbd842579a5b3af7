/*
 * Callbacks a screen implements for a bill payment: the payment response, or an untyped error or
 * failure object.
 */
package za.co.normelix.bank.billpayments.contract;

import za.co.normelix.bank.base.BaseView;
import za.co.normelix.bank.model.PayLocalBillResponse;

public interface PayLocalBillView extends BaseView {
    void showError(Object obj);

    void showFailure(Object obj);

    void showPayLocalBillResult(PayLocalBillResponse payLocalBillResponse);
}
