/*
 * Handles the repository result that carries a CallMeResponse. It first dismisses the fragment's
 * progress dialog. A success result then shows a message dialog whose text depends on the response
 * detail, and a failure shows a long error toast. Cancellation errors, and results that arrive
 * after the fragment or its activity is gone, produce no UI.
 */
package com.normelix.HelloFinSurv.fragment;

import android.widget.Toast;

import com.normelix.HelloFinSurv.R;
import com.normelix.HelloFinSurv.network.ApiResult;
import com.normelix.HelloFinSurv.network.response.CallMeResponse;
import com.normelix.HelloFinSurv.network.response.error.ApiErrors;
import com.normelix.HelloFinSurv.repository.RemitRepo;

class InfoResultCallback implements RemitRepo.RemitResultCallback {
  private final InfoFragment.Placeholder infoHandler;

  InfoResultCallback(InfoFragment.Placeholder infoHandler) {
    this.infoHandler = infoHandler;
  }

  @Override
  public void onResult(ApiResult<?> result) {
    InfoFragment.Placeholder placeholder = infoHandler;
    // The dialog is dismissed before any other check, so it closes even when the result is then
    // ignored.
    if (placeholder.infoFragment.progressDialog.isShowing()) {
      placeholder.infoFragment.progressDialog.dismiss();
    }
    if (result instanceof ApiResult.Success) {
      // A success that arrives after the fragment is detached is dropped, since getString needs an
      // attached fragment.
      if (!placeholder.infoFragment.isAdded()) {
        return;
      }
      CallMeResponse resp = (CallMeResponse) ((ApiResult.Success) result).getData();
      // Only a detail of "TRUE", in any letter case, shows the success text. Any other value shows
      // the error text.
      if (resp.getResponseDetail().equalsIgnoreCase("TRUE")) {
        InfoFragment fragment = placeholder.infoFragment;
        InfoFragment.showMessageDialog(fragment, fragment.getString(R.string.call_me_success));
      } else {
        InfoFragment fragment = placeholder.infoFragment;
        InfoFragment.showMessageDialog(fragment, fragment.getString(R.string.call_me_error));
      }
    } else if ((result instanceof ApiResult.Error)
            && !(((ApiResult.Error) result).getException() instanceof ApiErrors.CoRoutineCancelException)) {
      // The toast needs a live activity for its application context.
      if (placeholder.infoFragment.getActivity() == null || placeholder.infoFragment.getActivity().isFinishing()) {
        return;
      }
      Toast errorToast = Toast.makeText(placeholder.infoFragment.getActivity().getApplicationContext(), null, Toast.LENGTH_LONG);
      errorToast.setText(placeholder.infoFragment.getResources().getString(R.string.something_went_wrong_please_try_again_later));
      errorToast.show();
    }
  }
}
