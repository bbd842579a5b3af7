/*
 * Handles the rate and limit response that RateLoader requested for the bill payment fragment. It
 * first dismisses the loader's progress dialog. On success it copies the fee, the limits, the
 * offer, the rounding rules and the flexi-rate details into the fragment's fields and widgets, and
 * it starts calculateTransaction if the loader has a location. On error it shows a dialog with the
 * server's code and detail, or it shows a toast and returns to the home page. Results that are
 * neither Success nor Error only dismiss the dialog.
 */
package com.normelix.HelloFinSurv.billpayment;

import android.text.Html;
import android.view.View;
import android.widget.Toast;

import androidx.fragment.app.Fragment;

import com.normelix.HelloFinSurv.R;
import com.normelix.HelloFinSurv.network.ApiResult;
import com.normelix.HelloFinSurv.network.response.FxServiceResponse;
import com.normelix.HelloFinSurv.network.response.error.ApiErrors.JsonSyntaxException;
import com.normelix.HelloFinSurv.network.response.error.ApiErrors.UnHandledException;
import com.normelix.HelloFinSurv.repository.RemitRepo;
import com.normelix.HelloFinSurv.util.Logger;
import com.normelix.HelloFinSurv.util.Navigate;


class PaymentResultCallback implements RemitRepo.ResultCallback {
    /**
     * Despite its name, this field holds the RateLoader. The fragment itself is reached through
     * its fragment field.
     */
    final BillPaymentTransactionFragment.RateLoader fragment;

    PaymentResultCallback(BillPaymentTransactionFragment.RateLoader loader) {
        this.fragment = loader;
    }

