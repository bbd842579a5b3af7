/*
 * Callbacks a screen implements for a bill deletion: the delete response on success, or an untyped
 * error or failure object.
 */
package za.co.normelix.bank.billpayments.contract;

import za.co.normelix.bank.base.BaseView;
import za.co.normelix.bank.model.DeleteLocalBillResponse;

public interface DeleteLocalBillView extends BaseView {
    void showDeleteLocalBillResult(DeleteLocalBillResponse deleteLocalBillResponse);

    void showError(Object obj);

    void showFailure(Object obj);
}
