/*
 * View contract for recipient details: it receives a delete result as a BaseResponse, an error,
 * loading state and the recipient's history list.
 */
package za.co.normelix.bank.airtime.contract;

import java.util.List;

import za.co.normelix.bank.base.BaseView;
import za.co.normelix.bank.model.BaseResponse;
import za.co.normelix.bank.model.RecipientHistoryResponse;

public interface ViewRecipientView extends BaseView {
    void showDeleteResult(BaseResponse response);

    void showError(Object data);

    void showHistory(List<RecipientHistoryResponse> list);

    void showLoading(Object data);
}
