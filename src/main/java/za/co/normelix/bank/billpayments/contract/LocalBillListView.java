/*
 * Callbacks a screen implements for loading bills: the list of bill responses, or an untyped error
 * or failure object.
 */
package za.co.normelix.bank.billpayments.contract;

import java.util.List;

import za.co.normelix.bank.base.BaseView;
import za.co.normelix.bank.model.LocalBillResponse;

public interface LocalBillListView extends BaseView {
    void showError(Object obj);

    void showFailure(Object obj);

    void showLocalBills(List<LocalBillResponse> list);
}
