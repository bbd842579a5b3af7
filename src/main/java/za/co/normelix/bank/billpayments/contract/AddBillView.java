/*
 * Callbacks a screen implements to get the add-bill outcome: the response, or an untyped error or
 * failure object.
 */
package za.co.normelix.bank.billpayments.contract;

import za.co.normelix.bank.base.BaseView;
import za.co.normelix.bank.model.AddBillResponse;

public interface AddBillView extends BaseView {
    void showAddBillResult(AddBillResponse addBillResponse);

    void showError(Object obj);

    void showFailure(Object obj);
}
