/*
 * Shows the final review of a remittance before it is sent, filling a summary and a numbered step
 * list from the request and display strings packed in by newInstance. The host activity drives a
 * countdown through onTick and onFinish. Once the countdown expires, the back-to-details action
 * only offers the leave dialog. Submitting goes through RemitSubmitter, which shows a blocking
 * progress dialog, sets the pay-now or pay-later option, and calls RemitRepo.addTransaction.
 * Success is logged to analytics and leads to a success or receipt screen, while failures are
 * logged and shown as a dialog or toast. The banking-customer flag in Prefs picks between two
 * flows, and a low balance hands the same data on to InSufficientFundsFragment.
 */
package com.normelix.HelloFinSurv.fragment;

import android.app.ProgressDialog;
import android.content.Context;
import android.os.Bundle;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;

import com.normelix.HelloFinSurv.CustomerApplication;
import com.normelix.HelloFinSurv.R;
import com.normelix.HelloFinSurv.analytics.AnalyticsManager;
import com.normelix.HelloFinSurv.analytics.FacebookLoggerProvider;
import com.normelix.HelloFinSurv.billpayment.BillPaymentsActivity;
import com.normelix.HelloFinSurv.dialog.MessageDialog;
import com.normelix.HelloFinSurv.hellopaisa.DetailsActivity;
import com.normelix.HelloFinSurv.hellopaisa.SendCashByCountryActivity;
import com.normelix.HelloFinSurv.listener2.OnDoneListener;
import com.normelix.HelloFinSurv.model.TimerCallBacks;
import com.normelix.HelloFinSurv.network.ApiResult;
import com.normelix.HelloFinSurv.network.request.AddRemittanceRequest;
import com.normelix.HelloFinSurv.network.response.AddRemittanceResponse;
import com.normelix.HelloFinSurv.network.response.error.ApiErrors;
import com.normelix.HelloFinSurv.repository.RemitRepo;
import com.normelix.HelloFinSurv.services.SOFUploadService;
import com.normelix.HelloFinSurv.util.ErrorCodes;
import com.normelix.HelloFinSurv.util.Navigate;
import com.normelix.HelloFinSurv.util.NewCustomDialog;
import com.normelix.HelloFinSurv.util.Prefs;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.TimeZone;

/**
 * Implements TimerCallBacks so the hosting activity can push countdown ticks and the expiry event
 * into this screen.
 */
