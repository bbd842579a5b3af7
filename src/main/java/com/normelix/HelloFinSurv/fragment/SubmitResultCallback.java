package com.normelix.HelloFinSurv.fragment;

import com.normelix.HelloFinSurv.R;
import com.normelix.HelloFinSurv.dialog.MessageDialog;
import com.normelix.HelloFinSurv.network.ApiResult;
import com.normelix.HelloFinSurv.network.response.AddCredentialsResponse;
import com.normelix.HelloFinSurv.network.response.error.ApiErrors;
import com.normelix.HelloFinSurv.repository.RemitRepo;
import com.normelix.HelloFinSurv.util.Logger;

import java.util.HashMap;

class SubmitResultCallback implements RemitRepo.RemitResultCallback {

    final AddCredentialsFragment.Submission submission;

    SubmitResultCallback(AddCredentialsFragment.Submission submission) {
        this.submission = submission;
    }

    @Override
    public void onResult(ApiResult<?> result) {

        AddCredentialsFragment.Submission connection = submission;
        Boolean status = true;
        connection.fragment.pendingTasks.remove(connection);
        HashMap<String, String> spEvent = new HashMap<>();
        String msisdn = connection.fragment.prefs.getMsisdn();
        spEvent.put("msisdn",msisdn);

        if (connection.fragment.progressDialog.isShowing()) {
            connection.fragment.progressDialog.dismiss();
            if (connection.fragment.needsRetry) {
                connection.fragment.needsRetry = !connection.fragment.needsRetry;
                return;
            }
        }

        if (result instanceof ApiResult.Success) {
            AddCredentialsResponse addCredentialsResponse = (AddCredentialsResponse) ((ApiResult.Success<?>) result).getData();
            if (addCredentialsResponse != null) {
                connection.fragment.errorMessage = addCredentialsResponse.getResponseDetail();
                if (connection.fragment.errorMessage.equalsIgnoreCase("TRUE")) {
                    connection.fragment.succeeded = true;
                    connection.fragment.prefs.setAccessToken(addCredentialsResponse.getAccessToken());
                } else {
                    connection.fragment.succeeded = false;
                }
            } else {
                connection.fragment.needsRetry = status;
            }
        } else {
            if (result instanceof ApiResult.Error) {
                ApiResult.Error error = (ApiResult.Error) result;
                Object exception = error.getException();
                if (exception instanceof ApiErrors.UnHandledException) {
                    connection.fragment.errorMessage = error.getParsedErrorBody().getResolvedDetail();
                }
            }
            connection.fragment.needsRetry = status;
            Logger.e(connection.getClass().getSimpleName() + " ServiceHandler", "Couldn't get any data from the url");

        }

        if (connection.fragment.succeeded) {
            spEvent.put("HpId", connection.fragment.prefs.getCustomerId());
            // message dialog
            BackClickListener positiveListener = new BackClickListener(submission);
            AddCredentialsCancelListener negativeListener = new AddCredentialsCancelListener(submission);
            MessageDialog messageDialog = new MessageDialog(connection.fragment.getActivity(), positiveListener, negativeListener, "",
                    connection.fragment.getResources().getString(R.string.success_update_password), connection.fragment.getString(R.string.ok), "", false);
            messageDialog.show();
        } else if (!connection.fragment.succeeded) {
            // message dialog
            AddCredentialsConfirmListener positiveListener = new AddCredentialsConfirmListener(submission);
            AddCredentialsCloseListener negativeListener = new AddCredentialsCloseListener(submission);
            MessageDialog messageDialog = new MessageDialog(connection.fragment.getActivity(), positiveListener, negativeListener, "", connection.fragment.errorMessage,
                    connection.fragment.getString(R.string.ok), "", false);
            messageDialog.show();
        }
    }
}
