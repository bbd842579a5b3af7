/*
 * Receives an FX-rates result for the add-remittance fragment through its RatesFetchHolder and
 * applies it only when the fragment's view is showing and its activity is live.
 */
package com.normelix.HelloFinSurv.fragment;

import com.normelix.HelloFinSurv.network.ApiResult;
import com.normelix.HelloFinSurv.repository.RemitRepo;

class RemitResultVisibilityHandler implements RemitRepo.RemitResultCallback {
    final AddRemittancePerCountryFragment.RatesFetchHolder holder;

    RemitResultVisibilityHandler(AddRemittancePerCountryFragment.RatesFetchHolder ratesFetchHolder) {
        this.holder = ratesFetchHolder;
    }

    @Override
    public void onResult(ApiResult<?> apiResult) {
        AddRemittancePerCountryFragment.RatesFetchHolder holder = this.holder;
        // A hidden or missing view sets wasStopped instead, and a detached or finishing fragment
        // drops the result.
        if (holder.fragment.getView() == null || !holder.fragment.getView().isShown()) {
            // Remember the result arrived while the view was hidden
            holder.fragment.wasStopped = true;
        }
        else if (holder.fragment.getActivity() == null || !holder.fragment.isAdded() || holder.fragment.getActivity().isFinishing()) {
        }
        else {
            // Results are applied through the fragment's static handler.
            AddRemittancePerCountryFragment.handleFxServiceResult(holder.fragment, apiResult);
        }
    }
}
