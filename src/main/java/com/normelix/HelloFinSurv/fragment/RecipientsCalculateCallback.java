/*
 * Handles the calculation reply on the recipients screen and, on success, fills the fragment's
 * display labels and amount fields before handing off to a new RemittanceHandler. A failed HTTP
 * call, a missing body or status, or status "1" counts as failure and shows a toast when the
 * activity is alive. The progress dialog is dismissed after every reply and every failure.
 */
package com.normelix.HelloFinSurv.fragment;

import android.widget.Toast;

import com.normelix.HelloFinSurv.R;
import com.normelix.HelloFinSurv.model.CalculateTransactionResponse;
import com.normelix.HelloFinSurv.util.Logger;
import com.normelix.HelloFinSurv.util.Util;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

class RecipientsCalculateCallback implements Callback<CalculateTransactionResponse> {
    final RecipientsPerCountryFragment fragment;

    RecipientsCalculateCallback(RecipientsPerCountryFragment recipientsPerCountryFragment) {
        this.fragment = recipientsPerCountryFragment;
    }

    @Override
    public void onResponse(Call<CalculateTransactionResponse> call, Response<CalculateTransactionResponse> response) {
        if (!response.isSuccessful() || response.body() == null || response.body().getStatus() == null || response.body().getStatus().equalsIgnoreCase("1")) {
            if (this.fragment.getActivity() != null && !this.fragment.getActivity().isFinishing()) {
                Toast.makeText(this.fragment.getActivity().getApplicationContext(), this.fragment.getString(R.string.something_went_wrong), Toast.LENGTH_LONG).show();
            }
        } else {
            CalculateTransactionResponse.Data data = response.body().getData();
            // The three labels are formatted with groupedDecimalFormat after Util.formatDouble.
            // rateLabel receives the charges including VAT and feeLabel the remit balance.
            this.fragment.rateLabelSecondary = this.fragment.groupedDecimalFormat.format(Util.formatDouble(data.getCalculatedRandAmount()));
            this.fragment.rateLabel = this.fragment.groupedDecimalFormat.format(Util.formatDouble(data.getTransactionChargesIncludingVat()));
            this.fragment.feeLabel = this.fragment.groupedDecimalFormat.format(Util.formatDouble(data.getRemitBalance()));
            // Commas are removed so Double.valueOf can read the grouped text; for example
            // "1,234.5" becomes "1234.5".
            String replace = this.fragment.groupedFormat.format(data.getOutstandingAmount()).replace(",", "");
            String replace2 = this.fragment.groupedFormat.format(data.getCalculatedRandAmount()).replace(",", "");
            // Rates below one are shown inverted: a rate of 0.05 gives 1/0.05 = 20, so " 1 CUR =
            // R20.000". A rate of 18.5 gives "R1 = CUR18.500", with no space after the code.
            if (data.getRate() < 1.0d) {
                this.fragment.exchangeRate = " 1 " + this.fragment.currencyCode + " = R" + String.format("%.3f", Double.valueOf(1.0d / data.getRate().doubleValue()));
            } else {
                this.fragment.exchangeRate = "R1 = " + this.fragment.currencyCode + String.format("%.3f", data.getRate());
            }
            // With a flexi amount present, the label is rebuilt by the same rule from the same
            // rate.
            if (data.getFlexiRateYouGetAmount() != null) {
                Double rate = data.getRate();
                if (rate.doubleValue() < 1.0d) {
                    this.fragment.exchangeRate = " 1 " + this.fragment.currencyCode + " = R" + String.format("%.3f", Double.valueOf(1.0d / rate.doubleValue()));
                } else {
                    this.fragment.exchangeRate = "R1 = " + this.fragment.currencyCode + String.format("%.3f", rate);
                }
            }
            this.fragment.receivedAmount = Double.valueOf(replace);
            this.fragment.amountValue = Double.valueOf(replace2);
            this.fragment.amount = data.getTotalAmountIncludingFees();
            if (data.getFlexiRateYouGetAmount() != null) {
                // intValue drops the fraction, so 99.9 becomes 99. Without a flexi amount,
                // amountInt keeps its earlier value.
                this.fragment.amountInt = data.getFlexiRateYouGetAmount().intValue();
            }
            // The handler is created with a null argument and submitted only after all the fields
            // above are set.
            RecipientsPerCountryFragment.RemittanceHandler.submitRemittance(this.fragment.new RemittanceHandler(null));
        }
        this.fragment.progressDialog.dismiss();
    }

    @Override
    public void onFailure(Call<CalculateTransactionResponse> call, Throwable th) {
        // A network failure dismisses the dialog and, with a live activity, shows a generic toast.
        Logger.d("asfdas", "Asf");
        this.fragment.progressDialog.dismiss();
        if (this.fragment.getActivity() != null && !this.fragment.getActivity().isFinishing()) {
            Toast.makeText(this.fragment.getActivity().getApplicationContext(), this.fragment.getString(R.string.something_went_wrong), Toast.LENGTH_LONG).show();
        }
    }
}
