/*
 * Sends the fee validation result from RemitRepo one of two ways: errors go to the fragment's
 * handleRemitResult, and every other result goes to the validator.
 */
package com.normelix.HelloFinSurv.billpayment;

import com.normelix.HelloFinSurv.network.ApiResult;
import com.normelix.HelloFinSurv.repository.RemitRepo;

class FeeResultCallback implements RemitRepo.ResultCallback {
    final BillPaymentTransactionFragment.RemitValidator watcher;

    FeeResultCallback(BillPaymentTransactionFragment.RemitValidator validator) {
        this.watcher = validator;
    }

    @Override
    public void onResult(ApiResult<?> result) {
        // Any result that is not ApiResult.Error, Success included, is passed to
        // handleValidationResponse unchanged.
        if ((result instanceof ApiResult.Error)) {
            ApiResult.Error errorResult = (ApiResult.Error) result;
            watcher.fragment.handleRemitResult(errorResult);
        } else {
            watcher.handleValidationResponse(result);
        }
    }
}
