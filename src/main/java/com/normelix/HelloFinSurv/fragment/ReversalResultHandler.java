/*
 * Applies the result of a receipt-email request for the reversal fragment reached through an
 * EmailSubmitter. A Success carries a SendEmailResponse whose detail text decides between a
 * success dialog naming the request email and a try-later dialog. An Error is turned into a
 * message dialog or a toast depending on the exception type. The progress dialog is dismissed in
 * both branches, and the fragment's static toast is reused.
 */
package com.normelix.HelloFinSurv.fragment;

import com.normelix.HelloFinSurv.R;
import com.normelix.HelloFinSurv.dialog.MessageDialog;
import com.normelix.HelloFinSurv.network.ApiResult;
import com.normelix.HelloFinSurv.network.response.SendEmailResponse;
import com.normelix.HelloFinSurv.network.response.error.ApiErrors;
import com.normelix.HelloFinSurv.repository.RemitRepo;
import com.normelix.HelloFinSurv.util.ErrorCodes;
import com.normelix.HelloFinSurv.util.Logger;

class ReversalResultHandler implements RemitRepo.RemitResultCallback {
    final ReceiptActivityReversalFragment.EmailSubmitter holder;

    ReversalResultHandler(ReceiptActivityReversalFragment.EmailSubmitter emailSubmitter) {
        this.holder = emailSubmitter;
    }

    @Override
    public void onResult(ApiResult<?> apiResult) {
        ReceiptActivityReversalFragment.EmailSubmitter emailSubmitter = this.holder;
        // Only Success and Error results are handled; other kinds change nothing.
        if (apiResult instanceof ApiResult.Success) {
            emailSubmitter.fragment.progressDialog.dismiss();
            SendEmailResponse response = (SendEmailResponse) ((ApiResult.Success) apiResult).getData();
            if (response != null) {
                // Only the text "TRUE", in any case, counts as sent; any other detail shows the
                // try-later dialog.
                if (response.getResponseDetail().equalsIgnoreCase("TRUE")) {
                    ReceiptActivityReversalFragment receiptActivityReversalFragment = emailSubmitter.fragment;
                    receiptActivityReversalFragment.showEmailDialog(receiptActivityReversalFragment, receiptActivityReversalFragment.getString(R.string.email_success, new Object[]{emailSubmitter.fragment.request.getEmail()}));
                    return;
                }
                ReceiptActivityReversalFragment receiptActivityReversalFragment2 = emailSubmitter.fragment;
                receiptActivityReversalFragment2.showEmailDialog(receiptActivityReversalFragment2, receiptActivityReversalFragment2.getString(R.string.error_server_shortly));
                return;
            }
            // A Success with no data falls back to a toast and a log line.
            ReceiptActivityReversalFragment.toast.setText(emailSubmitter.fragment.getResources().getString(R.string.something_went_wrong));
            ReceiptActivityReversalFragment.toast.show();
            Logger.d(ReceiptActivityReversalFragment.EmailSubmitter.class.getName() + " ServiceHandler", "Couldn't get any data from the url");
        } else if (apiResult instanceof ApiResult.Error) {
            emailSubmitter.fragment.progressDialog.dismiss();
            ApiResult.Error error = (ApiResult.Error) apiResult;
            // For UnHandledException the parsed error body supplies a code and a detail message.
            if (error.getException() instanceof ApiErrors.UnHandledException) {
                int errorCode = error.getParsedErrorBody().getResolvedCode();
                String message = error.getParsedErrorBody().getResolvedDetail();
                ReceiptActivityReversalFragment fragment = emailSubmitter.fragment;
                // Code 5247 uses the local no-exchange string, 9999 and -9998 show the server's
                // detail text as is, and every other code is looked up through ErrorCodes.
                String message2 = errorCode == 5247 ? fragment.getResources().getString(R.string.error_no_exchange) : errorCode == 9999 || errorCode == -9998 ? message : ErrorCodes.getErrorMessage(errorCode, fragment.getActivity());
                ReceiptActivityReversalFragment fragment2 = emailSubmitter.fragment;
                // Both listeners do nothing, so the dialog just closes.
                new MessageDialog(fragment2.getActivity(), new ReversalEmailErrorOkListener(fragment2), new ReversalEmailErrorCancelListener(fragment2), "", message2, fragment2.getString(R.string.ok), "", false).show();
                return;
            }
            // Errors of any other exception type get the generic fetching-data toast and a log
            // line.
            ReceiptActivityReversalFragment.toast.setText(emailSubmitter.fragment.getResources().getString(R.string.error_fetching_data));
            ReceiptActivityReversalFragment.toast.show();
            emailSubmitter.fragment.progressDialog.dismiss();
            Logger.d(ReceiptActivityReversalFragment.EmailSubmitter.class.getName() + " ServiceHandler", "Couldn't get any data from the url");
        }
    }
}
