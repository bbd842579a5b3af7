/*
 * Routes a remittance result down one of three paths. An UnHandledException error becomes an error
 * dialog built from the parsed error body. Any other error becomes a long toast, shown only while
 * the fragment is attached. A non-error result goes to RemittanceHandler.onRemittanceResult.
 */
package com.normelix.HelloFinSurv.fragment;

import android.widget.Toast;

import com.google.gson.Gson;
import com.normelix.HelloFinSurv.network.ApiResult;
import com.normelix.HelloFinSurv.network.response.CheckRemittanceResponse;
import com.normelix.HelloFinSurv.network.response.error.ApiErrors;
import com.normelix.HelloFinSurv.repository.RemitRepo;

import java.util.HashMap;

// Handles the remittance result and dismisses the progress dialog
class RecipientsRemitResultCallback implements RemitRepo.RemitResultCallback {
    final RecipientsPerCountryFragment.RemittanceHandler recipientHolder;

    RecipientsRemitResultCallback(RecipientsPerCountryFragment.RemittanceHandler recipientHolder) {
        this.recipientHolder = recipientHolder;
    }

    @Override
    public void onResult(ApiResult<?> apiResult) {
        if (apiResult instanceof ApiResult.Error) {
            ApiResult.Error error = (ApiResult.Error) apiResult;
            RecipientsPerCountryFragment.RemittanceHandler holder = this.recipientHolder;
            // For UnHandledException errors, the code and detail are taken from the parsed error
            // body and passed to showErrorDialog.
            if (error.getException() instanceof ApiErrors.UnHandledException) {
                int code = error.getParsedErrorBody().getResolvedCode();
                String message = error.getParsedErrorBody().getResolvedDetail();
                if (code == -9998) {
                    String body = error.getErrorBody();
                    CheckRemittanceResponse response = new Gson().fromJson(body, CheckRemittanceResponse.class);
                    response.getResponseDetail();
                    String account = RecipientsPerCountryFragment.beneficiaryAccount;
                }
                // Asterisks in the server detail become line breaks, so "Limit reached*Try later"
                // is shown on two lines.
                String formattedMessage = message.replace('*', '\n');
                HashMap map = new HashMap<>();
                map.put("CustomerId", holder.fragment.prefs.getCustomerId());
                map.put("BeneficiaryId", RecipientsPerCountryFragment.beneficiaryId);
                holder.fragment.showErrorDialog(code, formattedMessage);
            } else if (holder.fragment.isAdded()) {
                Toast.makeText(holder.fragment.getActivity().getApplicationContext(),
                        holder.fragment.getResources().getString(2131951811), Toast.LENGTH_LONG).show();
            }
        } else {
            RecipientsPerCountryFragment.RemittanceHandler.onRemittanceResult(this.recipientHolder, apiResult);
        }
        // Dismissal runs after every branch, so the progress dialog closes whatever the outcome;
        // the isShowing check skips a dialog that is already closed.
        if (this.recipientHolder.progressDialog != null && this.recipientHolder.progressDialog.isShowing()) {
            this.recipientHolder.progressDialog.dismiss();
        }
    }

}
