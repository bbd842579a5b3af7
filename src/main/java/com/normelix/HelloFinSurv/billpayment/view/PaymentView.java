/*
 * Callbacks for a bill payment screen: received beneficiaries, the amount check result and payment
 * completion, plus a generic success and error, added to LoginView's calls.
 */
package com.normelix.HelloFinSurv.billpayment.view;

import com.normelix.HelloFinSurv.billpayment.data.BillPaymentBeneficaries;
import com.normelix.HelloFinSurv.login.contract.LoginView;
import com.normelix.HelloFinSurv.model.CheckAmountResponse;
import com.normelix.HelloFinSurv.network.response.error.ErrorResponse;

import java.util.List;

public interface PaymentView extends LoginView {
    void onBeneficiariesReceived(List<BillPaymentBeneficaries> list);

    void onSuccess(Object obj);

    void onError(ErrorResponse error);

    void onAmountChecked(CheckAmountResponse checkAmountResponse);

    /**
     * Kept separate from onError, so a failed amount check can be handled apart from other
     * failures.
     */
    void onAmountCheckError(ErrorResponse error);

    void onPaymentComplete();
}
