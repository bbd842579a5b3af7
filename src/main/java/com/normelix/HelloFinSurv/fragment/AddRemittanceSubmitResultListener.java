/*
 * Receives the result of a request made by the fragment's LimitChecker. An error goes to the
 * fragment's shared handleRemitError and stops there. Any other result goes to
 * LimitChecker.handleQuoteResult with the same checker.
 */
package com.normelix.HelloFinSurv.fragment;

import com.normelix.HelloFinSurv.network.ApiResult;
import com.normelix.HelloFinSurv.repository.RemitRepo;

class AddRemittanceSubmitResultListener implements RemitRepo.ResultCallback
{
    final AddRemittanceFragment.LimitChecker handler;
    AddRemittanceSubmitResultListener(AddRemittanceFragment.LimitChecker h) {
        handler=h;
    }

    @Override
    public void onResult(ApiResult<?> result) {
        if (result instanceof ApiResult.Error) {
            AddRemittanceFragment.handleRemitError(handler.fragment, (ApiResult.Error) result);

            return;
        }

        AddRemittanceFragment.LimitChecker.handleQuoteResult(handler, result);
    }
}
