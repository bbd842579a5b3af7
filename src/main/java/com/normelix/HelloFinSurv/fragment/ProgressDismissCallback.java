/*
 * Callback for an SOF fragment request that closes the given progress dialog on each outcome. A
 * thrown exception then goes to showNetworkError, a failed reply to handleApiError, and a success
 * to the fragment's submitListener.onCancel.
 */
package com.normelix.HelloFinSurv.fragment;

import android.app.ProgressDialog;

import com.normelix.HelloFinSurv.model.ErrorResult;
import com.normelix.HelloFinSurv.model.RetrofitCallBack;

import org.json.JSONObject;

class ProgressDismissCallback implements RetrofitCallBack {
    final SOFFragment fragment;
    final ProgressDialog dialog;

    ProgressDismissCallback(SOFFragment sofFragment, ProgressDialog dialog) {
        this.fragment = sofFragment;
        this.dialog = dialog;
    }

    @Override
    public void onExceptionThrow(Throwable t) {
        dialog.dismiss();
        fragment.showNetworkError(t);
    }

    @Override
    public void onFailure(ErrorResult errorResult) {
        dialog.dismiss();
        fragment.handleApiError(errorResult);
    }

    @Override
    public void onSuccess(Object o) {
        // The success payload must be a JSONObject; the cast runs before the dismiss, so a
        // different type throws while the dialog is still open.
        JSONObject object = (JSONObject) o;
        dialog.dismiss();
        fragment.submitListener.onCancel();
    }
}
