/*
 * Applies the result of a rate request to the remittance form reached through the wrapped
 * RateRefreshTask. On success it copies the fee, the limits and the flexi-rate fields from the
 * FxServiceResponse into fields on the fragment, then updates labels and enables or disables
 * inputs. For a refresh-only task it then re-runs the fragment's calculation straight away. On
 * error it shows either a server error dialog or a toast, and it closes a DetailsActivity host.
 * Nothing happens if the fragment is detached or its activity is finishing.
 */
package com.normelix.HelloFinSurv.fragment;

import android.text.Html;
import android.view.View;
import android.widget.Toast;

import com.normelix.HelloFinSurv.R;
import com.normelix.HelloFinSurv.hellopaisa.DetailsActivity;
import com.normelix.HelloFinSurv.network.ApiResult;
import com.normelix.HelloFinSurv.network.response.error.ApiErrors;
import com.normelix.HelloFinSurv.network.response.FxServiceResponse;
import com.normelix.HelloFinSurv.repository.RemitRepo;
import com.normelix.HelloFinSurv.util.Logger;

class AddRemittanceQuoteResultListener implements RemitRepo.ResultCallback
{
    final AddRemittanceFragment.RateRefreshTask handler;

    AddRemittanceQuoteResultListener(AddRemittanceFragment.RateRefreshTask h) {
        this.handler = h;
    }

