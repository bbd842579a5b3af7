/*
 * Repository callback that hands calculate results to RecipientsPerCountryFragment's static
 * handler for the screen held in its RequestHolder.
 */
package com.normelix.HelloFinSurv.fragment;

import com.normelix.HelloFinSurv.network.ApiResult;
import com.normelix.HelloFinSurv.repository.RemitRepo;

// Forwards the result only while the fragment's view is shown
class RecipientOfferResultCallback implements RemitRepo.RemitResultCallback {
    final RecipientsPerCountryFragment.RequestHolder fragment;

    RecipientOfferResultCallback(RecipientsPerCountryFragment.RequestHolder fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onResult(ApiResult<?> apiResult) {
        RecipientsPerCountryFragment.RequestHolder requestHolder = this.fragment;
        // A result that arrives after the fragment's view is gone or hidden is dropped, so no UI
        // work runs against a torn-down or invisible screen.
        if (requestHolder.fragment.getView() != null && requestHolder.fragment.getView().isShown()) {
            RecipientsPerCountryFragment.handleCalculateResponse(requestHolder.fragment, apiResult);
        }
    }

}