public class TransactionConfirmScreenFragment extends Fragment implements TimerCallBacks
 {

    /**
     * Assigned in onAttach by casting the host, so any accepted host must also implement
     * OnDoneListener or the cast throws ClassCastException.
     */
    OnDoneListener callbacks;
    private TextView totalView;
    private TextView amountLabel;
    private TextView localExcFeeView;
    private TextView recipientNameView;
    private TextView currencyLabel;
    private TextView timerText;
    private TextView step1Number;
    private TextView step1Text;
    private TextView step2Number;
    private TextView step2Text;
    private TextView step3Number;
    private TextView step3Text;
    private LinearLayout buttonsLayout;
    private TextView exchangeRateView;
    private TextView vatView;
    private TextView remitBalanceView;
    private Button cancelButton;
    private Button confirmButton;
    private ScrollView contentScroll;
    private ConstraintLayout bottomLayout;
    /**
     * Becomes true in onFinish. While true, back-to-details shows the leave dialog instead of
     * submitting, and isButtonsVisible reports false.
     */
    private boolean isExpired = false;
    /**
     * Read from the arguments. It decides whether Confirm and Cancel submit straight away or first
     * record the pay option and open the insufficient-funds screen.
     */
    private boolean hasSufficientBalance = false;
    /**
     * Changes the ID label, the first step text and the bottom layout's visibility. It is also
     * passed to addTransaction and forwarded to InSufficientFundsFragment.
     */
    private boolean isFromBillPayment = false;
    /**
     * Not shown on this screen; it is only forwarded to InSufficientFundsFragment.
     */
    private String depositAmount;
    private String totalToPay;
    private String recipientName;
    private String foreignAmount;
    private String formattedForeignAmount;
    private String formattedLocalAmount;
    /**
     * localAmount goes into the success tracking params, while apiLocalAmount goes into the
     * analytics Amount, the Facebook purchase event and the success event label.
     */
    private String localAmount;
    private String apiLocalAmount;
    /**
     * Read back from the arguments and then changed here through setUseSpreadTiers and
     * setPayNowPayLaterOption before the same object is sent or forwarded.
     */
    AddRemittanceRequest request;
    /**
     * Created in onCreateView. The static helpers read instance.prefs, so they need the view to
     * have been created first.
     */
    private Prefs prefs;
    /**
     * Packs every value into the arguments Bundle under string keys. onCreateView reads them back
     * by the same literal keys, so a spelling change such as "df_apiLocaAMount" must be made in
     * both places.
     */
    public static TransactionConfirmScreenFragment newInstance(AddRemittanceRequest request,
                                                               String localAmount,
                                                               String foreigAmount,
                                                               String apiLocaAMount,
                                                               String formatedForeginAmount,
                                                               String formatedLocalAMount,
                                                               String recipientName,
                                                               boolean isInsufficientBalanceFlow,
                                                               boolean hasSufficientBalance,
                                                               String amountToDepositInStore,
                                                               String totalToPay,
                                                               String exchangeRate,
                                                               String vat, String localExcFee,
                                                               String remitBalance,
                                                               boolean isFromBillPayments)
     {
        TransactionConfirmScreenFragment fragment = new TransactionConfirmScreenFragment();
        Bundle args = new Bundle();
        // The request travels as a Serializable, so it stays in the fragment arguments when the
        // fragment is recreated.
        args.putSerializable("request", request);
        args.putString("LocalAmount", localAmount);
        args.putString("ForeignAmount", foreigAmount);
        args.putString("df_apiLocaAMount", apiLocaAMount);
        args.putString("formatedForeginAmount", formatedForeginAmount);
        args.putString("formatedLocalAMount", formatedLocalAMount);
        args.putString("recipientName", recipientName);
        args.putBoolean("isInsufficientBalanceFlow", isInsufficientBalanceFlow);
        args.putBoolean("hasSufficientBalance", hasSufficientBalance);
        args.putString("amountToDepositInStore", amountToDepositInStore);
        args.putString("totalToPay", totalToPay);
        args.putString("exchangeRate", exchangeRate);
        args.putString("VAT", vat);
        args.putString("localExcFee", localExcFee);
        args.putString("remitBalance", remitBalance);
        args.putBoolean("isFromBillPayment", isFromBillPayments);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onTick(long millisUntilFinished)
     {
        // Renders the remaining milliseconds as mm:ss by treating them as a UTC instant. For
        // example, 125000 ms becomes "02:05". Without the UTC zone a local offset would shift the
        // digits. Minutes wrap at 60, so 3660000 ms shows "01:00".
        timerText.setText(Html.fromHtml("<font color=#000000><i>" + getString(R.string.time_remaining) + ":</i></font>" + "<font color=#da2343><b> " + new SimpleDateFormat("mm:ss") {{
            setTimeZone(TimeZone.getTimeZone("UTC"));
        }}.format(new Date(millisUntilFinished)) + "</font></bold>"));

    }

    /**
     * Shows the leave dialog and then marks the screen expired. From then on, taps on
     * back-to-details reopen the same dialog.
     */
    @Override
    public void onFinish()
     {
        timerText.setText(getResources().getString(R.string.expired));
        showLeaveConfirmDialog();
        isExpired = true;
    }

    @Override
    public void onDestroy()
     {
        super.onDestroy();
    }

    /**
     * Shows the scrollable summary and hides the pay-option buttons panel; the two panels are
     * shown one at a time.
     */
    public void showScrollContent() {
        buttonsLayout.setVisibility(View.GONE);
        contentScroll.setVisibility(View.VISIBLE);
    }

    /**
     * Reports true only while the buttons panel is shown and the countdown has not expired.
     */
    public boolean isButtonsVisible()
     {
        return  (buttonsLayout.getVisibility() == View.VISIBLE)
                && !isExpired;
    }

    /**
     * Shows the pay-now and pay-later buttons in place of the summary. Back-to-details calls this
     * for banking customers.
     */
    public void showButtonsLayout() {
        buttonsLayout.setVisibility(View.VISIBLE);
        contentScroll.setVisibility(View.GONE);
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Only three host types are accepted; any other host fails as soon as the fragment is
        // attached.
        if (context instanceof DetailsActivity || context instanceof SendCashByCountryActivity
                || context instanceof BillPaymentsActivity){
            callbacks = (OnDoneListener) context;
        } else {
            throw new RuntimeException("activity should be instance of " +
                    "DetailsActivity or SendCashByCountryActivity");
        }
    }

    /**
     * Maps the stored customer ID type to a label. Types 0 and 3 give the passport label, and
     * types 1, 2, 4, 5 and 6 give the smart ID label. Any other number leaves the label empty, and
     * a non-numeric value makes parseInt throw. For example, "4" gives the smart ID label. Bill
     * payments always override the result with the generic ID label.
     */
    private String getIdTypeLabel() {
        String lbl = "";
        switch (Integer.parseInt(prefs.getCustomerIdType())) {
            case 0:
            case 3:
                lbl = getString(R.string.str_passport_number);
                break;
            case 1:
            case 2:
            case 4:
            case 5:
            case 6:
                lbl = getString(R.string.smart_id_number);
                break;
        }

        // isFromBillPayment has to be read from the arguments before this method runs, which
        // onCreateView does before it builds the step texts.
        if (isFromBillPayment){
            lbl = getString(R.string.id_number);
        }
        return lbl;
    }
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
     {
        View view = inflater.inflate(R.layout.fragment_transaction_confirm_screen, container, false);
        prefs = new Prefs(CustomerApplication.getInstance().getApplicationContext());
        amountLabel = view.findViewById(R.id.amount);
        localExcFeeView = view.findViewById(R.id.fee);
        recipientNameView = view.findViewById(R.id.recipient_name);
        currencyLabel = view.findViewById(R.id.currency_label);
        timerText = view.findViewById(R.id.tvTimer);
        step1Number = view.findViewById(R.id.step1_number);
        step2Number = view.findViewById(R.id.step2_number);
        step1Text = view.findViewById(R.id.step1_text);
        step2Text = view.findViewById(R.id.step2_text);
        step3Number = view.findViewById(R.id.step3_number);
        step3Text = view.findViewById(R.id.step3_text);
        // Looked up but not used afterwards in the view setup.
        ConstraintLayout confirmLayout = view.findViewById(R.id.confirm_layout);
        buttonsLayout = view.findViewById(R.id.buttonLayout);
        exchangeRateView = view.findViewById(R.id.exchange_rate);
        vatView = view.findViewById(R.id.vat_view);
        remitBalanceView = view.findViewById(R.id.remit_balance);
        totalView = view.findViewById(R.id.total_amount_view);
        // The buttons panel starts hidden, so the summary is what the user sees first.
        buttonsLayout.setVisibility(View.GONE);
        confirmButton = view.findViewById(R.id.btConfirm);
        cancelButton = view.findViewById(R.id.btCancel);
        contentScroll = view.findViewById(R.id.scrollLayout);
        bottomLayout = view.findViewById(R.id.confirm_bottom_layout);
        Bundle args = getArguments();
        // Nothing is filled when arguments are missing and request stays null. The click handlers
        // rely on the fragment having been built by newInstance.
        if (args != null) {
            request = (AddRemittanceRequest) args.getSerializable("request");
            // Every request confirmed from this screen is sent with the spread-tiers option set to
            // "1".
            request.setUseSpreadTiers("1");
            formattedForeignAmount = args.getString("formatedForeginAmount");
            formattedLocalAmount = args.getString("formatedLocalAMount");
            localAmount = args.getString("LocalAmount");
            foreignAmount = args.getString("ForeignAmount");
            apiLocalAmount = args.getString("df_apiLocaAMount");
            recipientName = args.getString("recipientName");
            // Shows the currency code before the formatted amount, for example "USD 50.00".
            amountLabel.setText(String.format("%s %s", request.getForeignCurrency(), formattedForeignAmount));
            totalToPay = args.getString("totalToPay");
            localExcFeeView.setText(args.getString("localExcFee"));
            recipientNameView.setText(recipientName);
            currencyLabel.setText(getString(R.string.how_much_people_get,request.getForeignCurrency()));
            hasSufficientBalance = args.getBoolean("hasSufficientBalance");
            depositAmount = args.getString("amountToDepositInStore");
            exchangeRateView.setText(args.getString("exchangeRate"));
            vatView.setText(args.getString("VAT"));
            // Shows the remit balance in bold red through HTML markup.
            remitBalanceView.setText(Html.fromHtml("<font " +
                    "color=#da2343><b> " + args.getString("remitBalance") + "</b></font>"));
            // The total is prefixed with "R " here, while the amounts from the arguments are shown
            // as given.
            totalView.setText("R " + totalToPay);
            isFromBillPayment = args.getBoolean("isFromBillPayment");
        }
        // Banking customers see three numbered steps. Other customers see two: step two is hidden
        // and step three is relabelled "2." so the numbering stays continuous.
        if (prefs.getIsBankingCustomer() == 1) {
            step2Text.setText(getString(R.string.claim_cash_using__country_currency, getIdTypeLabel()));
            step1Text.setText(getString(R.string.payments_cstore));
            step3Text.setText(getString(R.string.pay_within));
            step1Number.setText("1.");
            step2Number.setText("2.");
            step3Number.setText("3.");
            // Bill payments replace the first banking step with the payout-deduction text.
            if (isFromBillPayment) {
                step1Text.setText(getString(R.string.payment_payout_deduction));
            }
        } else {
            step1Number.setText("1.");
            step1Text.setText(getString(R.string.claim_cash_using__country_currency, getIdTypeLabel()));

            step2Text.setVisibility(View.GONE);
            step2Number.setVisibility(View.GONE);

            step3Number.setText("2.");
            step3Text.setText(R.string.pay_within);
        }
        Button back_to_details = view.findViewById(R.id.back_to_details_btn);
        back_to_details.setOnClickListener(new View.OnClickListener()
         {
            @Override
            public void onClick(View view)
             {
                // Before expiry, banking customers get the pay-now/pay-later choice. Other
                // customers submit directly with approved set to true, which leaves the request's
                // pay option unchanged because submit only sets it for banking customers.
                if (!isExpired) {
                    if (prefs.getIsBankingCustomer() == 1) {
                       showButtonsLayout();
                    } else {
                        new RemitSubmitter(true).submit();
                    }

                } else {
                    showLeaveConfirmDialog();
                }

            }
        });
        Button cancel = view.findViewById(R.id.cancel);
        cancel.setOnClickListener(new View.OnClickListener()
         {
            @Override
            public void onClick(View view) {
                // Leaves the screen through the activity's normal back handling, without sending
                // anything.
                getActivity().onBackPressed();
            }
        });
        confirmButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v)
             {
                // With enough balance this submits as pay now. Otherwise "1" is recorded on the
                // request before it is handed to the insufficient-funds screen.
                if (hasSufficientBalance) {
                    new RemitSubmitter(true).submit();
                } else {
                    request.setPayNowPayLaterOption("1");
                    openInsufficientFunds(TransactionConfirmScreenFragment.this);
                }
            }
        });
        cancelButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The pay-later counterpart of Confirm: it submits with approved false, or records
                // "0" before opening the insufficient-funds screen.
                if (hasSufficientBalance) {
                    new RemitSubmitter(false).submit();
                } else {
                    request.setPayNowPayLaterOption("0");
                    openInsufficientFunds(TransactionConfirmScreenFragment.this);
                }
            }
        });
        // The bottom layout is shown only in the bill-payment flow.
        if (isFromBillPayment) {
            bottomLayout.setVisibility(View.VISIBLE);
        } else {
            bottomLayout.setVisibility(View.GONE);
        }

        return view;
    }

    private void showLeaveConfirmDialog() {
        // One listener steps back through the activity. The other sends bill-payment hosts to the
        // home page and finishes any other host activity.
        new MessageDialog(
                getActivity(),
                new MessageDialog.ButtonClickListener() {
                    @Override
                    public void onButtonClick() {
                        getActivity().onBackPressed();
                    }
                },
                new MessageDialog.ButtonClickListener() {
                    @Override
                    public void onButtonClick() {
                        if (getActivity() instanceof BillPaymentsActivity){
                            BillPaymentsActivity instance = (BillPaymentsActivity)
                                    getActivity();
                            Navigate.toHomePageActivity(instance);
                        } else {
                            getActivity().finish();
                        }
                    }
                },
                getString(R.string.transaction_expired),
                getString(R.string.leave_transaction),
                getString(R.string.select_new_transaction),
                getString(R.string.cancel),
                true).show();
    }

    /**
     * Its constructor always sets action to 1, so a click always opens
     * TransactionSuccessfullFragment. The two remittance hosts replace the current fragment, while
     * BillPaymentsActivity adds it on top. navigateAfterSuccess attaches it to the non-banking
     * result dialog.
     */
    private static class TransactionConfirmActionListener implements MessageDialog.ButtonClickListener {
        private TransactionConfirmActionListener(TransactionConfirmScreenFragment fragment) {
            this.f = fragment;
            this.action = 1;
        }

        private TransactionConfirmScreenFragment f;
        private int action;
        @Override
        public void onButtonClick() {
            switch (action) {
                case 1:
                    if (f.getActivity() instanceof DetailsActivity) {
                        ((DetailsActivity)f.getActivity()).replaceFragment(new TransactionSuccessfullFragment(), "TransactionSuccessfullFragment");
                    } else if (f.getActivity() instanceof SendCashByCountryActivity) {
                        ((SendCashByCountryActivity)f.getActivity()).replaceFragment(new TransactionSuccessfullFragment(), "TransactionSuccessfullFragment");
                    } else if (f.getActivity() instanceof BillPaymentsActivity){
                        BillPaymentsActivity bP = (BillPaymentsActivity) f.getActivity();
                        bP.addFragment(new TransactionSuccessfullFragment(), "TransactionSuccessfullFragment");

                    }
                    break;
            }
        }
    }

    /**
     * Does nothing on click. It fills the second-button slot of the non-banking success dialog.
     */
    private static class TransactionConfirmEmptyListener implements MessageDialog.ButtonClickListener {
        private TransactionConfirmEmptyListener(TransactionConfirmScreenFragment fragment) {
            this.f = fragment;
        }

        private TransactionConfirmScreenFragment f;

        @Override
        public void onButtonClick() {

        }
    }

    /**
     * Routes by error code. Code 1 finishes the activity, and 1100 to 1130 inclusive open
     * feedback. Codes of 9000 and above go to login without the flag. For example, 1130 opens
     * feedback, 9001 goes to login, and 5273 does nothing.
     */
    private static class TransactionConfirmButtonListener implements MessageDialog.ButtonClickListener {
        private TransactionConfirmButtonListener(TransactionConfirmScreenFragment fragment, int errorCode) {
            this.mErrorCode = errorCode;
            this.f = fragment;
        }

        private int mErrorCode;
        private TransactionConfirmScreenFragment f;
        @Override
        public void onButtonClick() {
            if (mErrorCode == 1) {
                f.getActivity().finish();
            } else if (mErrorCode >= 1100 && mErrorCode <= 1130 ) {
                Navigate.toFeedbackActivity(f.getActivity());
            } else if (mErrorCode >= 9000) {
                Navigate.toLoginActivity(f.getActivity(), false);
            }
        }

    }

    /**
     * Only INVALID_USER, INVALID_APP_VERSION and -9999 send the user to login; any other code
     * leaves the screen as it is.
     */
    private static class TransactionConfirmDialogListener  implements MessageDialog.ButtonClickListener {
        private TransactionConfirmDialogListener(TransactionConfirmScreenFragment fragment, int errorCode) {
            this.mErrorCode = errorCode;
            this.f = fragment;
        }

        private int mErrorCode;
        private TransactionConfirmScreenFragment f;

        @Override
        public void onButtonClick() {
            if (mErrorCode == ErrorCodes.INVALID_USER || mErrorCode == ErrorCodes.INVALID_APP_VERSION || mErrorCode == -9999) {
                Navigate.toLoginActivity(f.getActivity(), false);
            }

        }

    }

    /**
     * Inner rather than static so it can read the fragment's request, prefs and amounts. A new
     * instance is made for each click, and approved picks the pay option for banking customers.
     */
    private final class RemitSubmitter {
        private ProgressDialog progressDialog;
        private boolean approved = false;
        RemitSubmitter(boolean approved) {
            this.approved = approved;
        }

        protected void submit() {
            progressDialog = new ProgressDialog(getActivity());
            progressDialog.setMessage(getResources().getString(R.string.loading_message));
            // The progress dialog cannot be cancelled, which blocks further taps until the result
            // arrives and dismisses it.
            progressDialog.setCancelable(false);
            progressDialog.show();
            // Only a DetailsActivity host has its countdown stopped before the request is sent.
            if (getActivity() instanceof DetailsActivity) {
                ((DetailsActivity) getActivity()).cancelTimer();
            }

            // For banking customers approved maps to "1" (pay now) or "0" (pay later), overriding
            // any value set earlier. Non-banking requests keep their existing option.
            if (prefs.getIsBankingCustomer() == 1) {
                if (approved) {
                    request.setPayNowPayLaterOption("1");
                } else {
                    request.setPayNowPayLaterOption("0");
                }
            }

            RemitRepo repo = new RemitRepo();


            repo.addTransaction(request, isFromBillPayment, new RemitRepo.RemitResultCallback()
             {

                @Override
                public void onResult(ApiResult<?> result)
                {
                    // A Success result can still carry a business failure in its response code.
                    // Every other result type goes to handleFailure.
                    if (result instanceof ApiResult.Success)
                     {
                        if(progressDialog!=null && progressDialog.isShowing())
                            progressDialog.dismiss();
                        ApiResult.Success<AddRemittanceResponse> success =
                                (ApiResult.Success<AddRemittanceResponse>) result;
                        AddRemittanceResponse response = success.getData();
                        String refNumber = response.getRefNumber();
                        String responseDetail = response.getResponseDetail();
                        // A missing response code defaults to "1", which falls into the
                        // generic-failure branch below. A non-numeric code makes parseInt throw.
                        String respCode = (response.getResponseCode() !=null)?
                                response.getResponseCode(): "1";
                        int errorCode = Integer.parseInt(respCode);
                        if (errorCode == 200) {
                            // Asterisks in the server detail become line breaks, so "Sent*Ref 12"
                            // shows as two lines.
                            responseDetail = responseDetail.replace('*', '\n');
                            HashMap<String, String> params = new HashMap<>();
                            params.put("2", "R" + localAmount + "-" + request.getForeignCurrency() + foreignAmount);
                            params.put("1", request.getBeneficiaryId());
                            // The last label joins the amounts, for example "R100-USD5.40" for
                            // apiLocalAmount "100", currency "USD" and foreignAmount "5.40".
                            CustomerApplication.getInstance().trackEventWithTwoParams("Remittance Successful", "Add Remittance", "Add Remittance Success - " + prefs.getCustomerId(),
                                    request.getBeneficiaryId(), "R" + apiLocalAmount + "-" + request.getForeignCurrency() + foreignAmount);
                            HashMap<String, Object> map = new HashMap<>();
                            map.put("HPId", prefs.getCustomerId());
                            map.put("BeneficiaryId", request.getBeneficiaryId());
                            map.put("Amount", "R" + apiLocalAmount);
                            map.put("CurrencyCode", request.getForeignCurrency());
                            map.put("ForeignAmount", foreignAmount);
                            map.put("Latitude", request.getLatitude());
                            map.put("Longitude", request.getLongitude());
                            // A null option or "1" is reported as PAY_NOW; any other value, such
                            // as "0", is reported as PAY_LATER.
                            if (request.getPayNowPayLaterOption() != null && !request.getPayNowPayLaterOption().equals("1")) {
                                map.put("payNowPayLaterOption", "PAY_LATER");
                            } else {
                                map.put("payNowPayLaterOption", "PAY_NOW");
                            }
                            // Always "false" here, because this branch runs only after the server
                            // accepts the transaction.
                            map.put("InsufficientFunds", "false");
                            AnalyticsManager.getInstance().trackEvent("TRANSACTION_CREATED", map);
                            // Logs apiLocalAmount together with the foreign currency code, then
                            // moves on to the success or receipt screen.
                            logFacebookPurchaseEvent(apiLocalAmount, request.getForeignCurrency());
                            navigateAfterSuccess(TransactionConfirmScreenFragment.this, refNumber, responseDetail);
                         } else {
                            responseDetail = responseDetail.replace('*', '\n');

                            // Code 5273 is logged under its own offer-token-expired event name
                            // before the error dialog is shown.
                            if (errorCode == 5273) {
                                HashMap<String, String> params = new HashMap<>();
                                params.put("1", request.getBeneficiaryId());
                                params.put("3", "Remittance Failed Offer Token Expired");
                                CustomerApplication.getInstance()
                                        .trackEventWithParams("Remittance Failed Offer Token Expired",
                                                            "Add Remittance", "Add Remittance Offer Token Expired - " + prefs.getCustomerId(), params);
                                showErrorDialog(TransactionConfirmScreenFragment.this, errorCode, responseDetail);
                            } else if (errorCode == 1) {
                                HashMap params = new HashMap<>();
                                params.put("1", request.getBeneficiaryId());
                                params.put("3", "Add Remittance Failed");
                                // A code of 1, including a missing code, shows the dialog for 5283
                                // with an empty message, so the text comes from the ErrorCodes
                                // lookup in showErrorDialog.
                                showErrorDialog(TransactionConfirmScreenFragment.this, 5283, "");
                                CustomerApplication.getInstance().trackEventWithParams("Remittance Failed",
                                        "Add Remittance", "Add Remittance Failed - " + prefs.getCustomerId(), params);
                            } else {
                                HashMap params = new HashMap<>();
                                params.put("1", request.getBeneficiaryId());
                                // For other codes the cleaned server detail is logged, and the
                                // dialog is shown with the server's code.
                                params.put("3", responseDetail);
                                CustomerApplication.getInstance().trackEventWithParams("Remittance Failed",
                                        "Add Remittance", "Add Remittance Failed - " + prefs.getCustomerId(), params);
                                showErrorDialog(TransactionConfirmScreenFragment.this, errorCode, responseDetail);
                            }

                       }
                    }  else {
                        handleFailure(RemitSubmitter.this, result);
                    }
                }
            });
        }


        /**
         * Handles only ApiResult.Error. An UnHandledException with a parsed error body follows the
         * same 5273, 1 and other-code branches as a failed Success. Timeouts and other errors show
         * a toast, and coroutine cancellation shows nothing. Each toast is skipped when the
         * fragment has no context.
         */
        void handleFailure(RemitSubmitter instanceRef, ApiResult result) {
            if (result instanceof ApiResult.Error) {
                // The progress dialog is dismissed before any branch, so the screen is never left
                // blocked after an Error result.
                if (instanceRef.progressDialog!=null && instanceRef.progressDialog.isShowing()) {
                    instanceRef.progressDialog.dismiss();
                }
                ApiResult.Error error =
                        (ApiResult.Error) result;
                TransactionConfirmScreenFragment fragment = instanceRef.getFragment();
                if (error.getException() instanceof ApiErrors.UnHandledException) {
                    if (error.getParsedErrorBody() != null) {
                        int errorCode = error.getParsedErrorBody().getResolvedCode();
                        String errorMessage = error.getParsedErrorBody().getResolvedDetail();
                        // The parsed detail gets the same asterisk-to-newline treatment as a
                        // Success response.
                        errorMessage = errorMessage.replace('*', '\n');
                        if (errorCode == 5273) {
                            HashMap<String, String> params = new HashMap<>();
                            params.put("1", fragment.request.getBeneficiaryId());
                            params.put("3", "Remittance Failed Offer Token Expired");
                            CustomerApplication.getInstance()
                                    .trackEventWithParams("Remittance Failed Offer Token Expired",
                                            "Add Remittance", "Add Remittance Offer Token Expired - " + fragment.prefs.getCustomerId(), params);
                            showErrorDialog(fragment, errorCode, errorMessage);
                        } else if (errorCode == 1) {
                            HashMap<String, String> params = new HashMap<>();
                            params.put("1", fragment.request.getBeneficiaryId());
                            params.put("3", "Add Remittance Failed");
                            showErrorDialog(fragment, 5283, "");
                            CustomerApplication.getInstance().trackEventWithParams("Remittance Failed",
                                    "Add Remittance", "Add Remittance Failed - " + fragment.prefs.getCustomerId(), params);
                        } else {
                            HashMap<String, String> params = new HashMap<>();
                            params.put("1", fragment.request.getBeneficiaryId());
                            params.put("3", errorMessage);
                            CustomerApplication.getInstance().trackEventWithParams("Remittance Failed",
                                    "Add Remittance", "Add Remittance Failed - "+ fragment.prefs.getCustomerId(), params);
                            showErrorDialog(fragment, errorCode, errorMessage);
                        }
                    } else {
                        // Without a parsed body there is no code to map, so only a generic toast
                        // is shown.
                        if (fragment.getContext()!=null) {
                            Toast.makeText(fragment.getContext(), fragment.getString(R.string.generic_error), Toast.LENGTH_SHORT).show();
                        }
                    }

                } else {
                    if (error.getException() instanceof ApiErrors.TimeOutError) {
                        if (fragment.getContext()!=null) {
                            Toast.makeText(fragment.getContext(), fragment.getString(R.string.op_status_time_out), Toast.LENGTH_SHORT).show();
                        }
                    } else if (error.getException() instanceof ApiErrors.CoRoutineCancelException) {
                        // do nothing

                    } else {
                        if (fragment.getContext() != null) {
                            Toast.makeText(fragment.getContext(), fragment.getString(R.string.generic_error), Toast.LENGTH_SHORT).show();
                        }
                    }
                }

            }
        }

        /**
         * Gives handleFailure the enclosing fragment, so it can read request and prefs from it.
         */
        private TransactionConfirmScreenFragment getFragment()
         {
            return TransactionConfirmScreenFragment.this;
        }
    }


    /**
     * Non-banking customers see the server detail in a dialog, whose OK button opens the success
     * screen. Banking customers with pay-now "1" go straight to the success screen, and any other
     * option opens the host's receipt screen. For banking customers submit always sets the option,
     * so equalsIgnoreCase has a value to compare.
     */
    static void navigateAfterSuccess(TransactionConfirmScreenFragment instance,
                                     String refNumber, String responseDetail) {
        if (instance.prefs.getIsBankingCustomer() != 1) {
            TransactionConfirmActionListener actionListener =
                    new TransactionConfirmActionListener(instance);
            TransactionConfirmEmptyListener emptyListener = new TransactionConfirmEmptyListener(instance);
            MessageDialog dialog = new MessageDialog(instance.getActivity(), actionListener,
                    emptyListener, "", responseDetail, instance.getString(R.string.str_ok),
                    "", false);
            dialog.show();
        } else {
            if (instance.request.getPayNowPayLaterOption().equalsIgnoreCase("1")) {
                if (instance.getActivity() instanceof DetailsActivity) {
                    ((DetailsActivity) instance.getActivity()).replaceFragment(new TransactionSuccessfullFragment(), "TransactionSuccessfullFragment");
                } else if (instance.getActivity() instanceof SendCashByCountryActivity) {
                    ((SendCashByCountryActivity) instance.getActivity()).replaceFragment(new TransactionSuccessfullFragment(), "TransactionSuccessfullFragment");
                } else if (instance.getActivity() instanceof BillPaymentsActivity) {
                    BillPaymentsActivity bP = (BillPaymentsActivity) instance.getActivity();
                    bP.addFragment(new TransactionSuccessfullFragment(), "TransactionSuccessfullFragment");
                }

            } else {
                if (instance.getActivity() instanceof DetailsActivity) {
                    ((DetailsActivity) instance.getActivity()).showReceiptScreen();
                } else if (instance.getActivity() instanceof SendCashByCountryActivity) {
                    ((SendCashByCountryActivity) instance.getActivity()).showTransactionReceipt();
                } else if (instance.getActivity() instanceof BillPaymentsActivity) {
                    BillPaymentsActivity bP = (BillPaymentsActivity) instance.getActivity();
                    bP.showReceiptFragment();
                }
            }
        }

    }

    /**
     * Sends the standard mobile-purchase event through the Facebook logger, with the amount and
     * currency code as string parameters.
     */
    private static void logFacebookPurchaseEvent(String localAmount, String foreignCurrency)
     {
        Bundle parameters = new Bundle();
        parameters.putString("Amount", localAmount);
        parameters.putString("CurrencyCode", foreignCurrency);
        FacebookLoggerProvider.getFacebookLogger().logEvent("fb_mobile_purchase", parameters);
    }

    /**
     * Chooses the dialog text. Code 5247 uses the receipt-not-valid string. Codes 9999 and -9998
     * keep the message passed in, and -9998 also gets the network-error title. Every other code
     * replaces the given message with the ErrorCodes lookup. For example, 5273 from the server is
     * shown with its looked-up text, not the server's detail.
     */
    static void showErrorDialog(TransactionConfirmScreenFragment fragment, int errorCode, String errorMessage) {
         String title = "";

        if (errorCode == 5247 ) {
            errorMessage = fragment.getResources().getString(R.string.tXn_receipt_not_valid);
        } else if (errorCode != 9999 && errorCode != -9998) {
            errorMessage = ErrorCodes.getErrorMessage(errorCode, fragment.getActivity());
        } else {
            if (errorCode == -9998) {
                title = fragment.getString(R.string.network_error);
            }
        }

        com.normelix.HelloFinSurv.fragment.TransactionConfirmButtonListener positiveListener =
                new com.normelix.HelloFinSurv.fragment.TransactionConfirmButtonListener(fragment, errorCode);
        com.normelix.HelloFinSurv.fragment.TransactionConfirmDialogListener dialogListener =
                new com.normelix.HelloFinSurv.fragment.TransactionConfirmDialogListener(fragment, errorCode);
        // Nothing is shown when the activity is gone or finishing, even though the listeners were
        // already built.
        if (fragment.getActivity() == null || fragment.getActivity().isFinishing()) return;
        // The network-error dialog is skipped for FECA customers whose source-of-funds documents are uploaded or uploading
        boolean isFECA = errorCode == -9998 && fragment.prefs != null;
        // Only -9998 with prefs available picks NewCustomDialog, and only when the customer is not
        // an FECA customer with documents uploaded or the upload service running. For example,
        // -9998 with isFeca false gives NewCustomDialog with the network-error title, while -9998
        // with isFeca true and documents uploaded gives the untitled MessageDialog. Every other
        // code uses MessageDialog.
        isFECA = isFECA ? !(fragment.prefs.isFeca() && (fragment.prefs.getSofDocsUploaded() ||
                SOFUploadService.isRunning(fragment.getActivity()))) : false;
        if (isFECA) {
            // The title is passed twice, as the heading and again in the second-button text slot.
            new NewCustomDialog(fragment.getActivity(), positiveListener, dialogListener,
                    title, errorMessage, fragment.getString(R.string.str_ok), title, true).show();
        } else {
            MessageDialog dialog = new MessageDialog(fragment.getActivity(), positiveListener,
                    dialogListener, "", errorMessage, fragment.getString(R.string.str_ok),
                    "", false);
            dialog.show();
        }

    }

    /**
     * Forwards the request, the amounts, the recipient, the deposit amount and the bill-payment
     * flag unchanged. The two remittance hosts replace the current fragment, while
     * BillPaymentsActivity adds the new one on top.
     */
    static void openInsufficientFunds(TransactionConfirmScreenFragment instanceRef) {

        if (instanceRef.getActivity() instanceof DetailsActivity) {
            ((DetailsActivity) instanceRef.getActivity()).replaceFragment(
                    InSufficientFundsFragment.newInstance(
                            instanceRef.request,
                            instanceRef.localAmount,
                            instanceRef.foreignAmount,
                            instanceRef.apiLocalAmount,
                            instanceRef.formattedForeignAmount,
                            instanceRef.formattedLocalAmount,
                            instanceRef.recipientName,
                            instanceRef.depositAmount,
                            instanceRef.isFromBillPayment
                    ), "InSufficientFundsFragment");
        } else if (instanceRef.getActivity() instanceof SendCashByCountryActivity) {
            ((SendCashByCountryActivity) instanceRef.getActivity()).replaceFragment(
                    InSufficientFundsFragment.newInstance(
                            instanceRef.request,
                            instanceRef.localAmount,
                            instanceRef.foreignAmount,
                            instanceRef.apiLocalAmount,
                            instanceRef.formattedForeignAmount,
                            instanceRef.formattedLocalAmount,
                            instanceRef.recipientName,
                            instanceRef.depositAmount,
                            instanceRef.isFromBillPayment
                    ), "InSufficientFundsFragment");
        } else if (instanceRef.getActivity() instanceof BillPaymentsActivity) {
            ((BillPaymentsActivity) instanceRef.getActivity()).addFragment(
                    InSufficientFundsFragment.newInstance(
                            instanceRef.request,
                            instanceRef.localAmount,
                            instanceRef.foreignAmount,
                            instanceRef.apiLocalAmount,
                            instanceRef.formattedForeignAmount,
                            instanceRef.formattedLocalAmount,
                            instanceRef.recipientName,
                            instanceRef.depositAmount,
                            instanceRef.isFromBillPayment
                    ), "InSufficientFundsFragment");
        } else {
            // Any other host is rejected with a RuntimeException instead of being silently
            // ignored.
            throw new RuntimeException("Should be launched in " +
                    " DetailsActivity/SendCashByCountryActivity");
        }
    }

}
