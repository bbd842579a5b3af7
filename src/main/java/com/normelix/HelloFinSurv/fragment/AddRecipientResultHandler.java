/*
 * Handles the server's reply to adding a recipient, reading and writing all its state on the
 * fragment reached through the RemitSubmitter holder. It first closes any visible progress dialog
 * and then branches on the result type. A Success whose response code parses to 200 stores the
 * returned beneficiary id, sends two analytics events and opens a confirmation dialog. Any other
 * code sends a failure event and shows the server error. An Error result does the same only for
 * UnHandledException; any other exception shows a connectivity toast and a log line instead.
 */
package com.normelix.HelloFinSurv.fragment;

import com.normelix.HelloFinSurv.CustomerApplication;
import com.normelix.HelloFinSurv.R;
import com.normelix.HelloFinSurv.analytics.AnalyticsManager;
import com.normelix.HelloFinSurv.dialog.ConfirmDialog;
import com.normelix.HelloFinSurv.network.ApiResult;
import com.normelix.HelloFinSurv.network.response.AddBeneficiaryResponse;
import com.normelix.HelloFinSurv.network.response.error.ApiErrors;
import com.normelix.HelloFinSurv.repository.RemitRepo;
import com.normelix.HelloFinSurv.util.Logger;

import java.util.HashMap;

class AddRecipientResultHandler implements RemitRepo.RemitResultCallback {
    final AddRecipientFragment.RemitSubmitter holder;

    AddRecipientResultHandler(AddRecipientFragment.RemitSubmitter submitter) {
        holder = submitter;
    }

    @Override
    public void onResult(ApiResult<?> apiResult) {
        // The null and isShowing guard leaves a dialog that was never created, or is already
        // closed, untouched.
        if (holder.fragment.progressDialog != null && holder.fragment.progressDialog.isShowing()) {
            holder.fragment.progressDialog.dismiss();
        }

        if (apiResult instanceof ApiResult.Success) {
            AddBeneficiaryResponse response = (AddBeneficiaryResponse) ((ApiResult.Success) apiResult).getData();

            // The response code arrives as a string, and Integer.parseInt throws
            // NumberFormatException when it is null or not numeric, so this path depends on a
            // numeric code.
            int code = Integer.parseInt(response.getResponseCode());
            String msg = response.getResponseDetail();

            if (code == 200) {
                // The beneficiary id is kept in pendingMessage, and the success event below reads
                // it back as parameter "1".
                holder.fragment.pendingMessage = response.getBeneficiaryId();
                HashMap<String, Object> eventParams = new HashMap<>();
                // The name is first name, one space, then surname, so "Ana" and "Lee" give "Ana
                // Lee".
                eventParams.put("Name", holder.fragment.remitRequest.getFirstName() + " " + holder.fragment.remitRequest.getSurname());
                eventParams.put("Country", holder.fragment.selectedState);
                eventParams.put("relationshipName", holder.fragment.selectedBranchName);
                AnalyticsManager.getInstance().trackEvent("RECIPIENT_ADDED", eventParams);

                final String msg1 = holder.fragment.pendingMessage;

                HashMap<String, String> param_success = new HashMap<>();
                param_success.put("1", holder.fragment.pendingMessage);
                CustomerApplication.getInstance().trackEventWithParams("Recipient Successfully Added", "Add Recipient", "Add Recipient Success - " + holder.fragment.prefs.getHgId(), param_success);

                // Both dialog listeners receive the fragment, so what happens after the dialog
                // closes is decided in those listeners.
                AddRecipientConfirmListener listener = new AddRecipientConfirmListener(holder.fragment);
                AddRecipientCancelListener cancelListener2 = new AddRecipientCancelListener(holder.fragment);

                new ConfirmDialog(holder.fragment.getActivity(), listener, cancelListener2, holder.fragment.getResources().getString(R.string.registration_title), "", holder.fragment.getString(R.string.ok), "", false).show();

            } else {
                HashMap<String, String> param_fail = new HashMap<>();
                // Asterisks in the server detail become line breaks, so "Invalid*Try again" shows
                // on two lines; the same converted text goes to analytics and to the error
                // display.
                String msgcorrectedcase = msg.replace('*', '\n');

                // Code 9999 differs from other failure codes only in the event name; both put the
                // message under key "3" and both show the server error.
                if (code == 9999) {
                    param_fail.put("3", msgcorrectedcase);
                    CustomerApplication.getInstance().trackEventWithParams("Recipient Adding Failed Duplicate Recipient", "Add Recipient", "Add Recipient Failed - " + holder.fragment.prefs.getHgId(), param_fail);
                } else {
                    param_fail.put("3", msgcorrectedcase);
                    CustomerApplication.getInstance().trackEventWithParams("Recipient Adding Failed", "Add Recipient", "Add Recipient Failed - " + holder.fragment.prefs.getHgId(), param_fail);
                }
                AddRecipientFragment.showServerError(holder.fragment, code, msgcorrectedcase);
            }
        } else if (apiResult instanceof ApiResult.Error) {
            if (!AddRecipientFragment.isActivityGone(holder.fragment)) {
                holder.fragment.progressDialog.dismiss();
            }
            ApiResult.Error error = (ApiResult.Error) apiResult;

            HashMap<String, String> param_fail = new HashMap<>();
            // Only UnHandledException carries a server code. When its parsed body is null, the
            // code stays 0 and the message stays empty, and showServerError is still called with
            // those values.
            if (error.getException() instanceof ApiErrors.UnHandledException) {
                int errorCode = 0;
                String errorMessage = "";
                if (error.getParsedErrorBody() != null) {
                    errorCode = error.getParsedErrorBody().getResolvedCode();
                    errorMessage = error.getParsedErrorBody().getResolvedDetail();
                }

                if (errorCode == 9999) {
                    param_fail.put("3", errorMessage);
                    CustomerApplication.getInstance().trackEventWithParams("Recipient Adding Failed Duplicate Recipient", "Add Recipient", "Add Recipient Failed - " + holder.fragment.prefs.getHgId(), param_fail);
                } else {
                    param_fail.put("3", errorMessage);
                    CustomerApplication.getInstance().trackEventWithParams("Recipient Adding Failed", "Add Recipient", "Add Recipient Failed - " + holder.fragment.prefs.getHgId(), param_fail);
                }
                AddRecipientFragment.showServerError(holder.fragment, errorCode, errorMessage);
            } else {
                // Any other exception gets a toast with no server message and no analytics event.
                holder.fragment.showResourceToast(R.string.connectivity_issue);
                if (!AddRecipientFragment.isActivityGone(holder.fragment)) {
                    holder.fragment.progressDialog.dismiss();
                }
                Logger.d(AddRecipientFragment.RemitSubmitter.class.getSimpleName() + " ServiceHandler", "Couldn't get any data from the url");
            }
        }
    }
}
