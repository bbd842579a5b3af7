/*
 * View contract for the operator screen: it receives loading state, the operator list or an error.
 */
package za.co.normelix.bank.airtime.contract;

import java.util.List;

import za.co.normelix.bank.base.BaseView;
import za.co.normelix.bank.model.OperatorsResponse;

public interface AirtimeOperatorsView extends BaseView {
    void showLoading(Object data);

    void showOperators(List<OperatorsResponse> operatorsList);

    void showError(Object data);
}
