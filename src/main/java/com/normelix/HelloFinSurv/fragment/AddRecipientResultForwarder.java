/*
 * Adapts a repository result callback for the add-recipient partner loader: each result is handed,
 * unchanged, to the static PartnerLoader.handleBankResponse together with the loader this
 * forwarder was built with.
 */
package com.normelix.HelloFinSurv.fragment;

import com.normelix.HelloFinSurv.network.ApiResult;
import com.normelix.HelloFinSurv.repository.RemitRepo;

class AddRecipientResultForwarder implements RemitRepo.RemitResultCallback {
    final AddRecipientFragment.PartnerLoader handler;

    AddRecipientResultForwarder(AddRecipientFragment.PartnerLoader loader) {
        handler = loader;
    }

    @Override
    public void onResult(ApiResult<?> apiResult) {
        AddRecipientFragment.PartnerLoader.handleBankResponse(handler, apiResult);
    }
}
