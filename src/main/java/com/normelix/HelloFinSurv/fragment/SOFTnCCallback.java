/*
 * Callback for the first of two chained SOF requests. Either error path hides the fragment's
 * progress and shows the error. On success it starts postSofSelfDeclaration with the fragment's
 * selfDeclarationRequest and the stored user id, and hands that reply to SofUploadCallback.
 */
package com.normelix.HelloFinSurv.fragment;

import com.normelix.HelloFinSurv.asynctasks.RemitApiRequests;
import com.normelix.HelloFinSurv.model.ErrorResult;
import com.normelix.HelloFinSurv.model.RetrofitCallBack;
import com.normelix.HelloFinSurv.util.Prefs;

import org.json.JSONObject;

class SOFTnCCallback implements RetrofitCallBack {
    final SOFTnCFragment fragment;

    SOFTnCCallback(SOFTnCFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onExceptionThrow(Throwable t) {
        this.fragment.hideProgress();
        this.fragment.showError(t);
    }

    @Override
    public void onFailure(ErrorResult errorResult) {
        this.fragment.hideProgress();
        this.fragment.handleErrorResult(errorResult);
    }

    @Override
    public void onSuccess(Object o) {
        // The success payload must be a JSONObject. Progress is not hidden here, so it stays
        // visible while the second request runs.
        JSONObject data = (JSONObject) o;
        // A new Prefs is built from the fragment's context; it supplies the id and is also handed
        // to SofUploadCallback.
        Prefs prefs = new Prefs(fragment.getContext());
        RemitApiRequests.postSofSelfDeclaration(fragment.selfDeclarationRequest, prefs.getHgId(),
                new SofUploadCallback(this.fragment, prefs));
    }
}
