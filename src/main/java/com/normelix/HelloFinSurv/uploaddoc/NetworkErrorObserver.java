package com.normelix.HelloFinSurv.uploaddoc;

import androidx.lifecycle.Observer;

import com.normelix.HelloFinSurv.hellopaisa.DialogClassForHpError;
import com.normelix.HelloFinSurv.util.NetworkErrorType;

/**
 * A failed doc-type request hides the loader and shows the error dialog; its button hands the
 * error type to the fragment's onDialogAction (retry, login or finish).
 */
final class NetworkErrorObserver implements Observer<NetworkErrorType> {
    final UploadDocumentReasonFragment fragment;

    NetworkErrorObserver(UploadDocumentReasonFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onChanged(NetworkErrorType type) {
        fragment.showError();
        if (type != null && fragment.getActivity() != null && !fragment.getActivity().isFinishing()) {
            DialogClassForHpError errorDialog = DialogClassForHpError.newInstance(type, false);
            errorDialog.setListener(fragment);
            errorDialog.show(fragment.getActivity().getSupportFragmentManager(), "DialogClassForHpError");
        }
    }
}
