/*
 * Callbacks that deliver loaded bill providers, a provider load error or a generic success, added
 * to LoginView's calls.
 */
package com.normelix.HelloFinSurv.billpayment.view;

import com.normelix.HelloFinSurv.billpayment.data.BillProviderData;
import com.normelix.HelloFinSurv.login.contract.LoginView;
import com.normelix.HelloFinSurv.network.response.error.ErrorResponse;

import java.util.List;

public interface ProviderView extends LoginView {
    void onProvidersError(ErrorResponse errorResponse);

    void onSuccess(Object obj);

    void onProvidersLoaded(List<BillProviderData> list);
}
