/*
 * Callbacks for a screen listing bill payment beneficiaries: the loaded list, a generic success or
 * an error response, added to LoginView's calls.
 */
package com.normelix.HelloFinSurv.billpayment.view;

import com.normelix.HelloFinSurv.billpayment.data.BillPaymentBeneficaries;
import com.normelix.HelloFinSurv.login.contract.LoginView;
import com.normelix.HelloFinSurv.network.response.error.ErrorResponse;

import java.util.List;

public interface BeneficiaryView extends LoginView {
    void onBeneficiariesLoaded(List<BillPaymentBeneficaries> list);

    void onSuccess(Object obj);

    void onError(ErrorResponse error);
}
