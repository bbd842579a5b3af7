/*
 * Handles the outcome of uploading source-of-funds documents for the terms fragment. An exception
 * or failure hides the progress and hands the error to the fragment. Success records the upload in
 * Prefs and shows a full-screen, non-cancellable success dialog with a green-tinted image. That
 * dialog's button is wired to SofDialogClickListener, which finishes the acceptance.
 */
package com.normelix.HelloFinSurv.fragment;

import android.app.Dialog;
import android.graphics.Color;
import android.widget.Button;
import android.widget.ImageView;

import com.normelix.HelloFinSurv.R;
import com.normelix.HelloFinSurv.model.ErrorResult;
import com.normelix.HelloFinSurv.model.RetrofitCallBack;
import com.normelix.HelloFinSurv.util.Prefs;

import org.json.JSONObject;

class SofUploadCallback implements RetrofitCallBack {
    final SOFTnCFragment fragment;
    final Prefs prefs;
    SofUploadCallback(SOFTnCFragment f, Prefs p) {
        this.fragment = f;
        this.prefs = p;
    }

    @Override
    public void onExceptionThrow(Throwable error) {
        fragment.hideProgress();
        fragment.showError(error);

    }

    @Override
    public void onFailure(ErrorResult response) {
        fragment.hideProgress();
        fragment.handleErrorResult(response);
    }

    @Override
    public void onSuccess(Object response) {
        JSONObject jsonObject = (JSONObject) response;
        // The flag is saved before the dialog appears, so it stays set even if the next button is
        // never pressed.
        prefs.setSofDocsUploaded(true);
        Dialog d = new Dialog(fragment.getActivity(), android.R.style.Theme_Light_NoTitleBar_Fullscreen);
        // The dialog is not cancellable, so the next button is the only way out, and that button
        // triggers onTncAccepted.
        d.setCancelable(false);
        d.setContentView(R.layout.layout_success_dialog);
        Button nextButton = d.findViewById(R.id.btn_btm);
        ImageView imageView = d.findViewById(R.id.imv_company);
        imageView.setColorFilter(Color.parseColor("#54D923"));
        nextButton.setOnClickListener(new SofDialogClickListener(this));
        d.show();
        // The progress is hidden only after the dialog is shown, so the success dialog covers the
        // screen.
        fragment.hideProgress();
    }
}