    @Override
    public void onResult(ApiResult<?> result) {
        BillPaymentTransactionFragment.RateLoader loader = fragment;
        // The dialog is dismissed before the result type is checked, so it closes on success and
        // on failure.
        if (loader.fragment.progressDialog.isShowing()) {
            loader.fragment.progressDialog.dismiss();
        }
        if (result instanceof ApiResult.Success) {
            FxServiceResponse apiResponse = (FxServiceResponse) ((ApiResult.Success) result).getData();

            // A null customer balance is stored as a fee of 0.0, which later shows as "-R 0.00".
            if (apiResponse.getCustomerBalance() != null)
                loader.fragment.serviceFee = apiResponse.getCustomerBalance();
            else
                loader.fragment.serviceFee = 0.0;

            // Commas are stripped first, so "1,500.00" becomes 1500.0. A missing or non-numeric
            // field throws uncaught. Note that dailyLimit comes from getMaximumAmount.
            loader.fragment.minLimit = Double.valueOf(apiResponse.getMinTransactionAmount().replace(",", ""));
            loader.fragment.foreignMinimumAmount = Double.valueOf(apiResponse.getForeignMinimumAmount().replace(",", ""));
            loader.fragment.dailyLimit = Double.valueOf(apiResponse.getMaximumAmount().replace(",", ""));
            loader.fragment.remainingDailyLimit = Double.valueOf(apiResponse.getMaximumLocalAmount().replace(",", ""));
            // The token id from the response detail is stored as the purpose code.
            loader.fragment.purposeCode = apiResponse.getResponseDetail().getTokenIdval();
            loader.fragment.amountSummaryText.setText((loader.fragment.currencyCode + " 0"));
            // A null flexi-rate flag counts as false. The flag decides whether the inline
            // flexi-rate message is filled or hidden.
            loader.fragment.inlineErrorVisible = apiResponse.getResponseDetail().getFlexiRateFlag() == null ? false : apiResponse.getResponseDetail().getFlexiRateFlag();

            if (loader.fragment.inlineErrorVisible) {
                // A null flexi amount becomes 0, which is formatted as "0.00".
                loader.fragment.amountValue = apiResponse.getResponseDetail().getFlexiRateAmount() == null ? 0 : apiResponse.getResponseDetail().getFlexiRateAmount();

                String percentage = "";
                if (apiResponse.getResponseDetail().getFlexiRateCapAmount() != null) {
                    percentage = "" + apiResponse.getResponseDetail().getFlexiRateCapAmount();
                }

                // With a cap of 5 and an amount of 12.5, the arguments are "5% " and "12.50". With
                // no cap, the first argument is just "% ".
                String message = loader.fragment.getString(R.string.main_inline_error_text, percentage + "% ", String.format("%.2f", loader.fragment.amountValue));
                loader.fragment.inlineErrorText.setText(Html.fromHtml(message));
                loader.fragment.updateAmountSummary(null);
            } else {
                loader.fragment.inlineErrorText.setVisibility(View.GONE);
            }

            // Concatenating with "" turns a null offer id into the text "null".
            loader.fragment.offerId = "" + apiResponse.getResponseDetail().getOfferId();
            // the parsed value is not kept
            Double.parseDouble(apiResponse.getMinTransactionAmount().replace(",", ""));
            // A null rounding value becomes 0. A positive value disables the ZAR input and the
            // calculate button and greys out the ZAR label, so only the foreign amount can be
            // entered.
            loader.fragment.roundingFactor = apiResponse.getResponseDetail().getRoudingOffDigitForeignCurrency() == null ? 0 : apiResponse.getResponseDetail().getRoudingOffDigitForeignCurrency();
            // The back button is only ever enabled here, never disabled.
            if (loader.fragment.remainingDailyLimit > 0.0) {
                loader.fragment.backButton.setEnabled(true);
            }
            if (loader.fragment.roundingFactor > 0) {
                loader.fragment.zarAmountInput.setEnabled(false);
                loader.fragment.calculateButton.setEnabled(false);
                loader.fragment.zarLabel.setText(Html.fromHtml("<font color=#D3D3D3><b> ZAR</b><font>"));
            }
            Fragment fragment = loader.fragment;
            // The session timer is reset only when the host is BillPaymentsActivity.
            if (fragment.getActivity() instanceof BillPaymentsActivity) {
                ((BillPaymentsActivity) fragment.getActivity()).resetSessionTimer();
            }
            if (loader.fragment.serviceFee > 0) {
                try {
                    // The fee is turned into text, parsed by numberFormat, and then formatted by
                    // it again. If the parse fails, the error is logged and the balance text stays
                    // as it was.
                    loader.fragment.remitBalanceText.setText(Html.fromHtml("<font color=#da2343><b>" + "-R " + loader.fragment.numberFormat.format(loader.fragment.numberFormat.parse(loader.fragment.serviceFee.toString())) + "</b></font>"));
                } catch (Exception e) {
                    Logger.e("error", e.getMessage());
                }
            } else {
                loader.fragment.remitBalanceText.setText(Html.fromHtml("<font color=#da2343><b> -R 0.00" + "</b></font>"));
            }
            // The transaction is calculated right away only when the loader has a location.
            if (loader.hasLocation) {
                loader.fragment.calculateTransaction();
            }
        } else if (result instanceof ApiResult.Error) {
            ApiResult.Error error = (ApiResult.Error) result;
            // UnHandledException shows a dialog with the parsed code and detail.
            // JsonSyntaxException shows a general-error toast, and any other error shows a
            // "temporarily down" toast. Both toast cases then go to the home page.
            if (error.getException() instanceof UnHandledException) {
                int code = error.getParsedErrorBody().getResolvedCode();
                String message = error.getParsedErrorBody().getResolvedDetail();
                loader.fragment.showErrorDialog(code, message);
            } else if (error.getException() instanceof JsonSyntaxException) {
                Toast.makeText(loader.fragment.getActivity().getApplicationContext(), loader.fragment.getResources().getString(R.string.error_message_general), Toast.LENGTH_LONG).show();
                BillPaymentsActivity activity = (BillPaymentsActivity) loader.fragment.getActivity();
                Navigate.toHomePageActivity(activity);
            } else {
                Toast.makeText(loader.fragment.getActivity().getApplicationContext(), loader.fragment.getResources().getString(R.string.temporarily_down_please_try_again_later), Toast.LENGTH_LONG).show();
                BillPaymentsActivity activity1 = (BillPaymentsActivity) loader.fragment.getActivity();
                Navigate.toHomePageActivity(activity1);
            }
        }
    }
}
