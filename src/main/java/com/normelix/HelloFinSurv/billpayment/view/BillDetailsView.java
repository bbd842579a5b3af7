/*
 * Callbacks that deliver loaded bill details, a generic success or an error response to a screen,
 * added to LoginView's calls.
 */
package com.normelix.HelloFinSurv.billpayment.view;

import com.normelix.HelloFinSurv.billpayment.data.BillDetails;
import com.normelix.HelloFinSurv.login.contract.LoginView;
import com.normelix.HelloFinSurv.network.response.error.ErrorResponse;

import java.util.List;

public interface BillDetailsView extends LoginView {

    void onSuccess(Object obj);

    void onError(ErrorResponse error);

    void onBillDetailsLoaded(List<BillDetails> list);
}
