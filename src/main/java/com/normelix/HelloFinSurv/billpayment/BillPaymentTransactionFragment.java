/*
 * Drives an amount-entry screen for sending money to a beneficiary. It waits briefly for a device
 * location, requests FX offers, lets the user type either a ZAR or a foreign-currency amount, asks
 * the server to calculate the transaction, checks the result with a remittance validation call,
 * and then hands a filled AddRemittanceRequest to TransactionConfirmScreenFragment. Two
 * TextWatchers tie the amount fields together: each edit clears the other field and wipes earlier
 * results, so a calculation only ever matches the current text. Values written by applyCalculation
 * (calculatedRand, foreignAmount, outstanding, totalAmountWithFees, rateDisplayText and the result
 * labels) are read later by RemitValidator and openConfirmScreen. The host activity must be
 * BillPaymentsActivity, and one progressDialog field is reused by the location wait, the rate load
 * and the calculation.
 */
package com.normelix.HelloFinSurv.billpayment;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.location.Location;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.Editable;
import android.text.Html;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;

import com.normelix.HelloFinSurv.CustomerApplication;
import com.normelix.HelloFinSurv.R;
import com.normelix.HelloFinSurv.analytics.AnalyticsManager;
import com.normelix.HelloFinSurv.dialog.CustomEditText;
import com.normelix.HelloFinSurv.dialog.MessageDialog;
import com.normelix.HelloFinSurv.fragment.TransactionConfirmScreenFragment;
import com.normelix.HelloFinSurv.hellopaisa.BaseTabActivity;
import com.normelix.HelloFinSurv.model.BillPaymentBundel;
import com.normelix.HelloFinSurv.model.CalculateTransactionRequest;
import com.normelix.HelloFinSurv.model.CalculateTransactionResponse;
import com.normelix.HelloFinSurv.model.TimerCallBacks;
import com.normelix.HelloFinSurv.network.ApiResult;
import com.normelix.HelloFinSurv.network.FxApi;
import com.normelix.HelloFinSurv.network.RetrofitClient;
import com.normelix.HelloFinSurv.network.request.AddRemittanceRequest;
import com.normelix.HelloFinSurv.network.request.CheckRemittanceRequest;
import com.normelix.HelloFinSurv.network.request.FxServiceRequest;
import com.normelix.HelloFinSurv.network.response.CheckRemittanceResponse;
import com.normelix.HelloFinSurv.network.response.error.ApiErrors;
import com.normelix.HelloFinSurv.repository.RemitRepo;
import com.normelix.HelloFinSurv.services.SOFUploadService;
import com.normelix.HelloFinSurv.util.AppStatus;
import com.normelix.HelloFinSurv.util.ErrorCodes;
import com.normelix.HelloFinSurv.util.LocationHelper;
import com.normelix.HelloFinSurv.util.Logger;
import com.normelix.HelloFinSurv.util.MultipleRounding;
import com.normelix.HelloFinSurv.util.Navigate;
import com.normelix.HelloFinSurv.util.NewCustomDialog;
import com.normelix.HelloFinSurv.util.Prefs;
import com.normelix.HelloFinSurv.util.Util;
import com.normelix.HelloFinSurv.util.runtimepermission.LocationPermissionDialogFragment;
import com.normelix.HelloFinSurv.util.runtimepermission.PermissionManagerUtil;
import com.squareup.picasso.Picasso;
import com.squareup.picasso.RequestCreator;

import java.net.UnknownHostException;
import java.text.DateFormat;
import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.text.NumberFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.Locale;
import java.util.TimeZone;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Receives location-permission results, location fixes, forwarded activity results and countdown
 * callbacks. It passes itself to the permission dialog, the LocationHelper and the
 * PaymentTimeoutTimer.
 */
public class BillPaymentTransactionFragment extends Fragment implements LocationPermissionDialogFragment.LocationPermissionsGrantedCallback, LocationHelper.Callback, BaseTabActivity.ActivityResultListener, TimerCallBacks {

    /**
     * Rand and foreign minimums and daily limits checked by calculateTransaction. Any of them
     * equal to zero blocks the calculation with the daily-limit message. Only remainingDailyLimit
     * has an initial value (0.0).
     */
    Double minLimit, foreignMinimumAmount, dailyLimit, remainingDailyLimit = 0.0;
    /**
     * English-locale formatter set up in onViewCreated with exactly two decimals and grouping. For
     * example, 1500.5 prints as "1,500.50".
     */
    NumberFormat numberFormat;
    /**
     * Points to the same object as numberFormat, so both share the two-decimal settings. It also
     * parses the typed text in both watchers.
     */
    private DecimalFormat amountFormat;
    /**
     * Pattern "#,###" with a comma separator and no fraction digits. Halves round to even: 1234.5
     * prints as "1,234", while 1235.5 prints as "1,236".
     */
    private DecimalFormat wholeNumberFormat;
    private TextView hintText;
    EditText zarAmountInput;
    private TextView rateText;
    private TextView randAmountText;
    private TextView chargesText;
    private TextView timerText;
    private TextView fxRateText;
    TextView amountSummaryText, zarLabel, remitBalanceText;
    private TextView outstandingText, limitMessageText;
    private String recipientName, bankDetails, beneficiaryId, partnerId, countryId, bankId, currencyInfo, countryCode;
    String currencyCode, purposeCode;
    private View rootView;
    /**
     * Foreign amount as a whole number. applyCalculation sets it, and the validation and confirm
     * requests send it.
     */
    private int foreignAmount;
    CustomEditText localAmountInput;
    double amountValue;
    private LocationHelper locationHelper;
    private double latitude;
    private double longitude;
    /**
     * Non-null only while a location wait is running. Location callbacks null it so that rates are
     * loaded once per wait.
     */
    CountDownTimer locationTimer;
    String offerId;
    TextView inlineErrorText;
    /**
     * Decides whether resetAmountFields and updateAmountSummary show the inline error text or the
     * amount summary row.
     */
    boolean inlineErrorVisible = false;
    /**
     * Rand amount parsed from the last calculation response. It is sent as the local amount in
     * validation and shown on the confirm screen.
     */
    private Double calculatedRand = 0.0;
    Button backButton, calculateButton, submitButton;
    /**
     * Total including fees from the last calculation. It becomes the local amount of the
     * AddRemittanceRequest.
     */
    private double totalAmountWithFees;
    /**
     * Outstanding amount from the last calculation. For banking customers, RemitValidator compares
     * it with the bank balance.
     */
    private Double outstanding = 0.0;
    /**
     * Rate text handed to the confirm screen. When the response has a flexi amount, it shows the
     * flexi rate rather than the plain rate.
     */
    private String rateDisplayText;
    /**
     * Amount taken from the bundle. loadRemitRate copies it into the local field before the first
     * rate load.
     */
    private String billAmount;
    /**
     * When false, onViewCreated hides the submit and limit buttons and makes both amount fields
     * non-focusable.
     */
    private boolean canChangeAmount;
    private boolean moveToList = false;
    Prefs prefs;

    /**
     * When above zero, the submit click rounds the local amount with MultipleRounding, and
     * calculateTransaction checks the foreign minimum first.
     */
    int roundingFactor;
    Double serviceFee;

    /**
     * Exposes the moveToList flag read from the bundle in onCreate.
     */
    public boolean getMoveToList() {
        return moveToList;
    }



