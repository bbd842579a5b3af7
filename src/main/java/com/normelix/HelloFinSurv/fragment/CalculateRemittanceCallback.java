/*
 * Handles the server reply to a remittance calculation for the add-remittance fragment, writing
 * straight into that fragment's rateButton, requestCode and progressDialog. A reply is routed by
 * its status string: one code opens an error dialog, a success code shows the figures and locks
 * the rate button, and anything else re-enables the button with a toast. Network failures
 * re-enable the button and pick a dialog by exception type. Every path ends with the progress
 * dialog dismissed.
 */
package com.normelix.HelloFinSurv.fragment;

import android.widget.Toast;

import androidx.core.content.ContextCompat;

import com.normelix.HelloFinSurv.R;
import com.normelix.HelloFinSurv.dialog.MessageDialog;
import com.normelix.HelloFinSurv.model.CalculateTransactionResponse;
import com.normelix.HelloFinSurv.util.Logger;

import java.net.UnknownHostException;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

class CalculateRemittanceCallback implements Callback<CalculateTransactionResponse> {
    final AddRemittancePerCountryFragment fragment;

    CalculateRemittanceCallback(AddRemittancePerCountryFragment addRemittancePerCountryFragment) {
        this.fragment = addRemittancePerCountryFragment;
    }

    @Override
    public void onResponse(Call<CalculateTransactionResponse> call, Response<CalculateTransactionResponse> response) {
        // One test covers both an unusable reply and a detached or finishing screen. The toast is
        // shown only if the screen is still usable, but the button is re-enabled either way so the
        // user can retry.
        if (!response.isSuccessful() || response.body() == null || response.body().getStatus() == null || this.fragment.getActivity() == null || this.fragment.getActivity().isFinishing() || !this.fragment.isAdded()) {
            if (this.fragment.getActivity() != null && !this.fragment.getActivity().isFinishing() && this.fragment.isAdded()) {
                Toast.makeText(this.fragment.getActivity().getApplicationContext(), this.fragment.getString(R.string.something_went_wrong), Toast.LENGTH_LONG).show();
            }
            this.fragment.rateButton.setEnabled(true);
            this.fragment.rateButton.setTextColor(ContextCompat.getColor(this.fragment.rateButton.getContext(), R.color.white_background_two_d));
        } else if (response.body().getStatus().equalsIgnoreCase("5247")) {
            // Status text 5247 is matched case-insensitively. requestCode is set on the fragment
            // before it is passed to showErrorDialog, so it stays set afterwards.
            this.fragment.requestCode = 5247;
            AddRemittancePerCountryFragment addRemittancePerCountryFragment = this.fragment;
            addRemittancePerCountryFragment.showErrorDialog(addRemittancePerCountryFragment.requestCode, this.fragment.getResources().getString(R.string.error_no_exchange));
        } else if (response.body().getStatus().equalsIgnoreCase("200")) {
            AddRemittancePerCountryFragment.showCalculation(this.fragment, response.body().getData());
            Logger.d("TERERE", "" + response.body().getData().getCalculatedRandAmount());
            // After a successful calculation the button is disabled and greyed until something
            // re-enables it, such as the min and max shortcuts.
            this.fragment.rateButton.setEnabled(false);
            this.fragment.rateButton.setTextColor(ContextCompat.getColor(this.fragment.getContext(), R.color.grey_text_2));
        } else {
            // Reaching this branch means the first test passed, so the activity is present and the
            // fragment attached.
            Toast.makeText(this.fragment.getActivity().getApplicationContext(), this.fragment.getString(R.string.something_went_wrong), Toast.LENGTH_LONG).show();
            this.fragment.rateButton.setEnabled(true);
            this.fragment.rateButton.setTextColor(ContextCompat.getColor(this.fragment.getContext(), R.color.white_background_two_d));
        }
        // Runs after every branch above.
        this.fragment.progressDialog.dismiss();
    }

    @Override
    public void onFailure(Call<CalculateTransactionResponse> call, Throwable th) {
        Logger.d("asfdas", "Asf");
        this.fragment.progressDialog.dismiss();
        this.fragment.rateButton.setEnabled(true);
        this.fragment.rateButton.setTextColor(ContextCompat.getColor(this.fragment.rateButton.getContext(), R.color.white_background_two_d));
        // Dismissal and button reset happen before this check, so they run even when the fragment
        // has been detached. Only the dialogs are skipped.
        if (!this.fragment.isAdded()) {
            return;
        }
        if (th instanceof UnknownHostException) {
            AddRemittancePerCountryFragment addRemittancePerCountryFragment = this.fragment;
            String string = addRemittancePerCountryFragment.getResources().getString(R.string.error_no_internet);
            new MessageDialog(addRemittancePerCountryFragment.getActivity(), new AddRemittanceIdleDialogListener(addRemittancePerCountryFragment), new AddRemittanceEmptyDialogListener(addRemittancePerCountryFragment), "", string, addRemittancePerCountryFragment.getString(R.string.ok), "", false).show();
            return;
        }
        AddRemittancePerCountryFragment addRemittancePerCountryFragment3 = this.fragment;
        addRemittancePerCountryFragment3.showErrorDialog(9999, addRemittancePerCountryFragment3.getResources().getString(R.string.something_went_wrong));
    }
}