    @Override
    public void onResult(ApiResult<?> result) {
        // The response can arrive after the user has left the screen, and touching views or
        // resources on a detached fragment would fail, so the result is dropped.
        if (handler.fragment.getActivity() == null ||
                !handler.fragment.isAdded() || handler.fragment.getActivity().isFinishing()) {
            return;
        }

        // Dismissing only while the dialog is showing leaves alone a dialog that was already
        // closed elsewhere.
        if (handler.fragment.progressDialog.isShowing()) {
            handler.fragment.progressDialog.dismiss();
        }

        if (result instanceof ApiResult.Success) {
            FxServiceResponse fxServiceResponse = (FxServiceResponse) ((ApiResult.Success) result).getData();
            // A missing customer balance counts as a zero fee, and a zero fee later selects the
            // fixed "-R 0.00" label.
            if (fxServiceResponse.getCustomerBalance() != null) {
                handler.fragment.feeAmount = fxServiceResponse.getCustomerBalance();
            } else {
                handler.fragment.feeAmount = 0.0;
            }
            // The limits arrive as formatted strings with thousands separators, and removing the
            // commas lets Double.valueOf parse them; for example "1,250.50" becomes 1250.5.
            handler.fragment.minAmount = Double.valueOf(fxServiceResponse.getMinTransactionAmount().replace(",", ""));
            handler.fragment.foreignMinimumAmount = Double.valueOf(fxServiceResponse.getForeignMinimumAmount().replace(",", ""));
            handler.fragment.maxRemitAmount = Double.valueOf(fxServiceResponse.getMaximumAmount().replace(",", ""));
            handler.fragment.maximumLocalAmount = Double.valueOf(fxServiceResponse.getMaximumLocalAmount().replace(",", ""));
            handler.fragment.purposeCode = fxServiceResponse.getResponseDetail().getTokenIdval();
            // Resets the amount label to the currency code followed by " 0".
            handler.fragment.amountLabelText.setText(handler.fragment.currencyCode + " 0");
            // A null flexi-rate flag counts as false, which takes the branch that hides the hint.
            handler.fragment.isFromFxRates = (fxServiceResponse.getResponseDetail().getFlexiRateFlag() == null ? false : fxServiceResponse.getResponseDetail().getFlexiRateFlag());
            if (handler.fragment.isFromFxRates) {
                // A null flexi amount becomes 0.0. The hint combines the cap, followed by "% ",
                // with the amount to two decimals. For example, cap 5 and amount 12.5 give "5% "
                // and "12.50", while a null cap leaves just "% ".
                handler.fragment.exchangeAmount = (fxServiceResponse.getResponseDetail().getFlexiRateAmount() == null ? 0.0 : fxServiceResponse.getResponseDetail().getFlexiRateAmount());
                String reason = "";
                if (fxServiceResponse.getResponseDetail().getFlexiRateCapAmount() != null) {
                    reason += fxServiceResponse.getResponseDetail().getFlexiRateCapAmount();
                }
                String exchangeHintText = handler.fragment.getString(R.string.exchange_hint_text, reason + "% ", String.format("%.2f", handler.fragment.exchangeAmount));
                handler.fragment.permissionHintText.setText(Html.fromHtml(exchangeHintText));
                handler.fragment.updateRateVisibility(null);
            } else {
                handler.fragment.permissionHintText.setVisibility(View.GONE);
            }
            // Prefixing with an empty string stores the offer id in its string form.
            handler.fragment.offerId = "" + fxServiceResponse.getResponseDetail().getOfferId();
            // Parsed only to fail early on a malformed minimum amount
            Double.parseDouble(fxServiceResponse.getMinTransactionAmount().replace(",", ""));
            // A null rounding digit counts as 0. Any positive value disables the rand input and
            // the calculate button and greys out the ZAR label.
            handler.fragment.offerLimitFlag = (fxServiceResponse.getResponseDetail().getRoudingOffDigitForeignCurrency() == null ?
                    0 : fxServiceResponse.getResponseDetail().getRoudingOffDigitForeignCurrency());
            // This only ever enables the cancel button, so when the maximum local amount is zero
            // or below, the button keeps whatever state it had.
            if (handler.fragment.maximumLocalAmount > 0) {
                handler.fragment.cancelButton.setEnabled(true);
            }
            if (handler.fragment.offerLimitFlag > 0) {
                handler.fragment.randAmountInput.setEnabled(false);
                handler.fragment.calculateButton.setEnabled(false);
                handler.fragment.zarCurrencyText.setText(Html.fromHtml("<font color=#D3D3D3><b> " + "ZAR" + "</b><font>"));
            }
            // In DetailsActivity the activity's timer starts only after a successful quote.
            if (handler.fragment.getActivity() instanceof DetailsActivity) {
                ((DetailsActivity)handler.fragment.getActivity()).startTimer();
            }
            // A positive fee is shown as a negative rand amount. Parsing and then formatting it
            // through numberFormat applies that format's grouping and decimals. A parse error is
            // only logged, and the previous text stays.
            if (handler.fragment.feeAmount > 0) {
                try {
                    handler.fragment.remitBalanceText.setText(Html.fromHtml("<font color=#da2343><b>-R " + handler.fragment.numberFormat.format(handler.fragment.numberFormat.parse(handler.fragment.feeAmount.toString())) + "</b></font>"));
                }
                catch (Exception e) {
                    Logger.e("error", e.getMessage());
                }
            } else {
                handler.fragment.remitBalanceText.setText(Html.fromHtml("<font color=#da2343><b> " + "-R 0.00" + "</b></font>"));
            }
            // A refresh-only task applies the new rate to the amount already entered by
            // recalculating at once.
            if (handler.refreshOnly) {
                handler.fragment.submitCalculation();
            }
        } else if (result instanceof ApiResult.Error) {
            ApiResult.Error error = (ApiResult.Error) result;
            // An unhandled server error carries a parsed body, and its resolved code and detail
            // feed the fragment's error dialog.
            if (error.getException() instanceof ApiErrors.UnHandledException) {
                int errorCode = error.getParsedErrorBody().getResolvedCode();
                String errorString = error.getParsedErrorBody().getResolvedDetail();
                handler.fragment.showErrorDialog(errorCode, errorString);
            } else if (error.getException() instanceof ApiErrors.JsonSyntaxException) {
                // A response that could not be parsed as JSON gets the maintenance message, and
                // any other error gets the generic message. Both paths close a DetailsActivity
                // host.
                Toast.makeText(handler.fragment.getActivity().getApplicationContext(), handler.fragment.getResources().getString(R.string.maintenance_text), Toast.LENGTH_LONG).show();
                if (handler.fragment.getActivity() instanceof DetailsActivity) {
                    handler.fragment.getActivity().finish();
                }
            } else {
                Toast.makeText(handler.fragment.getActivity().getApplicationContext(), handler.fragment.getResources().getString(R.string.err_msg), Toast.LENGTH_LONG).show();
                if (handler.fragment.getActivity() instanceof DetailsActivity) {
                    handler.fragment.getActivity().finish();
                }
            }
        }
    }
}
