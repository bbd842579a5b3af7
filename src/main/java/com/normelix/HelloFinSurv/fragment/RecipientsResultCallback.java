package com.normelix.HelloFinSurv.fragment;

import com.normelix.HelloFinSurv.network.ApiResult;
import com.normelix.HelloFinSurv.repository.RemitRepo;

class RecipientsResultCallback implements RemitRepo.RemitResultCallback {
    final RecipientsPerCountryFragment.RecipientsLoader owner;

    RecipientsResultCallback(RecipientsPerCountryFragment.RecipientsLoader loader) {
        owner = loader;
    }

    @Override
    public void onResult(ApiResult<?> result) {
        RecipientsPerCountryFragment.RecipientsLoader.onRecipientsLoaded(owner, result);
    }
}
