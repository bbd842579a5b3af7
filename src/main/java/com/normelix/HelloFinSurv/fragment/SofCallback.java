/*
 * Handles the document-types response for the SOF fragment. On an exception or API failure it
 * hides progress and shows the error. On success it looks for the source-of-funds type, stores its
 * id and starts loading its subtypes, leaving progress showing for that next call.
 */
package com.normelix.HelloFinSurv.fragment;

import com.normelix.HelloFinSurv.model.ErrorResult;
import com.normelix.HelloFinSurv.model.HelloDocType;
import com.normelix.HelloFinSurv.model.RetrofitCallBack;

import java.util.List;

class SofCallback implements RetrofitCallBack {
    SofCallback(SOFFragment outer) {
        this.outer = outer;
    }

    public void onExceptionThrow(Throwable e) {
        outer.hideProgress();
        outer.showNetworkError(e);
    }

    public void onFailure(ErrorResult fail) {
        outer.hideProgress();
        outer.handleApiError(fail);
    }

    @SuppressWarnings("unchecked")
    public void onSuccess(Object data) {
        // The match ignores case, and only the first match is used. If nothing matches, no
        // subtypes load, and progress is hidden.
        for (HelloDocType type : (List<HelloDocType>) data) {
            if (type.getDescription().equalsIgnoreCase("Source of Funds")) {
                outer.docSubTypeId = (type.getId());
                // The return skips the hideProgress below, so the subtype load takes over the
                // progress indicator.
                SOFFragment.loadDocSubTypes(outer, type.getId());
                return;
            }
        }
        outer.hideProgress();
    }

    final SOFFragment outer;
}
