/*
 * Callbacks for a screen that checks a payment amount: the checked amount, a generic success or an
 * error response, added to LoginView's calls.
 */
package com.normelix.HelloFinSurv.billpayment.view;

import com.normelix.HelloFinSurv.login.contract.LoginView;
import com.normelix.HelloFinSurv.model.CheckAmountResponse;
import com.normelix.HelloFinSurv.network.response.error.ErrorResponse;

public interface AmountCheckView extends LoginView {
    void onSuccess(Object obj);

    void onError(ErrorResponse error);

    void onAmountChecked(CheckAmountResponse checkAmountResponse);
}
