/*
 * Callbacks for adding a bill recipient: the add response, a generic success or an error response,
 * added to LoginView's calls.
 */
package com.normelix.HelloFinSurv.billpayment.view;

import com.normelix.HelloFinSurv.login.contract.LoginView;
import com.normelix.HelloFinSurv.network.response.AddBillRecipientResponse;
import com.normelix.HelloFinSurv.network.response.error.ErrorResponse;

public interface BillRecipientView extends LoginView {
    void onRecipientAdded(AddBillRecipientResponse addBillRecipientResponse);

    void onSuccess(Object obj);

    void onError(ErrorResponse error);
}