    /**
     * Registers as the activity's result listener, so that onActivityResult can pass
     * location-settings results on to locationHelper.
     */
    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        Logger.d("FRAG LIFECYCLE ", "On Attach");
        CustomerApplication.getInstance().trackScreen("Remittance Screen");
        if (context instanceof BaseTabActivity) {
            ((BaseTabActivity) context).setActivityResultListener(this);
        }
    }

    /**
     * Copies the beneficiary fields from the "recipientDetails" parcelable. If the arguments or
     * the parcelable are missing, every field stays null.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        final Bundle args = getArguments();


        if (args != null) {
            BillPaymentBundel beneficiary = args.getParcelable("recipientDetails");

            if (beneficiary != null) {

                recipientName = beneficiary.getName();
                beneficiaryId = beneficiary.getBeneficairyId();
                currencyCode = beneficiary.getCurrencyCode();
                bankDetails = beneficiary.getBankDetails();
                partnerId = beneficiary.getPartnerId();
                bankId = beneficiary.getBankId();
                countryCode = beneficiary.getCountryCode();
                countryId = beneficiary.getCountryId();
                String bankType = beneficiary.getBankType();
                currencyInfo = beneficiary.getCurrencyInfo();
                billAmount = beneficiary.getBillAMount();
                canChangeAmount = beneficiary.getCanChangeAmount();
                moveToList = beneficiary.getMoveToList();


            }

        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        rootView = inflater.inflate(R.layout.fragment_bill_transaction, container, false);
        // Kept as a field because updateAmountSummary and resetAmountFields toggle its visibility.
        inlineErrorText = rootView.findViewById(R.id.txt_amount_inline_error);
        setHasOptionsMenu(true);
        return rootView;

    }

    /**
     * Cancels the countdown and closes any open progress dialog, so that neither keeps running
     * against views that no longer exist.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (locationTimer != null) {
            locationTimer.cancel();
            locationTimer = null;
        }
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {

        // These casts require the host to be BillPaymentsActivity. Any other activity raises
        // ClassCastException here.
        super.onViewCreated(view, savedInstanceState);
        ((BillPaymentsActivity) getActivity()).getSupportActionBar().show();

        ((BillPaymentsActivity) getActivity()).getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        ((BillPaymentsActivity) getActivity()).getSupportActionBar().setDisplayShowHomeEnabled(true);
        ((AppCompatActivity) getActivity()).getSupportActionBar().setTitle(getString(R.string.txt_sending_trans_title));
        numberFormat = NumberFormat.getNumberInstance(Locale.ENGLISH);

        numberFormat.setMinimumFractionDigits(2);
        numberFormat.setMaximumFractionDigits(2);
        numberFormat.setGroupingUsed(true);
        // The cast relies on getNumberInstance returning a DecimalFormat for this locale.
        amountFormat = (DecimalFormat) numberFormat;


        limitMessageText = (TextView) rootView.findViewById(R.id.txt_limit_message);
        Locale locale = new Locale("en", "ZA");
        DecimalFormatSymbols symbols2 = new DecimalFormatSymbols(locale);
        symbols2.setGroupingSeparator(',');
        wholeNumberFormat = new DecimalFormat("#,###", symbols2);

        prefs = new Prefs(getActivity());
        calculateButton=(Button) rootView.findViewById(R.id.btn_calculate);
        backButton=(Button) rootView.findViewById(R.id.btn_max_back);
        Button btnMinimumLimit = rootView.findViewById(R.id.btn_minimum);
        submitButton = (Button) rootView.findViewById(R.id.btn_continue);
        // Submit starts with the disabled text colour. RateLoader also disables it until the
        // watchers re-enable it on an edit.
        submitButton.setTextColor(androidx.core.content.ContextCompat.getColor(getContext(),R.color.calculate_btn_disabled_text_color));


        // The button shows loading text, optionally rounds the local amount, and then runs the
        // calculation. The rounding must come first so that the rounded value is what gets sent.
        submitButton.setOnClickListener(view1 -> {

            submitButton.setText(getString(R.string.txt_loading_dots));


            if(roundingFactor > 0){

                if(!TextUtils.isEmpty(localAmountInput.getText().toString())){

                    // The local field holds whole numbers with comma grouping (see
                    // localAmountWatcher). Stripping the commas therefore leaves text that
                    // parseInt accepts; for example, "1,250" becomes 1250.
                    int bufferAmount = Integer.parseInt(localAmountInput.getText().toString().replace(",",""));
                    int roundedBufferAmount = MultipleRounding.roundToMultiple(bufferAmount,roundingFactor,"round");
                    // This setText runs localAmountWatcher. That clears the ZAR field and
                    // re-enables the calculate button, which is why the next line disables it
                    // again.
                    localAmountInput.setText(String.valueOf(roundedBufferAmount));
                    calculateButton.setEnabled(false);

                }


            }

            // Reads whichever amount field is filled. The ZAR field wins when both hold text.
            calculateTransaction();

        });

        // Each listener receives the fragment so that it can reach the fragment's fields and
        // methods.
        calculateButton.setOnClickListener(new ProceedClickListener(this));

        backButton.setOnClickListener(new MaxAmountClickListener(this));

        btnMinimumLimit.setOnClickListener(new MinAmountClickListener(this));

        // The back button starts disabled.
        backButton.setEnabled(false);


        Logger.e(this.getClass().getSimpleName() + " isFromFxRates", Boolean.toString(false));
        ImageView ivFlag = rootView.findViewById(R.id.iv_flag);
        RequestCreator requestCreator = Picasso.with(ivFlag.getContext()).load(com.normelix.HelloFinSurv.BuildConfig.BACKEND_URL + "iso2Flags/" +
                org.apache.commons.lang3.StringUtils.lowerCase(countryCode) + "@3x.png");
        requestCreator.fit();
        requestCreator.centerCrop();
        requestCreator.into(ivFlag, null);

        zarAmountInput = rootView.findViewById(R.id.txt_zar_input);
        localAmountInput = rootView.findViewById(R.id.et_amount_input);
        zarLabel = (TextView) rootView.findViewById(R.id.txt_zar_label);


        TextView localLabel = rootView.findViewById(R.id.txt_local_label);
        TextView recipientNameText = rootView.findViewById(R.id.txt_recipient_name);
        TextView bankDetailsText = rootView.findViewById(R.id.txt_bank_details);
        outstandingText = (TextView) rootView.findViewById(R.id.txt_outstanding_balance);
        fxRateText = rootView.findViewById(R.id.txt_rate_2);
        amountSummaryText = (TextView) rootView.findViewById(R.id.txt_amount_summary);
        rateText = rootView.findViewById(R.id.txt_rate);

        recipientNameText.setText(recipientName);
        bankDetailsText.setText(bankDetails);
        // Currency labels are shown in bold accent colour through Html.fromHtml.
        zarLabel.setText(Html.fromHtml("<font color=#da2343><b> ZAR</b><font>"));
        localLabel.setText(Html.fromHtml("<font color=#da2343><b> " + currencyCode + "</b><font>"));
        rateText.setText(currencyInfo);

        remitBalanceText = (TextView) rootView.findViewById(R.id.txt_remit_balance);
        hintText = rootView.findViewById(R.id.txt_hint);
        randAmountText = rootView.findViewById(R.id.txt_rand_amount);
        timerText = rootView.findViewById(R.id.txt_timer);
        chargesText = rootView.findViewById(R.id.txt_charges);


        // Each watcher is attached once, then removed around its own setText(""). This clears the
        // fields without running the clearing and reset logic, and leaves each watcher attached
        // exactly once afterwards.
        localAmountInput.addTextChangedListener(localAmountWatcher);
        zarAmountInput.addTextChangedListener(zarAmountWatcher);
        localAmountInput.removeTextChangedListener(localAmountWatcher);
        localAmountInput.setText("");
        localAmountInput.addTextChangedListener(localAmountWatcher);
        zarAmountInput.removeTextChangedListener(zarAmountWatcher);
        zarAmountInput.setText("");
        zarAmountInput.addTextChangedListener(zarAmountWatcher);

        // Sets the hint and empties the result labels before any rate is loaded.
        resetAmountFields();

        // A bankId of "0" shows error 5298 and starts no location or rate flow. Any other numeric
        // id starts the permission, location and rate sequence.
        if (Integer.valueOf(bankId) == 0) {

            showErrorDialog(5298,"");

        } else {
            requestLocationPermission();

        }
        // A fixed bill amount cannot be edited. The amount is instead filled from billAmount when
        // loadRemitRate runs.
        if(!canChangeAmount){
            submitButton.setVisibility(View.GONE);
            zarAmountInput.setFocusable(false);
            localAmountInput.setFocusable(false);
            backButton.setVisibility(View.GONE);
            btnMinimumLimit.setVisibility(View.GONE);
        }


    }

    /**
     * Asks for location permission through a dialog that reports back to this fragment. If
     * permission is already granted, it goes straight to onLocationPermissionGranted.
     */
    @Override
    public void requestLocationPermission() {
        // Uses the host activity's support fragment manager, so an attached activity is required.
        if (!PermissionManagerUtil.isLocationPermissionGranted(getActivity())) {
            LocationPermissionDialogFragment locationPermissionDialogFragment = LocationPermissionDialogFragment.newInstance();
            locationPermissionDialogFragment.setListener(this);
            locationPermissionDialogFragment.show(getActivity().getSupportFragmentManager(), LocationPermissionDialogFragment.class.getName());
        } else {
            onLocationPermissionGranted();
        }
    }


    /**
     * Creates the LocationHelper and the countdown timer only once, shows a non-cancellable
     * progress dialog, and starts the countdown. The dialog is closed either by the first location
     * callback or by onFinish.
     */
    @Override
    public void onLocationPermissionGranted() {

        if (locationHelper == null) {
            locationHelper = new LocationHelper(getActivity().getApplicationContext(), this);
        }
        if (locationTimer == null) {
            // Built with a 5000 ms total and a 1000 ms interval, with this fragment passed as its
            // callback target.
            locationTimer = new PaymentTimeoutTimer(this, 5000L, 1000L);
        }
        progressDialog = new ProgressDialog(getActivity());
        progressDialog.setMessage(getResources().getString(R.string.txt_gettinglocation));
        progressDialog.setCancelable(false);
        progressDialog.show();
        locationTimer.start();

    }

    /**
     * Without permission, rates are requested with latitude and longitude still at their default
     * of 0.0.
     */
    @Override
    public void onLocationPermissionRejected() {

        loadRemitRate(false);

    }

    @Override
    public void onStart() {
        super.onStart();
        AnalyticsManager.getInstance();
    }

    /**
     * Shared by the location wait, the rate load and the calculation call. Each flow replaces the
     * previous instance, so only the latest dialog is dismissed through this field.
     */
    ProgressDialog progressDialog;

    /**
     * Countdown end hook. It shows the expired text and a dialog whose OK reloads rates and whose
     * cancel returns to the home page.
     */
    @Override
    public void onFinish() {
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
        timerText.setText(getResources().getString(R.string.txt_expired));
        new MessageDialog(getActivity(), new MessageDialog.ButtonClickListener() {

            @Override
            public void onButtonClick() {

                // Clears the ZAR field with its watcher detached, then resets the result labels
                // before reloading.
                if (!TextUtils.isEmpty(localAmountInput.getText().toString())) {
                    zarAmountInput.removeTextChangedListener(zarAmountWatcher);
                    zarAmountInput.setText("");
                    zarAmountInput.addTextChangedListener(zarAmountWatcher);
                }
                resetAmountFields();
                // Passing true skips the billAmount prefill in loadRemitRate.
                loadRemitRate(true);

            }
        }, new MessageDialog.ButtonClickListener() {

            @Override
            public void onButtonClick() {

                Navigate.toHomePageActivity((BillPaymentsActivity) getActivity());

            }
        }, getString(R.string.lbl_txt_alert), getString(R.string.timer_expired), getString(R.string.alert_btn_ok), getString(R.string.alert_btn_cancel), true).show();


    }

    /**
     * Stores the fix and stops updates. Rates load only while locationTimer is still non-null, and
     * nulling it means a later fix cannot trigger a second rate request.
     */
    @Override
    public void onLastKnownLocation(Location location) {
        latitude = location.getLatitude();
        longitude = location.getLongitude();
        locationHelper.stopLocationUpdates();

        if (locationTimer != null) {
            if (progressDialog != null && progressDialog.isShowing()) {
                progressDialog.dismiss();
            }
            progressDialog = null;
            locationTimer.cancel();
            locationTimer = null;
            loadRemitRate(false);
        }

    }

    /**
     * Passes the resolvable location-settings exception to the helper, together with the attempt
     * count.
     */
    @Override
    public void onResolvableException(Exception e, int count) {
        locationHelper.showResovableDialog(e, getActivity(), count);
    }

    /**
     * Forwarded from BaseTabActivity through the listener registered in onAttach.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        locationHelper.onActivityResult(requestCode, resultCode);
    }

    /**
     * Formats the remaining time as minutes and seconds. The UTC zone keeps a Date built from
     * millis from being shifted by the device zone, so 4000 ms shows "00:04".
     */
    @Override
    public void onTick(long millisUntilFinished) {
        DateFormat timeFormat = new SimpleDateFormat("mm:ss");
        timeFormat.setTimeZone(TimeZone.getTimeZone("UTC"));
        timerText.setText(Html.fromHtml("<font color=#000000><i>"
                + getString(R.string.txt_time_remaining) + ":</i></font><font color=#da2343>" + "<b>"
                + " "
                + timeFormat.format(
                (new Date(millisUntilFinished))) + "</font></bold>"));
    }

    /**
     * Stops location updates whenever the fragment leaves the foreground, if a helper was ever
     * created.
     */
    @Override
    public void onStop() {
        super.onStop();
        if(locationHelper != null)
        locationHelper.stopLocationUpdates();
        AnalyticsManager.getInstance();
    }

    /**
     * Same handling as onLastKnownLocation. Whichever callback arrives first while the timer is
     * active triggers the single rate load.
     */
    @Override
    public void onLocationUpdate(Location location) {
        latitude = location.getLatitude();
        longitude = location.getLongitude();
        locationHelper.stopLocationUpdates();
        if (locationTimer != null) {
            if (progressDialog != null && progressDialog.isShowing()) {
                progressDialog.dismiss();
            }
            progressDialog = null;
            locationTimer.cancel();
            locationTimer = null;
            loadRemitRate(false);
        }

    }

    /**
     * Requests FX offers only when online; otherwise it shows a no-network dialog. With
     * hasLocation false and a non-empty billAmount, the amount is first written into the local
     * field, which runs its watcher and formats it, and the loader is then created with true.
     */
    protected void loadRemitRate(boolean hasLocation) {

        if (AppStatus.getInstance(getActivity()).isOnline(getActivity())) {
            if (!hasLocation) {
                if (!TextUtils.isEmpty(billAmount)) {

                    localAmountInput.setText(billAmount);
                    new RateLoader(true).sendRateRequest();
                } else {
                    new RateLoader(hasLocation).sendRateRequest();

                }
            } else {

                new RateLoader(hasLocation).sendRateRequest();


            }

        } else {
            String message = getResources().getString(R.string.no_network_connectivity);
            // The OK listener receives the fragment. The dialog cannot be cancelled and has an
            // empty title and second button label.
            MessageDialog dlgMessage = new MessageDialog(getActivity(), new NavigateHomeDialogListener(this), new CancelDialogListener(this),
                    "", message, getString(R.string.ok), "", false);
            dlgMessage.show();
        }

    }

    /**
     * Validates the entered amount against the loaded limits, then posts a calculate-transaction
     * request. On a successful response, the result is handed to applyCalculation.
     */
    final void calculateTransaction() {

        Double foreignAmount = null, calculatedRand = null;
        if (!TextUtils.isEmpty(zarAmountInput.getText().toString())) {
            // The ZAR text is parsed after removing commas. For example, "1,500.50" becomes
            // 1500.5, and then foreignAmount stays null.
            calculatedRand = Double.parseDouble(zarAmountInput.getText().toString().replace(",", ""));
        } else if (!TextUtils.isEmpty(localAmountInput.getText().toString())) {

            foreignAmount = Double.parseDouble((localAmountInput.getText().toString().replace(",", "")));
        }


        boolean isValid = true;

        // Each limit must be non-zero. A zero marks both inputs with the error background and
        // shows the daily-limit text instead of calculating.
        if (minLimit == 0 || foreignMinimumAmount == 0 || dailyLimit == 0 || remainingDailyLimit == 0) {

            limitMessageText.setVisibility(View.VISIBLE);
            rootView.findViewById(R.id.layout_local_amount).setBackground(getResources().getDrawable(R.drawable.bg_input_error));
            rootView.findViewById(R.id.layout_zar_amount).setBackground(getResources().getDrawable(R.drawable.bg_input_error));

            limitMessageText.setText(Html.fromHtml("<font color=#da2343> Daily limit exceeded </font>"));

            isValid = false;


        }


        if (isValid) {

            boolean showLimitError = false;
            // With rounding active, the foreign minimum is checked first. Otherwise the rand
            // minimum is checked, then the foreign minimum. For example, a minLimit of 100 and a
            // ZAR entry of 50 shows "ZAR100.00" as the minimum.
            if (roundingFactor > 0 && foreignAmount != null && foreignMinimumAmount > foreignAmount) {

                showLimitMessage(true, true, currencyCode + " " + amountFormat.format(foreignMinimumAmount));
                showLimitError = true;
            } else {
                if (calculatedRand != null && calculatedRand < minLimit) {

                    showLimitError = true;
                    showLimitMessage(true, true, "ZAR" + amountFormat.format(minLimit));
                } else if (foreignAmount != null && foreignAmount < foreignMinimumAmount) {
                    showLimitError = true;
                    showLimitMessage(true, true, currencyCode + amountFormat.format(foreignMinimumAmount));
                }
            }

            if (!showLimitError) {


                // Only the first limit message found is shown. When none applies, the inputs lock
                // and the conversion details hide while the call runs.
                progressDialog = new ProgressDialog(getActivity());
                progressDialog.setMessage(getResources().getString(R.string.txt_calculatingamount));

                progressDialog.setCancelable(false);
                progressDialog.show();

                calculateButton.setEnabled(false);
                submitButton.setEnabled(false);
                submitButton.setTextColor(androidx.core.content.ContextCompat.getColor(getContext(),R.color.calculate_btn_disabled_text_color));

                rootView.findViewById(R.id.cl_conversion_details).setVisibility(View.INVISIBLE);


                CalculateTransactionRequest calculateTransactionRequest = new CalculateTransactionRequest();
                calculateTransactionRequest.setSource(prefs.getIMEI());
                calculateTransactionRequest.setAccessToken(prefs.getAccessToken());
                calculateTransactionRequest.setClientId(prefs.getCustomerId());
                // offerId and beneficiaryId must hold numeric strings here, because Long.parseLong
                // throws on anything else.
                calculateTransactionRequest.setOfferId(Long.parseLong(offerId));
                calculateTransactionRequest.setBeneficiaryId(Long.parseLong(beneficiaryId));
                HashMap<String, Object> eventValue = new HashMap<String, Object>();

                // Uses the same precedence as the parse above: a ZAR entry is sent as the amount
                // with the foreign currency as the target, and a foreign entry is sent the other
                // way round.
                if (!TextUtils.isEmpty(zarAmountInput.getText().toString())) {

                    calculateTransactionRequest.setAmount(calculatedRand);
                    calculateTransactionRequest.setAmountCurrency("ZAR");
                    calculateTransactionRequest.setCalculatedAmountCurrency(currencyCode);

                    eventValue.put("Amount", String.valueOf(calculatedRand));
                    eventValue.put("From", "ZAR");
                    eventValue.put("To", currencyCode);


                } else if (!TextUtils.isEmpty(localAmountInput.getText().toString())) {

                    calculateTransactionRequest.setAmount(foreignAmount);
                    calculateTransactionRequest.setAmountCurrency(currencyCode);
                    calculateTransactionRequest.setCalculatedAmountCurrency("ZAR");
                    eventValue.put("Amount", String.valueOf(foreignAmount));
                    eventValue.put("To", "ZAR");
                    eventValue.put("From", currencyCode);

                } else {
                    // With both fields empty, nothing is sent. The buttons disabled above stay
                    // that way until a field is edited again.
                    progressDialog.dismiss();
                    return;

                }
                // The same currency direction and amount are logged as an analytics event.
                AnalyticsManager.getInstance().trackEvent("BILL PAYMENT", eventValue);

                FxApi fxapi = RetrofitClient.getRetrofit().create(FxApi.class);

                Call<CalculateTransactionResponse> call = fxapi.calculateTransaction(calculateTransactionRequest);
                // Retrofit runs the call asynchronously and, on Android, delivers the callbacks on
                // the main thread, so they may update views directly.
                call.enqueue(new Callback<CalculateTransactionResponse>() {


                    @Override
                    public void onResponse(Call<CalculateTransactionResponse> call, Response<CalculateTransactionResponse> response) {

                        if (response.isSuccessful() && (response.body() != null)
                                && (response.body().getStatus() != null)) {

                            // The status compared here is a string inside the body, not the HTTP
                            // code. "5247" opens an error dialog, "200" applies the result, and
                            // any other value shows a toast and re-enables submit so the user can
                            // retry.
                            if (response.body().getStatus().equalsIgnoreCase("5247")) {
                                showErrorDialog(5247, getResources().getString(R.string.timeout_error_msg));

                            } else if (response.body().getStatus().equalsIgnoreCase("200")) {
                                CalculateTransactionResponse.Data data = response.body().getData();

                                applyCalculation(data);
                                Logger.d("TERERE", "" + response.body().getData().getCalculatedRandAmount());
                                // After a good calculation, submit stays disabled.
                                // applyCalculation has enabled the calculate button instead.
                                submitButton.setEnabled(false);
                                submitButton.setTextColor(androidx.core.content.ContextCompat.getColor(getContext(),R.color.calculate_btn_disabled_text_color));

                            } else {
                                Toast.makeText(getActivity().getApplicationContext(), getString(R.string.sorry_transaction_not_performed), Toast.LENGTH_LONG).show();
                                submitButton.setEnabled(true);
                                submitButton.setTextColor(androidx.core.content.ContextCompat.getColor(getContext(),R.color.white));

                            }

                        } else {
                            // The toast and the button update run only while the activity is still
                            // alive.
                            if (getActivity() != null && !getActivity().isFinishing()) {
                                Toast.makeText(getActivity().getApplicationContext(), getString(R.string.sorry_transaction_not_performed), Toast.LENGTH_LONG).show();
                                submitButton.setEnabled(true);
                                submitButton.setTextColor(androidx.core.content.ContextCompat.getColor(getContext(),R.color.white));

                            }

                        }
                        // Runs for every response branch.
                        progressDialog.dismiss();

                    }

                    @Override
                    public void onFailure(Call<CalculateTransactionResponse> call, Throwable t) {

                        Logger.d("asfdas", "Asf");
                        progressDialog.dismiss();
                        // A host lookup failure is treated as no connectivity. Any other failure
                        // goes through showErrorDialog with 9999, whose buttons return to the home
                        // page.
                        if (t instanceof UnknownHostException) {
                            String message = getResources().getString(R.string.no_network_connectivity);
                            MessageDialog dlgMessage = new MessageDialog(getActivity(), new ConfirmDialogListener(BillPaymentTransactionFragment.this), new DismissDialogListener(BillPaymentTransactionFragment.this),
                                    "", message, getString(R.string.ok), "", false);
                            dlgMessage.show();

                        } else {


                            showErrorDialog(9999, getResources().getString(R.string.sorry_transaction_not_performed));
                        }

                        submitButton.setEnabled(true);
                        submitButton.setTextColor(androidx.core.content.ContextCompat.getColor(getContext(),R.color.white));
                    }
                });

            }


        }

    }

    /**
     * Ties the local amount field to the rest of the screen: any edit clears the ZAR field and
     * earlier results, then reformats the typed value as a grouped whole number.
     */
    TextWatcher localAmountWatcher = new TextWatcher() {

        @Override
        public void beforeTextChanged(CharSequence chars, int start, int before, int count) {


            Logger.e(getClass().getSimpleName() + " REACHES BEFORE FOREIGN", "YES");
        }

        @Override
        public void onTextChanged(CharSequence chars, int start, int before, int count) {


            // An edit invalidates the last calculation, so calculate is disabled and submit is
            // offered again.
            calculateButton.setEnabled(false);
            submitButton.setEnabled(true);
            submitButton.setTextColor(androidx.core.content.ContextCompat.getColor(getContext(),R.color.white));

            // Both watchers are detached while the ZAR field is cleared, so that clearing it does
            // not run zarAmountWatcher and empty this field.
            localAmountInput.removeTextChangedListener(localAmountWatcher);


            zarAmountInput.removeTextChangedListener(zarAmountWatcher);
            zarAmountInput.setText("");
            resetAmountFields();
            localAmountInput.addTextChangedListener(localAmountWatcher);
            zarAmountInput.addTextChangedListener(zarAmountWatcher);

        }

        @Override
        public void afterTextChanged(Editable chars) {

            showLimitMessage(true, false, null);
            Logger.e(getClass().getSimpleName() + " REACHES AFTER FOREIGN", "YES");
            rootView.findViewById(R.id.cl_conversion_details).setVisibility(View.INVISIBLE);
            // The ZAR watcher is attached again at this point, so this clear also runs its
            // callbacks. The local text is rewritten below from chars, the text as typed.
            zarAmountInput.setText("");

            // The watcher is detached so that the setText below does not call this method
            // recursively.
            localAmountInput.removeTextChangedListener(localAmountWatcher);
            try {
                String originalString = chars.toString();


                // Commas are removed before parsing with the two-decimal English format.
                String cleanString = originalString.replace(String.valueOf(wholeNumberFormat.getDecimalFormatSymbols().getGroupingSeparator()), "");

                Number n = amountFormat.parse(cleanString);


                // Drops any fraction. For example, "12500" shows as "12,500" and "1234.5" as
                // "1,234". The caret then moves to the end.
                String formattedString = wholeNumberFormat.format(n);

                localAmountInput.setText(formattedString);
                localAmountInput.setSelection(formattedString.length());

            } catch (NumberFormatException | ParseException nfe) {
            }

            localAmountInput.addTextChangedListener(localAmountWatcher);


        }
    };
    /**
     * Mirror of localAmountWatcher for the ZAR field: an edit clears the local field and the
     * results, then regroups the rand value and keeps up to three decimals.
     */
    TextWatcher zarAmountWatcher = new TextWatcher() {

        @Override
        public void beforeTextChanged(CharSequence chars, int start, int before, int count) {
            Logger.e(getClass().getSimpleName() + " REACHES BEFORE LOCAL", "YES");
        }

        @Override
        public void onTextChanged(CharSequence chars, int start, int before, int count) {

            calculateButton.setEnabled(false);

            // Both watchers are detached so that clearing the local field does not run
            // localAmountWatcher back into this field.
            zarAmountInput.removeTextChangedListener(zarAmountWatcher);

            localAmountInput.removeTextChangedListener(localAmountWatcher);

            submitButton.setEnabled(true);
            submitButton.setTextColor(androidx.core.content.ContextCompat.getColor(getContext(),R.color.white));

            localAmountInput.setText("");


            resetAmountFields();
            zarAmountInput.addTextChangedListener(zarAmountWatcher);
            localAmountInput.addTextChangedListener(localAmountWatcher);


        }

        @Override
        public void afterTextChanged(Editable chars) {
            showLimitMessage(true, false, null);

            Locale locale = new Locale("en", "ZA");
            DecimalFormatSymbols symbols = new DecimalFormatSymbols(locale);
            symbols.setDecimalSeparator('.');
            symbols.setGroupingSeparator(',');
            // Uses up to three fraction digits with a comma grouping separator. For example,
            // "1500.5" shows as "1,500.5" and "1234567" as "1,234,567".
            DecimalFormat formatter = new DecimalFormat("#,##0.###", symbols);


            rootView.findViewById(R.id.cl_conversion_details).setVisibility(View.INVISIBLE);

            zarAmountInput.removeTextChangedListener(zarAmountWatcher);


            try {
                int inilen, endlen;
                // The length before formatting is taken while this watcher is detached. It is
                // compared with the length after reformatting to shift the caret.
                inilen = zarAmountInput.getText().length();
                String originalString = chars.toString();


                String cleanString = originalString.replace(String.valueOf(formatter.getDecimalFormatSymbols().getGroupingSeparator()), "");

                Number n = amountFormat.parse(cleanString);
                int cp = zarAmountInput.getSelectionStart();

                zarAmountInput.setText(formatter.format(n));


                // keep the caret at the same place relative to the end after reformatting
                endlen = zarAmountInput.getText().length();
                // Moves the caret by the number of characters formatting added. Typing "1234" with
                // the caret at 4 gives "1,234", and the caret moves to 5. Out-of-range positions
                // fall back to the end.
                int sel = (cp + (endlen - inilen));
                if (sel > 0 && sel <= zarAmountInput.getText().length())
                    zarAmountInput.setSelection(sel);
                else {
                    zarAmountInput.setSelection(zarAmountInput.getText().length());
                }


            } catch (NumberFormatException | ParseException nfe) {
            }
            zarAmountInput.addTextChangedListener(zarAmountWatcher);


        }
    };


    /**
     * Picks the message and button actions for an error code, then shows a dialog if the activity
     * is alive. For 5247 the timeout string is used, for 9999 and -9998 the caller's message is
     * kept, and for every other code the caller's message is replaced by
     * ErrorCodes.getErrorMessage.
     */
    final void showErrorDialog(int errorCode, String message) {

        String title = "";
        if (errorCode == 5247) {
            message = getResources().getString(R.string.timeout_error_msg);
        } else if (errorCode == 9999 || errorCode == -9998) {
            if(errorCode == -9998) {
                title = getString(R.string.error_upload_sof_msg);
            }
        } else {
            message = ErrorCodes.getErrorMessage(errorCode, getActivity());
        }

        MessageDialog.ButtonClickListener okButtonClickListener = new MessageDialog.ButtonClickListener() {
            @Override
            public void onButtonClick() {

                // The OK button calls showLoading on the activity for 5247 and returns to the home
                // page for every other code.
                if (errorCode == 5247) {

                    ((BillPaymentsActivity) getActivity()).showLoading();

                } else if (errorCode == 9999 ) {
                    Navigate.toHomePageActivity((BillPaymentsActivity) getActivity());

                } else if(errorCode == -9998){
                    Navigate.toHomePageActivity((BillPaymentsActivity) getActivity());

                } else{
                    Navigate.toHomePageActivity((BillPaymentsActivity) getActivity());
                }
            }
        };

        MessageDialog.ButtonClickListener cancelButtonClickListener = new MessageDialog.ButtonClickListener() {
            @Override
            public void onButtonClick() {

                // The cancel button calls onIncreaseLimitClicked for -9998 while the activity is
                // alive, and returns to the home page for every other code.
                if (errorCode == 9999) {
                    Navigate.toHomePageActivity((BillPaymentsActivity) getActivity());
                } else if(errorCode == -9998){
                    if (getActivity() != null && !getActivity().isFinishing()) {

                        ((BillPaymentsActivity) getActivity()).onIncreaseLimitClicked();
                    }

                } else{
                    Navigate.toHomePageActivity((BillPaymentsActivity) getActivity());
                }
            }
        };

        if (getActivity() != null && !getActivity().isFinishing()) {
            boolean showNewDialog = false;
            // For -9998, NewCustomDialog is used unless the customer is FICA-flagged and either
            // the documents are uploaded or the upload service is running. For example, isFeca
            // true with no upload and no running service gives the new dialog. The title doubles
            // as its second button label.
            if(errorCode == -9998 && prefs != null){
                if(!(prefs.isFeca() && (prefs.getSofDocsUploaded() || SOFUploadService.isRunning(getActivity())))){
                    showNewDialog = true;
                }
            }
            if(showNewDialog){
                new NewCustomDialog(getActivity(), okButtonClickListener, cancelButtonClickListener, title, message, getString(R.string.ok), title, true).show();

            } else{
                MessageDialog dlgMessage = new MessageDialog(getActivity(), okButtonClickListener, cancelButtonClickListener,
                        "", message, getString(R.string.ok), "", false);
                dlgMessage.show();
            }
        }
    }

    /**
     * Only when inlineErrorVisible is set does the method choose between the inline error and the
     * summary row. A non-empty amount shows the row as the currency code plus the amount.
     * Otherwise both are hidden.
     */
    void updateAmountSummary(String fxAmount) {

        if (inlineErrorVisible) {
            if (!TextUtils.isEmpty(fxAmount)) {
                inlineErrorText.setVisibility(View.GONE);
                rootView.findViewById(R.id.ll_amount_summary).setVisibility(View.VISIBLE);
                amountSummaryText.setText(currencyCode + " " + fxAmount);
            } else {

                inlineErrorText.setVisibility(View.VISIBLE);
                rootView.findViewById(R.id.ll_amount_summary).setVisibility(View.GONE);
            }

        } else {
            rootView.findViewById(R.id.ll_amount_summary).setVisibility(View.GONE);
            inlineErrorText.setVisibility(View.GONE);
        }


    }

    /**
     * Restores the hint, empties the result labels that onContinueClicked checks, and hides the
     * summary row. The inline error stays visible only if inlineErrorVisible is set.
     */
    private void resetAmountFields() {
        hintText.setText(getResources().getString(R.string.txt_enter_amount_to_send));


        outstandingText.setText("");
        randAmountText.setText("");
        chargesText.setText("");
        rootView.findViewById(R.id.ll_amount_summary).setVisibility(View.GONE);

        if (inlineErrorVisible) {
            inlineErrorText.setVisibility(View.VISIBLE);
        } else {
            inlineErrorText.setVisibility(View.GONE);
        }
    }

    /**
     * When visible, marks both amount layouts with the error background and shows the minimum or
     * maximum text with the amount in bold. When hidden, restores the normal borders. Every call
     * in this class passes isMinimum true.
     */
    private void showLimitMessage(boolean isMinimum, boolean isVisible, String amount) {

        if (isVisible) {

            limitMessageText.setVisibility(View.VISIBLE);
            rootView.findViewById(R.id.layout_local_amount).setBackground(getResources().getDrawable(R.drawable.bg_input_error));
            rootView.findViewById(R.id.layout_zar_amount).setBackground(getResources().getDrawable(R.drawable.bg_input_error));
            if (isMinimum) {

                limitMessageText.setText(Html.fromHtml("<font color=#da2343> The minimum transaction amount is " +
                        "<b>- " + amount + "</b></font>"));
            } else {
                limitMessageText.setText(Html.fromHtml("<font color=#da2343> The maximum transaction amount is " +
                        "<b>- " + amount + "</b></font>"));
            }

        } else {
            rootView.findViewById(R.id.layout_local_amount).setBackground(getResources().getDrawable(R.drawable.edittext_with_border));
            rootView.findViewById(R.id.layout_zar_amount).setBackground(getResources().getDrawable(R.drawable.edittext_with_border));

            limitMessageText.setVisibility(View.GONE);

        }


    }

    /**
     * Copies a successful calculation into the result labels and shared fields, shows the rate,
     * and fills whichever amount field the user left empty. Any exception is printed and the
     * remaining steps are skipped.
     */
    private void applyCalculation(CalculateTransactionResponse.Data data) {
        try {
            String flexiRateConvertedAmount = "";
            randAmountText.setText(amountFormat.format(Util.formatDouble(data.getCalculatedRandAmount())));
            chargesText.setText(amountFormat.format(Util.formatDouble(data.getTransactionChargesIncludingVat())));
            remitBalanceText.setText(Html.fromHtml("<font color=#da2343><b>-R " + amountFormat.format(Util.formatDouble(data.getRemitBalance())) + "</b></font>"));

            outstandingText.setText(amountFormat.format(Util.formatDouble(data.getOutstandingAmount())));
            // The outstanding and rand values are parsed after removing grouping commas, so later
            // requests get plain numbers rather than display text.
            String outstandingValue = Util.formatDecimalPlaces(data.getOutstandingAmount()).replace(",", "");
            String calculatedRandValue = Util.formatDecimalPlaces(data.getCalculatedRandAmount()).replace(",", "");
            outstanding = Double.valueOf(outstandingValue);
            calculatedRand = Double.valueOf(calculatedRandValue);
            totalAmountWithFees = data.getTotalAmountIncludingFees();
            rootView.findViewById(R.id.cl_conversion_details).setVisibility(View.VISIBLE);
            // A rate below 1 is shown inverted as foreign-to-rand. For example, 0.05 gives " 1 USD
            // = R20.000", while 18.5 gives "R1 = USD18.500".
            if (data.getRate() < 1) {
                rateText.setText(" 1 " + currencyCode + " = R" + String.format("%.3f", (1 / data.getRate().doubleValue())));
                rateDisplayText = " 1 " + currencyCode + " = R" + String.format("%.3f", (1 / data.getRate().doubleValue()));

            } else {
                rateText.setText("R1 = " + currencyCode + String.format("%.3f", (data.getRate().doubleValue())));
                rateDisplayText = "R1 = " + currencyCode + String.format("%.3f", (data.getRate().doubleValue()));
            }
            // Calculate becomes available only after results have been applied.
            calculateButton.setEnabled(true);


            // The field that was empty is filled with the other side of the conversion while its
            // watcher is detached. Otherwise its watcher would clear the field the user typed in
            // and wipe these results.
            if (!TextUtils.isEmpty(zarAmountInput.getText().toString())) {

                localAmountInput.removeTextChangedListener(localAmountWatcher);
                // intValue truncates the server's foreign amount, so 1234.9 becomes 1234.
                foreignAmount = data.getTransactionAmount().intValue();
                localAmountInput.setText(wholeNumberFormat.format(data.getTransactionAmount().intValue()));
                double calculatedRand = Double.parseDouble(zarAmountInput.getText().toString().replace(",", ""));

                localAmountInput.addTextChangedListener(localAmountWatcher);

            } else {

                zarAmountInput.removeTextChangedListener(zarAmountWatcher);
                zarAmountInput.setText(amountFormat.format(Util.formatDouble(data.getCalculatedRandAmount())));
                // When the user typed the foreign amount, foreignAmount is read back from the
                // grouped whole-number text.
                foreignAmount = Integer.parseInt(localAmountInput.getText().toString().replace(",", ""));
                data.getCalculatedRandAmount();

                zarAmountInput.addTextChangedListener(zarAmountWatcher);


            }


            // When the response carries a flexi amount, it replaces foreignAmount. The plain rate
            // goes to rateText, while the flexi rate goes to fxRateText and to the rate text sent
            // to the confirm screen.
            if (data.getFlexiRateYouGetAmount() != null) {
                flexiRateConvertedAmount = (amountFormat.format(data.getFlexiRateYouGetAmount()));
                foreignAmount = data.getFlexiRateYouGetAmount().intValue();
                Double fxRate = data.getFxRate();
                Double flexiRate = data.getRate();

                if (fxRate < 1) {
                    rateText.setText(" 1 " + currencyCode + " = R" + String.format("%.3f", (1 / fxRate)));

                } else {
                    rateText.setText("R1 = " + currencyCode + String.format("%.3f", fxRate));
                }

                if (flexiRate < 1) {
                    fxRateText.setText(" 1 " + currencyCode + " = R" + String.format("%.3f", (1 / flexiRate)));
                    rateDisplayText = " 1 " + currencyCode + " = R" + String.format("%.3f", (1 / flexiRate));
                } else {
                    fxRateText.setText("R1 = " + currencyCode + String.format("%.3f", flexiRate));
                    rateDisplayText= "R1 = " + currencyCode + String.format("%.3f", flexiRate);
                }


            }
            // An empty string here means there was no flexi amount, which shows the inline error
            // rather than the summary if inlineErrorVisible is set.
            updateAmountSummary(flexiRateConvertedAmount);

        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * randAmountText is filled only by applyCalculation and cleared by resetAmountFields on every
     * edit. A non-empty label therefore means the current amounts have been calculated.
     */
    protected void onContinueClicked() {

        if (randAmountText.getText().length() == 0) {
            Toast.makeText(getActivity().getApplicationContext(), getResources().getString(R.string.lbl_txt_please_fill_form), Toast.LENGTH_LONG).show();
            return;
        }
        new RemitValidator().sendValidationRequest();

    }


    /**
     * Sends the remittance check for the calculated amounts and, on status "200", opens the
     * confirm screen with a balance verdict. It uses its own progress dialog rather than the
     * fragment's.
     */
    class RemitValidator {
        final BillPaymentTransactionFragment fragment = BillPaymentTransactionFragment.this;
        private ProgressDialog progressDialog;
        /**
         * Both values fall back to -1.0 when the response omits them.
         */
        private double availableLimit = 0.0;
        private double bufferAmount = 0.0;

        /**
         * The request carries the calculated rand amount as the local amount and the fee-inclusive
         * total separately.
         */
        void sendValidationRequest() {
            progressDialog = new ProgressDialog(getActivity());
            progressDialog.setMessage(getString(R.string.txt_processing_transaction));
            progressDialog.setCancelable(false);
            progressDialog.show();

            CheckRemittanceRequest checkRemittanceRequest = new CheckRemittanceRequest();
            checkRemittanceRequest.setHpId(prefs.getCustomerId());
            checkRemittanceRequest.setBeneficiaryId(beneficiaryId);
            checkRemittanceRequest.setLocalAmount(String.valueOf(calculatedRand));
            checkRemittanceRequest.setForeignAmount("" + foreignAmount);
            checkRemittanceRequest.setForeignCurrency(currencyCode);
            checkRemittanceRequest.setLocalCurrency("ZAR");
            checkRemittanceRequest.setToken(purposeCode);
            checkRemittanceRequest.setPartnerId(partnerId);
            checkRemittanceRequest.setAccessToken(prefs.getAccessToken());
            checkRemittanceRequest.setSource(prefs.getIMEI());
            checkRemittanceRequest.setClientId(prefs.getCustomerId());
            checkRemittanceRequest.setIsBankingCustomer(prefs.getIsBankingCustomer() == 1 ? "true" : "false");
            checkRemittanceRequest.setHgId(prefs.getHgId());
            checkRemittanceRequest.setTotalAmount(String.valueOf(totalAmountWithFees));


            Logger.e(RemitValidator.class.getSimpleName() + " localHashMap:  ", "> " + checkRemittanceRequest.toString());

            RemitRepo remitRepo = new RemitRepo();
            // FeeResultCallback is built with this validator so that it can reach the validator
            // with the result.
            remitRepo.checkRemitanceVas(checkRemittanceRequest, new FeeResultCallback(this));
        }

        /**
         * Closes this validator's dialog. A Success with status "200" leads to the confirm screen;
         * any other status goes to showErrorDialog, with each '*' in the detail turned into a line
         * break. Non-Success results only close the dialog here.
         */
        void handleValidationResponse(ApiResult apiResult) {
            if (progressDialog.isShowing()) {
                progressDialog.dismiss();
            }
            if (apiResult instanceof ApiResult.Success) {
                ApiResult.Success<CheckRemittanceResponse> result = (ApiResult.Success<CheckRemittanceResponse>)
                        apiResult;
                CheckRemittanceResponse response = result.getData();
                String status = response.getResponseCode();
                if (status.equalsIgnoreCase("200")) {
                    availableLimit = response.getCustomerBankBalance() != null ?
                            response.getCustomerBankBalance().doubleValue() : -1.0;
                    bufferAmount = response.getDepositFee() != null ?
                            response.getDepositFee().doubleValue() : -1.0;

                    if (prefs.getIsBankingCustomer() == 1) {
                        // For banking customers, the balance must cover the outstanding amount
                        // plus the deposit fee. For example, a balance of 500, outstanding 480 and
                        // fee 30 gives 500 < 510, so the screen opens with sufficientBalance
                        // false. A missing balance (-1.0) fails for any non-negative sum.
                        if (availableLimit < (outstanding + bufferAmount)) {

                            double outstandingValue = outstanding;

                            // The customer id type is stored as text in prefs and must parse as an
                            // int before it is mapped to a code.
                            openConfirmScreen(
                                    mapCustomerIdType(
                                            Integer.parseInt(
                                                    prefs.
                                                            getCustomerIdType())),
                                    false,
                                    "" + numberFormat.format(outstandingValue)
                            );
                        } else {
                            openConfirmScreen(
                                    mapCustomerIdType(
                                            Integer.parseInt(
                                                    prefs.
                                                            getCustomerIdType())),
                                    true,
                                    "" + numberFormat.format(outstanding)
                                    );
                        }
                    } else {
                        // Non-banking customers are always passed as having a sufficient balance.
                        openConfirmScreen(
                                mapCustomerIdType(
                                        Integer.parseInt(
                                                prefs.
                                                        getCustomerIdType())),
                                true,
                                "" + numberFormat.format(outstanding)
                        );
                    }

                } else {


                    String responseMsg = getString(R.string.sorry_transaction_not_performed);
                    if (response.getResponseDetail() != null) {
                        responseMsg = response.getResponseDetail();
                        responseMsg = responseMsg.replace('*', '\n');
                    }
                    // The status must be numeric here, because parseInt throws otherwise.
                    showErrorDialog(Integer.parseInt(status), responseMsg);
                }

            }
        }

    }

    /**
     * Loads FX offers for the beneficiary's partner, country and bank, using the stored
     * coordinates. The result goes to PaymentResultCallback, which is built with this loader.
     */
    class RateLoader {
        final BillPaymentTransactionFragment fragment = BillPaymentTransactionFragment.this;
        /**
         * Holds the flag passed by loadRemitRate for this request.
         */
        boolean hasLocation = false;

        public RateLoader(boolean hasLocation) {
            this.hasLocation = hasLocation;
        }

        void sendRateRequest() {
            // Replaces the fragment's shared progressDialog, hides the conversion details and
            // disables submit until the offers arrive.
            progressDialog = new ProgressDialog(getActivity());
            progressDialog.setMessage(getResources().getString(R.string.txt_loading_rates));
            progressDialog.setCancelable(false);
            progressDialog.show();
            rootView.findViewById(R.id.cl_conversion_details).setVisibility(View.INVISIBLE);
            submitButton.setEnabled(false);
            submitButton.setTextColor(androidx.core.content.ContextCompat.getColor(getContext(), R.color.calculate_btn_disabled_text_color));

            FxServiceRequest fxServiceRequest = new FxServiceRequest();
            fxServiceRequest.setFromValue("ZAR");
            fxServiceRequest.setToValue(currencyCode);
            fxServiceRequest.setGroupId("3");
            fxServiceRequest.setHpId(prefs.getCustomerId());
            fxServiceRequest.setPartnerId(partnerId);
            fxServiceRequest.setCountryId(countryId);
            fxServiceRequest.setBankId(bankId);
            fxServiceRequest.setAccessToken(prefs.getAccessToken());
            fxServiceRequest.setSource(prefs.getIMEI());
            fxServiceRequest.setClientId(prefs.getCustomerId());
            // The coordinates are sent as text and are still 0.0 if no location fix was received.
            fxServiceRequest.setLatitude("" + latitude);
            fxServiceRequest.setLongitude("" + longitude);
            fxServiceRequest.setUseSpreadTiers("1");

            new RemitRepo().getFxServiceOffers(fxServiceRequest, new PaymentResultCallback(this));
        }
    }

    /**
     * For UnHandledException errors, the resolved code and detail are shown through
     * showErrorDialog, with each '*' turned into a line break. Any other error shows a toast and
     * returns to the home page.
     */
    void handleRemitResult(ApiResult.Error error) {

        if (error.getException() instanceof ApiErrors.UnHandledException) {

            final int errorCode = error.getParsedErrorBody().getResolvedCode();
            String errorMsg = error.getParsedErrorBody().getResolvedDetail();
            if (errorCode == -9998) {
                errorMsg = errorMsg.replace('*', '\n');
                HashMap<String, String> localHashMap = new HashMap<>();
                localHashMap.put("CustomerId", prefs.getCustomerId());
                localHashMap.put("BeneficiaryId", beneficiaryId);
                showErrorDialog(errorCode, errorMsg);

            } else {
                errorMsg = errorMsg.replace('*', '\n');
                HashMap<String, String> localHashMap = new HashMap<>();
                localHashMap.put("CustomerId", prefs.getCustomerId());
                localHashMap.put("BeneficiaryId", beneficiaryId);
                showErrorDialog(errorCode, errorMsg);
            }

        } else {

            Toast.makeText(getActivity().getApplicationContext(),
                    getResources().getString(R.string.error_transaction_not_complete),
                    Toast.LENGTH_LONG).show();
            Navigate.toHomePageActivity((BillPaymentsActivity) getActivity());
        }

    }

    /**
     * Maps an id type of 0 or 3 to 401 and every other value to 416. The result is sent as the
     * request's BOP code.
     */
    private int mapCustomerIdType(int idType) {
        return idType == 0 | idType == 3 ? 401 : 416;
    }

    /**
     * Builds the AddRemittanceRequest from the calculated state and pushes
     * TransactionConfirmScreenFragment onto BillPaymentsActivity. Any other host raises a
     * RuntimeException.
     */
    private void openConfirmScreen(int customerIdType, boolean sufficientBalance, String descBalance) {

        if (!(getActivity() instanceof BillPaymentsActivity)) {
            throw new RuntimeException("Should be launched in  BillPaymentsActivity");

        }

        // The watchers are removed before the fields are cleared and are not attached again in
        // this method. This keeps resetAmountFields from running, so the charges, rand and balance
        // labels read below still hold the calculation results.
        localAmountInput.removeTextChangedListener(localAmountWatcher);

        zarAmountInput.removeTextChangedListener(zarAmountWatcher);
        zarAmountInput.setText("");
        localAmountInput.setText("");

        AddRemittanceRequest addRemittanceRequest = new AddRemittanceRequest();
        addRemittanceRequest.setHpId(prefs.getCustomerId());
        addRemittanceRequest.setBeneficiaryId(beneficiaryId);
        // The local amount here is the fee-inclusive total, unlike the validation request, which
        // sends the calculated rand amount.
        addRemittanceRequest.setLocalAmount(String.valueOf(totalAmountWithFees));
        addRemittanceRequest.setForeignAmount("" + foreignAmount);
        addRemittanceRequest.setForeignCurrency(currencyCode);
        addRemittanceRequest.setLocalCurrency("ZAR");
        addRemittanceRequest.setToken(purposeCode);
        addRemittanceRequest.setOfferId(offerId);
        addRemittanceRequest.setAccessToken(prefs.getAccessToken());
        addRemittanceRequest.setSource(prefs.getIMEI());
        addRemittanceRequest.setClientId(prefs.getCustomerId());
        addRemittanceRequest.setNative("true");
        addRemittanceRequest.setBopCode(String.valueOf(customerIdType));

        addRemittanceRequest.setLatitude(String.valueOf(latitude));
        addRemittanceRequest.setLongitude(String.valueOf(longitude));
        addRemittanceRequest.setChannel("CustomerApp");
        addRemittanceRequest.setIsFullFica("" + prefs.isFeca());
        // The confirm screen receives both raw and two-decimal strings of the rand and foreign
        // amounts, the balance verdict, and the label texts captured from this screen.
        TransactionConfirmScreenFragment fragment = TransactionConfirmScreenFragment.newInstance(addRemittanceRequest, "" + calculatedRand, foreignAmount + "", amountFormat.format(calculatedRand),
                amountFormat.format(foreignAmount),
                amountFormat.format(calculatedRand), recipientName, false, sufficientBalance, descBalance, "" + outstanding, rateDisplayText, chargesText.getText().toString(), randAmountText.getText().toString(), remitBalanceText.getText().toString(), true);
        ((BillPaymentsActivity) getActivity()).addFragment(
                fragment, "TransactionConfirmScreenFragment");
    }

}
