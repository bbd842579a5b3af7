/*
 * Collects a transfer amount in rand (ZAR) or in the recipient's currency, gets a quote from the
 * backend and opens the transaction confirm screen. onViewCreated reads the recipient from the
 * arguments and then either shows a no-bank error or asks for location permission. The location
 * callbacks, the rejection callback and the timer retry lead to fetchRates, which requests FX
 * offers through RemitRepo. The confirm button runs submitCalculation, whose Retrofit callback
 * passes the quote to applyCalculation, and proceedToConfirm runs LimitChecker, which ends in
 * openConfirmScreen. The quote figures are kept in fields shared by these steps, and the two text
 * watchers detach each other while either one writes text.
 */
package com.normelix.HelloFinSurv.fragment;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.location.Location;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.support.v4.media.session.MediaSessionCompat;
import android.text.Editable;
import android.text.Html;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;

import com.normelix.HelloFinSurv.CustomerApplication;
import com.normelix.HelloFinSurv.R;
import com.normelix.HelloFinSurv.analytics.AnalyticsManager;
import com.normelix.HelloFinSurv.dialog.CustomEditText;
import com.normelix.HelloFinSurv.dialog.MessageDialog;
import com.normelix.HelloFinSurv.hellopaisa.BaseTabActivity;
import com.normelix.HelloFinSurv.hellopaisa.DetailsActivity;
import com.normelix.HelloFinSurv.login.NewLoginActivity;
import com.normelix.HelloFinSurv.model.AddRemittanceFragmentBundel;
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
import com.normelix.HelloFinSurv.util.NewCustomDialog;
import com.normelix.HelloFinSurv.util.Prefs;
import com.normelix.HelloFinSurv.util.Util;
import com.normelix.HelloFinSurv.util.runtimepermission.LocationPermissionDialogFragment;
import com.normelix.HelloFinSurv.util.runtimepermission.PermissionManagerUtil;
import com.squareup.picasso.Picasso;
import com.squareup.picasso.RequestCreator;

import java.net.UnknownHostException;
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
 * Lets the customer enter an amount in rand or in the recipient's currency, requests a quote
 * and continues to the transaction confirm screen.
 */
public class AddRemittanceFragment extends Fragment implements LocationPermissionDialogFragment.LocationPermissionsGrantedCallback, LocationHelper.Callback, BaseTabActivity.ActivityResultListener, TimerCallBacks {

    /**
     * Supplies the customer id, access token, IMEI, banking flag and FICA flags read by every
     * request built here. It is created in onViewCreated, so methods that run before that see
     * null.
     */
    Prefs prefs;
    private View rootView;
    /**
     * Read by updateRateVisibility and resetAmounts to decide whether the flexi rate container or
     * the location permission hint is shown.
     */
    boolean isFromFxRates = false;
    /**
     * Each watcher clears the other input when its own input changes. Before writing text they are
     * removed from the inputs so that setText does not fire them again and loop.
     */
    TextWatcher foreignWatcher, localWatcher;
    /**
     * Recipient identifiers copied from the "recipientDetails" argument. bankId must hold a
     * numeric string, because onViewCreated parses it with Integer.valueOf and treats 0 as having
     * no bank.
     */
    private String beneficiaryName, partnerId, countryId, bankType, countryCode,
            bankId;
    /**
     * offerId is parsed with Long.parseLong in submitCalculation and is also sent on in the
     * AddRemittanceRequest. purposeCode is sent as the token in both the limit check and the add
     * request.
     */
    String offerId, purposeCode;
    /**
     * currencyInfo is the first text shown in the rate label. rateDisplayString is rebuilt by
     * applyCalculation and passed to the confirm screen as the rate line.
     */
    private String currencyInfo, bankDetails, rateDisplayString;
    private String beneficiaryId;
    /**
     * Set by the location callbacks and sent as strings such as "0.0" in the FX offer and
     * add-remittance requests. If no fix arrives, they keep their default of 0.0.
     */
    private double latitude;
    private double longitude;
    String currencyCode;
    /**
     * Numbers parsed back from the last quote in applyCalculation. LimitChecker and
     * openConfirmScreen read them, so they hold 0.0 until a quote has been applied.
     */
    private Double outstandingAmount = 0.0;
    private Double calculatedRandAmount = 0.0;
    Double totalAmount = 0.0;
    /**
     * Non-null only while a location fix is still awaited. Both location callbacks check it, so
     * only the first result to arrive triggers fetchRates. The second one finds it null and does
     * nothing more.
     */
    CountDownTimer locationTimer;
    /**
     * Whole-number foreign amount of the current quote. It is taken from the quote, from the
     * foreign input, or from the flexi amount when the quote has one.
     */
    private int transactionAmount;
    EditText randAmountInput;
    CustomEditText foreignAmountInput;
    TextView
            remitBalanceText,
            zarCurrencyText,
            amountLabelText,
            permissionHintText;
    private TextView
            secondaryRateText,
            outstandingText,
            timerText,
            chargesText,
            limitErrorText,
            calculatedRandText,
            rateText,
            statusText;
    /**
     * Amount limits used by submitCalculation. A quote is requested only when all four are
     * non-null and non-zero.
     */
    Double
            feeAmount,
            foreignMinimumAmount,
            maxRemitAmount,
            minAmount,
            maximumLocalAmount;

    /**
     * Not read by any of the methods shown.
     */
    double exchangeAmount;

    Button
            cancelButton,
            calculateButton,
            confirmButton;

    /**
     * Total including fees from the quote. It is sent as the total in the limit check and as the
     * local amount of the AddRemittanceRequest.
     */
    private double totalAmountWithFees;

    /**
     * English-locale formatter with exactly two decimals and grouping, so 1234.5 prints as
     * "1,234.50". decimalFormat is the same object cast to DecimalFormat.
     */
    NumberFormat numberFormat;
    private DecimalFormat decimalFormat;
    /**
     * Formats foreign amounts as whole numbers with comma grouping, so 12345 prints as "12,345".
     */
    private DecimalFormat wholeAmountFormat;
    private LocationHelper locationHelper;
    /**
     * One dialog slot shared by the location wait, the rate fetch and the calculation. Each step
     * replaces the reference with a new dialog.
     */
    ProgressDialog progressDialog;
    /**
     * When above zero, the confirm button rounds the typed foreign amount to a multiple of this
     * value, and submitCalculation applies an extra foreign minimum check first.
     */
    int offerLimitFlag;

    /**
     * Carries the refreshOnly flag from fetchRates to AddRemittanceQuoteResultListener. The flag
     * is true for the retry after the timer finishes and false for the first fetch after location
     * handling.
     */
    class RateRefreshTask {

        final AddRemittanceFragment fragment = AddRemittanceFragment.this;
        boolean refreshOnly = false;

        public RateRefreshTask(boolean refreshOnly) {
            this.refreshOnly = refreshOnly;
        }

    }

    /**
     * When hosted in BaseTabActivity, registers this fragment as its activity-result listener, so
     * results such as the location settings resolution reach onActivityResult.
     */
    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        Logger.d("FRAG LIFECYCLE ", "On Attach");
        CustomerApplication.getInstance().trackScreen("Remittance Screen");

        if (context instanceof BaseTabActivity) {
            BaseTabActivity callerActivity = (BaseTabActivity) context;
            callerActivity.setActivityResultListener(this);
        }
    }

    /**
     * Keeps the inflated root in rootView, because every later view lookup goes through that field
     * rather than through getView().
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
            Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_add_remittance_screen, container, false);
        permissionHintText = rootView.findViewById(R.id.location_permission_hint);
        setHasOptionsMenu(true);
        return rootView;
    }

    /**
     * Cancels a pending location timer so it cannot call back into a destroyed view. Nulling the
     * timer lets onLocationPermissionGranted build a new one next time.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (locationTimer != null) {
            locationTimer.cancel();
            locationTimer = null;
        }
    }

    /**
     * Without permission the rates are fetched straight away. latitude and longitude keep whatever
     * values they hold, 0.0 if no fix was ever stored.
     */
    @Override
    public void onLocationPermissionRejected() {
        fetchRates(false);
    }

    /**
     * Location permission handlers
     */
    @Override
    public void requestLocationPermission() {

        // When permission is missing, shows the permission dialog with this fragment as its
        // listener, so the grant or rejection comes back through the callbacks here. When
        // permission is already held, it goes straight to the granted path.
        if (!PermissionManagerUtil.isLocationPermissionGranted(getActivity())) {
            LocationPermissionDialogFragment permissionDialogFragment = LocationPermissionDialogFragment
                    .newInstance();
            permissionDialogFragment.setListener(this);

            permissionDialogFragment.show(getActivity().getSupportFragmentManager(),
                    LocationPermissionDialogFragment.class.getName());
        } else {
            onLocationPermissionGranted();
        }
    }

    @Override
    public void onLocationPermissionGranted() {
        // The helper is created only once and only while attached. It needs to exist before
        // onResolvableException or onActivityResult can run.
        if (locationHelper == null && getActivity() != null) {
            locationHelper = new LocationHelper(getActivity(), this);

        }

        // Builds a SessionCountDownTimer for 5000 ms with 1000 ms steps, passing this fragment as
        // its TimerCallBacks. An existing timer is reused rather than replaced. The non-cancelable
        // dialog blocks input until a location arrives or the timer ends.
        int timeOut = 5000;
        if (locationTimer == null) {
            locationTimer = new SessionCountDownTimer(this, timeOut, 1000);
        }
        progressDialog = new ProgressDialog(getActivity());
        progressDialog.setMessage(getResources().getString(R.string.finding_location));
        progressDialog.setCancelable(false);
        progressDialog.show();
        locationTimer.start();
    }

    @Override
    public void onResolvableException(Exception exception, int requestCode) {
        // Relies on locationHelper having been created in onLocationPermissionGranted.
        locationHelper.showResovableDialog(exception, getActivity(), requestCode);

    }

    @Override
    public void onLastKnownLocation(Location location) {
        // Stores the fix and stops updates before checking the timer, so a late fix still updates
        // the coordinates even though it no longer triggers a fetch.
        latitude = location.getLatitude();
        longitude = location.getLongitude();
        locationHelper.stopLocationUpdates();
        // Clearing the timer here makes this the only callback that fetches rates. A following
        // onLocationUpdate sees null and skips the fetch.
        if (locationTimer != null) {
            // The dismiss is guarded so that a dialog belonging to a detached fragment or a
            // finishing activity is not touched.
            if (progressDialog != null && progressDialog.isShowing() && isAdded()
                    && getActivity() != null && !getActivity().isFinishing()) {
                progressDialog.dismiss();
            }
            progressDialog = null;
            locationTimer.cancel();
            locationTimer = null;
            fetchRates(false);
        }
    }

    @Override
    public void onLocationUpdate(Location location) {
        // Same steps as onLastKnownLocation. Whichever of the two callbacks arrives first while
        // the timer is pending dismisses the dialog and fetches rates.
        latitude = location.getLatitude();
        longitude = location.getLongitude();
        locationHelper.stopLocationUpdates();
        if (locationTimer != null) {
            if (progressDialog != null && progressDialog.isShowing() && isAdded()
                    && getActivity() != null && !getActivity().isFinishing()) {
                progressDialog.dismiss();
            }
            progressDialog = null;
            locationTimer.cancel();
            locationTimer = null;
            fetchRates(false);
        }
    }

    /**
     * Sets up the action bar, the number formats and both text watchers, then reads the recipient.
     * It decides between the no-bank error and the location flow, wires the buttons, loads the
     * flag image and ends with both inputs empty.
     */
    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        ((AppCompatActivity) getActivity()).getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        ((AppCompatActivity) getActivity()).getSupportActionBar().setDisplayShowHomeEnabled(true);
        ((AppCompatActivity) getActivity()).getSupportActionBar()
                .setTitle(getString(R.string.remittance));

        // This local receives the argument's flag and is only logged further down.
        // updateRateVisibility and resetAmounts read the isFromFxRates field instead.
        Boolean isFromFxRates = false;
        numberFormat = NumberFormat.getNumberInstance(Locale.ENGLISH);
        numberFormat.setMinimumFractionDigits(2);
        numberFormat.setMaximumFractionDigits(2);
        numberFormat.setGroupingUsed(true);
        decimalFormat = (DecimalFormat) numberFormat;
        limitErrorText = rootView.findViewById(R.id.limit_error_text);

        // Takes the en-ZA symbols but forces ',' as the grouping separator, so the output matches
        // the commas that later code strips before parsing. A fractional value is rounded to a
        // whole number, for example 12345.6 prints as "12,346".
        Locale locale = new Locale("en", "ZA");
        DecimalFormatSymbols wholeAmountSymbols = new DecimalFormatSymbols(locale);
        wholeAmountSymbols.setGroupingSeparator(',');
        wholeAmountFormat = new DecimalFormat("#,###", wholeAmountSymbols);

        foreignWatcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                Logger.e(getClass().getSimpleName() + " REACHES BEFORE FOREIGN", "YES");
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Any edit of the foreign amount disables the calculate button and enables the
                // confirm button in blue, so a new quote must be requested. The rand input is
                // cleared with both watchers detached, so that clearing does not clear the foreign
                // input in turn.
                calculateButton.setEnabled(false);
                confirmButton.setEnabled(true);
                confirmButton.setTextColor(ContextCompat.getColor(getContext(), R.color.blue));
                foreignAmountInput.removeTextChangedListener(foreignWatcher);
                randAmountInput.removeTextChangedListener(localWatcher);
                randAmountInput.setText("");
                resetAmounts();
                foreignAmountInput.addTextChangedListener(foreignWatcher);
                randAmountInput.addTextChangedListener(localWatcher);
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Passing status false hides the limit error and restores the normal borders. The
                // rate container is hidden until a new quote arrives.
                showLimitError(true, false, null);
                Logger.e(getClass().getSimpleName() + " REACHES AFTER FOREIGN", "YES");
                rootView.findViewById(R.id.rate_container).setVisibility(View.INVISIBLE);
                randAmountInput.setText("");
                // The watcher is detached while the field is reformatted, because setText would
                // otherwise re-enter afterTextChanged without end.
                foreignAmountInput.removeTextChangedListener(foreignWatcher);
                try {
                    // Strips the grouping commas, parses the rest and regroups it as a whole
                    // number with the cursor at the end. For example "1,2345" becomes "12345" and
                    // then "12,345".
                    String originalString = s.toString();
                    originalString = originalString
                            .replace(String.valueOf(wholeAmountFormat.getDecimalFormatSymbols()
                                    .getGroupingSeparator()), "");
                    Number longval;
                    longval = decimalFormat.parse(originalString);
                    String formattedString = wholeAmountFormat.format(longval);
                    // setting text after format to EditText
                    foreignAmountInput.setText(formattedString);
                    foreignAmountInput.setSelection(formattedString.length());
                } catch (NumberFormatException nfe) {
                    // input is left as typed
                } catch (ParseException e) {
                    // input is left as typed
                }

                foreignAmountInput.addTextChangedListener(foreignWatcher);
            }
        };
        localWatcher = new TextWatcher() {

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                Logger.e(getClass().getSimpleName() + " REACHES BEFORE LOCAL", "YES");
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

                // Mirrors the foreign watcher: editing the rand amount invalidates any quote and
                // clears the foreign input, with both watchers detached while it does so.
                calculateButton.setEnabled(false);
                randAmountInput.removeTextChangedListener(localWatcher);
                foreignAmountInput.removeTextChangedListener(foreignWatcher);
                confirmButton.setEnabled(true);
                confirmButton.setTextColor(ContextCompat.getColor(getContext(), R.color.blue));
                foreignAmountInput.setText("");
                resetAmounts();
                randAmountInput.addTextChangedListener(localWatcher);
                foreignAmountInput.addTextChangedListener(foreignWatcher);
            }

            @Override
            public void afterTextChanged(Editable s) {
                showLimitError(true, false, null);
                // Formats the rand amount with comma grouping and up to three decimals, so
                // "1234.5" becomes "1,234.5".
                Locale locale = new Locale("en", "ZA");
                final DecimalFormatSymbols symbols = new DecimalFormatSymbols(locale);
                symbols.setDecimalSeparator('.');
                symbols.setGroupingSeparator(',');
                DecimalFormat decformat = new DecimalFormat("#,##0.###", symbols);
                rootView.findViewById(R.id.rate_container).setVisibility(View.INVISIBLE);
                randAmountInput.removeTextChangedListener(localWatcher);
                try {
                    int inilen, endlen;
                    // inilen and endlen measure how much the grouping changed the length, so the
                    // cursor can be moved by the same amount. For example, typing "1234" with the
                    // cursor at 4 gives inilen 4; the new text "1,234" gives endlen 5, so the
                    // cursor moves to 5.
                    inilen = randAmountInput.getText().length();
                    String v = s.toString()
                            .replace(String.valueOf(decformat.getDecimalFormatSymbols()
                                    .getGroupingSeparator()), "");
                    Number n = decimalFormat.parse(v);
                    int cp = randAmountInput.getSelectionStart();
                    randAmountInput.setText(decformat.format(n));
                    endlen = randAmountInput.getText().length();
                    // keep the cursor at the same place relative to the end of the text
                    int sel = (cp + (endlen - inilen));
                    // A position of 0 or one past the new length is out of range, so the cursor
                    // falls back to the end of the text.
                    if (sel > 0 && sel <= randAmountInput.getText().length()) {
                        randAmountInput.setSelection(sel);
                    } else { // place cursor at the end
                        sel = randAmountInput.getText().length();
                        randAmountInput.setSelection(sel);
                    }
                } catch (NumberFormatException nfe) {
                    // input is left as typed
                } catch (ParseException e) {
                    // input is left as typed
                }
                randAmountInput.addTextChangedListener(localWatcher);
            }
        };

        prefs = new Prefs(getActivity());
        // Reads the "recipientDetails" parcelable, copies the recipient fields and records a
        // TRANSACTION_INIT analytics event built from them. Without arguments these fields stay
        // null.
        Bundle bundle = this.getArguments();
        if (bundle != null) {
            AddRemittanceFragmentBundel model = bundle.getParcelable("recipientDetails");
            if (model != null) {
                beneficiaryName = model.getName();
                beneficiaryId = model.getBeneficairyId();
                currencyCode = model.getCurrencyCode();
                bankDetails = model.getBankDetails();
                partnerId = model.getPartnerId();
                bankId = model.getBankId();
                isFromFxRates = model.getIsFromFxRates();

                countryCode = model.getCountryCode();
                model.getMultipleCurrencyCode();
                countryId = model.getCountryId();
                bankType = model.getBankType();
                String amountValue = model.getRateZar();
                currencyInfo = model.getCurrencyInfo();

                HashMap<String, Object> initTransactionMap = new HashMap<>();
                initTransactionMap.put("Name", beneficiaryName);
                initTransactionMap.put("BeneficiaryId", beneficiaryId);
                initTransactionMap.put("CurrencyCode", currencyCode);
                initTransactionMap.put("CountryCode", countryCode);
                initTransactionMap.put("CountryId", countryId);
                initTransactionMap.put("ExchangeRateZar", amountValue);
                initTransactionMap.put("PayoutPartner", bankType);
                AnalyticsManager.getInstance().trackEvent("TRANSACTION_INIT", initTransactionMap);
            }
        }
        // A bankId of 0 shows the FX_NO_BANK_ERROR_CODE dialog instead of asking for location, so
        // no rates are fetched. A null or non-numeric bankId makes Integer.valueOf throw here.
        if (Integer.valueOf(bankId) == 0) {
            showErrorDialog(FX_NO_BANK_ERROR_CODE, "");
        } else {
            requestLocationPermission();
        }

        calculateButton = rootView.findViewById(R.id.submit_details_btn);
        cancelButton = rootView.findViewById(R.id.cancel_submit_btn);
        Button maxAmountButton = rootView.findViewById(R.id.max_amount_btn);
        confirmButton = rootView.findViewById(R.id.confirm_submit_btn);
        // The confirm button starts grey and turns blue when either watcher sees an edit.
        confirmButton.setTextColor(ContextCompat.getColor(getContext(), R.color.dark_grey));
        confirmButton.setOnClickListener(v -> {
            confirmButton.setText(getString(R.string.processing));
            // With a positive offerLimitFlag, the foreign amount, commas removed, is rounded to a
            // multiple of the flag in "round" mode and written back before the quote is requested.
            // The text must parse as an int, which the whole-number grouping of the foreign
            // watcher provides.
            if (offerLimitFlag > 0) {
                if (!TextUtils.isEmpty(foreignAmountInput.getText().toString())) {
                    // round the foreign amount to the configured multiple
                    int multipleOfConfigured = com.normelix.HelloFinSurv.util.MultipleRounding.roundToMultiple(
                            Integer.parseInt(foreignAmountInput.getText().toString().replace(",", "")),
                            offerLimitFlag, "round");
                    // Writing the rounded value fires foreignWatcher, which clears the rand input,
                    // so submitCalculation then quotes from the foreign side.
                    foreignAmountInput.setText(String.valueOf(multipleOfConfigured));
                    calculateButton.setEnabled(false);
                }
            }

            submitCalculation();
        });
        // cancelButton gets MaxAmountClickListener and maxAmountButton gets
        // MinAmountClickListener. cancelButton starts disabled.
        calculateButton.setOnClickListener(new AddRemittanceCalculateClickListener(this));
        cancelButton.setOnClickListener(new MaxAmountClickListener(this));
        maxAmountButton.setOnClickListener(new MinAmountClickListener(this));
        cancelButton.setEnabled(false);
        Logger.e(getClass().getSimpleName() + " isFromFxRates", Boolean.toString(isFromFxRates));

        // country flag
        String url = com.normelix.HelloFinSurv.BuildConfig.BACKEND_URL + "iso2Flags/"
                + org.apache.commons.lang3.StringUtils.lowerCase(countryCode) + "@3x.png";
        // Picasso loads the lowercased country code's flag image from the backend URL built above.
        // fit and centerInside scale it into the image view, and no callback is attached.
        ImageView flag = rootView.findViewById(R.id.flag_imageView);
        RequestCreator smallImage = Picasso.with(flag.getContext()).load(url);
        smallImage.fit();
        smallImage.centerInside();
        smallImage.into(flag, null);
        randAmountInput = rootView.findViewById(R.id.rand_amount_input);
        foreignAmountInput = rootView.findViewById(R.id.foreign_amount_input);
        zarCurrencyText = rootView.findViewById(R.id.zar_currency);
        TextView foreignCurrency = rootView.findViewById(R.id.foreign_currency);
        TextView beneficiaryNameText = rootView.findViewById(R.id.beneficiary_name);
        TextView beneficiaryBankDetails = rootView.findViewById(R.id.beneficiary_bank_details);
        outstandingText = rootView.findViewById(R.id.outstanding_amount_text);
        secondaryRateText = rootView.findViewById(R.id.secondary_amount_text);
        amountLabelText = rootView.findViewById(R.id.amount_label_text);
        rateText = rootView.findViewById(R.id.amount_rate_text);
        TextView bankType = rootView.findViewById(R.id.payout_bank_type);
        beneficiaryNameText.setText(beneficiaryName);
        beneficiaryBankDetails.setText(bankDetails);
        // Both currency labels are rendered as bold HTML text in the same fixed colour.
        zarCurrencyText
                .setText(Html.fromHtml("<font color=#da2343><b> "
                        + "ZAR"
                        + "</b><font>"));
        foreignCurrency
                .setText(Html.fromHtml("<font color=#da2343><b> "
                        + currencyCode
                        + "</b><font>"));
        rateText.setText(currencyInfo);
        bankType.setText(this.bankType);

        remitBalanceText = rootView.findViewById(R.id.remit_balance_text);
        statusText = rootView.findViewById(R.id.status_text);
        calculatedRandText = rootView.findViewById(R.id.calculated_rand_amount);
        timerText = rootView.findViewById(R.id.timerTextView);
        chargesText = rootView.findViewById(R.id.charges_text);
        // The watchers are attached first and then each input is cleared with its own watcher
        // detached. resetAmounts then sets the initial status text and hint visibility.
        foreignAmountInput.addTextChangedListener(foreignWatcher);
        randAmountInput.addTextChangedListener(localWatcher);
        foreignAmountInput.removeTextChangedListener(foreignWatcher);
        foreignAmountInput.setText("");
        foreignAmountInput.addTextChangedListener(foreignWatcher);

        randAmountInput.removeTextChangedListener(localWatcher);
        randAmountInput.setText("");
        randAmountInput.addTextChangedListener(localWatcher);
        resetAmounts();

    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Returns false for every item, the logout action included, so the menu event is left
        // unconsumed for the activity to handle.
        int id = item.getItemId();
        if (id == R.id.action_logout) {

            return false;
        }

        return false;
    }

    /**
     * Codes compared with server statuses or passed in by this fragment's callbacks.
     * RETROFIT_ERROR_CODE is passed by onFailure for failures other than UnknownHostException.
     */
    private static final int FX_NO_BANK_ERROR_CODE = 5298;
    private static final int CUSTOMER_STATUS_LOGGING_OFF = 5247;
    private static final int FX_ZAR_EXCEEDED_LIMIT_ERROR_CODE = -9998;
    private static final int RETROFIT_ERROR_CODE = 9999;

    final void showErrorDialog(final int errorCode, String errorMessage) {
        // Chooses the message to show. CUSTOMER_STATUS_LOGGING_OFF uses the session_expired
        // string. RETROFIT_ERROR_CODE and the limit code keep the caller's text, and the limit
        // code also gets a title. Any other code replaces the caller's text with
        // ErrorCodes.getErrorMessage.
        String title = "";
        if (errorCode == CUSTOMER_STATUS_LOGGING_OFF) {
            errorMessage = getResources().getString(R.string.session_expired);
        } else if (errorCode == RETROFIT_ERROR_CODE || errorCode == FX_ZAR_EXCEEDED_LIMIT_ERROR_CODE) {
            if (errorCode == FX_ZAR_EXCEEDED_LIMIT_ERROR_CODE) {
                title = getString(R.string.daily_limit_reached);
            }
        } else {
            errorMessage = ErrorCodes.getErrorMessage(errorCode, getActivity());
        }

        final String messageToDisplay = errorMessage;
        final String titleToDisplay = title;

        // Positive button: for RETROFIT_ERROR_CODE and the limit code it finishes DetailsActivity
        // or pops the back stack, then returns. For CUSTOMER_STATUS_LOGGING_OFF it logs out and
        // then falls through to the same finish-or-pop step. Other codes only finish or pop.
        MessageDialog.ButtonClickListener positiveButtonClickListener =
                new MessageDialog.ButtonClickListener() {
                    @Override
                    public void onButtonClick() {
                        if (errorCode == RETROFIT_ERROR_CODE) {
                            if (getActivity() instanceof DetailsActivity) {
                                getActivity().finish();
                            } else {
                                if (getActivity().getSupportFragmentManager().getBackStackEntryCount() > 0) {
                                    getActivity().getSupportFragmentManager().popBackStack();
                                }
                            }
                        } else if (errorCode == FX_ZAR_EXCEEDED_LIMIT_ERROR_CODE) {
                            if (getActivity() instanceof DetailsActivity) {
                                getActivity().finish();
                            } else {
                                if (getActivity().getSupportFragmentManager().getBackStackEntryCount() > 0) {
                                    getActivity().getSupportFragmentManager().popBackStack();
                                }
                            }

                        } else if (errorCode == CUSTOMER_STATUS_LOGGING_OFF) {
                            logoutToLogin(AddRemittanceFragment.this);
                        }
                        if (errorCode == RETROFIT_ERROR_CODE || errorCode == FX_ZAR_EXCEEDED_LIMIT_ERROR_CODE) {
                            return;
                        }

                        if (getActivity() instanceof DetailsActivity) {
                            getActivity().finish();
                        } else {
                            if (getActivity().getSupportFragmentManager().getBackStackEntryCount() > 0) {
                                getActivity().getSupportFragmentManager().popBackStack();
                            }
                        }
                    }
                };
        // Negative button: for the limit code it pops the back stack and, if entries remain, casts
        // the host to DetailsActivity to call onIncreaseLimitClicked, so that path assumes a
        // DetailsActivity host. Other codes finish DetailsActivity or pop the back stack.
        MessageDialog.ButtonClickListener negativeButtonClickListener =
                new MessageDialog.ButtonClickListener() {
                    @Override
                    public void onButtonClick() {
                        if (errorCode == RETROFIT_ERROR_CODE) {
                            if (getActivity() instanceof DetailsActivity) {
                                getActivity().finish();
                            } else {
                                if (getActivity().getSupportFragmentManager().getBackStackEntryCount() > 0) {
                                    getActivity().getSupportFragmentManager().popBackStack();
                                }
                            }
                        } else if (errorCode == FX_ZAR_EXCEEDED_LIMIT_ERROR_CODE) {
                            getActivity().getSupportFragmentManager().getBackStackEntryCount();
                            if (getActivity().getSupportFragmentManager().getBackStackEntryCount() > 0) {
                                getActivity().getSupportFragmentManager().popBackStack();
                            }
                            if (getActivity() != null && !getActivity().isFinishing()
                                    && getActivity().getSupportFragmentManager().getBackStackEntryCount() > 0) {
                                ((DetailsActivity) getActivity()).onIncreaseLimitClicked();
                            }
                        } else {
                            if (getActivity() instanceof DetailsActivity) {
                                getActivity().finish();
                            } else {
                                if (getActivity().getSupportFragmentManager().getBackStackEntryCount() > 0) {
                                    getActivity().getSupportFragmentManager().popBackStack();
                                }
                            }
                        }
                    }
                };

        // NewCustomDialog, with title and limit text, is used only for the limit code when prefs
        // exist and the customer is not both FICA-flagged and covered by uploaded source-of-funds
        // documents or a running upload. For example, a flagged customer with documents uploaded
        // gets the plain MessageDialog. Nothing is shown once the activity is gone or finishing.
        boolean isFecaForSTPEnabled = false;
        if (getActivity() != null && !getActivity().isFinishing()) {
            boolean showFecaForSTPDialog =
                    errorCode == FX_ZAR_EXCEEDED_LIMIT_ERROR_CODE && prefs != null;

            if (showFecaForSTPDialog && !(prefs.isFeca() && (prefs.getSofDocsUploaded() || SOFUploadService
                    .isRunning(getActivity())))) {
                isFecaForSTPEnabled = true;
            }

            if (!isFecaForSTPEnabled) {
                new MessageDialog(getActivity(), positiveButtonClickListener,
                        negativeButtonClickListener, "", messageToDisplay,
                        getString(R.string.ok), "", false).show();
            } else {
                new NewCustomDialog(getActivity(), positiveButtonClickListener,
                        negativeButtonClickListener, titleToDisplay, messageToDisplay,
                        getString(R.string.ok), titleToDisplay, true).show();
            }
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        AnalyticsManager.getInstance();
    }

    @Override
    public void onStop() {
        super.onStop();
        // Stops location updates while the fragment is not visible. The helper exists only if
        // permission was granted earlier.
        if (locationHelper != null) {
            locationHelper.stopLocationUpdates();
        }
        AnalyticsManager.getInstance();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Passes setting-resolution results to the location helper, so it assumes
        // onLocationPermissionGranted has already created locationHelper.
        locationHelper.onActivityResult(requestCode, resultCode);
    }

    @Override
    public void onTick(long millisUntilFinished) {
        // Formats the remaining milliseconds as mm:ss in UTC, so the value reads as a duration
        // without a time-zone offset. For example, 4000 ms shows "00:04". The anonymous
        // SimpleDateFormat subclass sets that zone in its initializer each tick.
        timerText.setText(Html.fromHtml("<font color=#000000><i>"
                + getString(R.string.time_remaining) + ":</i></font>" + "<font color=#da2343><b> "
                + new SimpleDateFormat("mm:ss") {{
            setTimeZone(TimeZone.getTimeZone("UTC"));
        }}.format(new Date(millisUntilFinished)) + "</font>" + "</bold>"));
    }

    @Override
    public void onFinish() {
        // Closes any waiting dialog and shows the timeout text. Then it offers a retry or a cancel
        // in a dialog.
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
        progressDialog = null;
        timerText.setText(getResources().getString(R.string.location_dbupdate_status_timeout));
        new MessageDialog(getActivity(), new MessageDialog.ButtonClickListener() {
            @Override
            public void onButtonClick() {
                // Retry clears a leftover rand amount with its watcher detached, resets the quote
                // labels and calls fetchRates(true). Cancel finishes the whole activity.
                if (!TextUtils.isEmpty(foreignAmountInput.getText().toString())) {
                    randAmountInput.removeTextChangedListener(localWatcher);
                    randAmountInput.setText("");
                    randAmountInput.addTextChangedListener(localWatcher);
                }
                resetAmounts();
                fetchRates(true);
            }
        }, new MessageDialog.ButtonClickListener() {
            @Override
            public void onButtonClick() {
                getActivity().finish();
            }
        }, getString(R.string.expired), getString(R.string.quote_timed_out),
                getString(R.string.retry), getString(R.string.cancel), true)
                .show();

    }

    final void updateRateVisibility(String secondaryAmount) {
        // The flexi container, labelled "<currency> <amount>", is shown only when isFromFxRates is
        // set and an amount was given. In that mode an empty amount shows the permission hint
        // instead, and outside that mode both are hidden.
        if (isFromFxRates) {
            if (!TextUtils.isEmpty(secondaryAmount)) {
                permissionHintText.setVisibility(View.GONE);
                rootView.findViewById(R.id.flexi_rate_container).setVisibility(View.VISIBLE);
                amountLabelText.setText(currencyCode + " " + secondaryAmount);
            } else {
                permissionHintText.setVisibility(View.VISIBLE);
                rootView.findViewById(R.id.flexi_rate_container).setVisibility(View.GONE);
            }
        } else {
            rootView.findViewById(R.id.flexi_rate_container).setVisibility(View.GONE);
            permissionHintText.setVisibility(View.GONE);
        }
    }

    /**
     * Shows a successful quote and keeps its numbers in fields for LimitChecker and
     * openConfirmScreen. Any exception, including a missing value, clears the labels, hides the
     * rate, disables calculate and shows a generic toast.
     */
    void applyCalculation(CalculateTransactionResponse.Data data) {
        try {
            calculatedRandText.setText(decimalFormat
                    .format(Util.formatDouble(data.getCalculatedRandAmount())));
            chargesText.setText(decimalFormat
                    .format(Util.formatDouble(data.getTransactionChargesIncludingVat())));
            remitBalanceText.setText(Html.fromHtml(
                    "<font color=#da2343><b>" + "-R" + " " + decimalFormat.format(Util.formatDouble(data.getRemitBalance()))
                            + "</b></font>"));
            outstandingText.setText(decimalFormat
                    .format(Util.formatDouble(data.getOutstandingAmount())));

            // Removing the commas lets Double.valueOf read a grouped string, so "1,234.50" becomes
            // 1234.5.
            String amountString = Util.formatDecimalPlaces(data.getOutstandingAmount());
            amountString = amountString.replace(",", "");
            String randString = Util.formatDecimalPlaces(data.getCalculatedRandAmount());
            randString = randString.replace(",", "");
            outstandingAmount = Double.valueOf(amountString);
            calculatedRandAmount = Double.valueOf(randString);
            totalAmountWithFees = data.getTotalAmountIncludingFees();

            rootView.findViewById(R.id.rate_container).setVisibility(View.VISIBLE);
            // A rate below 1 is shown inverted, as rand per one foreign unit. For example, a rate
            // of 0.05 gives 1/0.05 = 20, shown as " 1 <code> = R20.000". A rate of 1 or more is
            // shown as "R1 = <code>" followed by the rate to three decimals.
            if (data.getRate() < 1) {
                // e.g. 1 USD = R18.296
                rateText.setText(" 1 " + currencyCode + " = R" + String
                        .format("%.3f", 1d / data.getRate()));
                rateDisplayString = " 1 " + currencyCode + " = R" + String
                        .format("%.3f", 1d / data.getRate());
            } else {
                rateText.setText("R1" + " = " + currencyCode + String
                        .format("%.3f", data.getRate()));
                rateDisplayString = "R1" + " = " + currencyCode + String
                        .format("%.3f", data.getRate());
            }
            // Calculate is enabled only after a quote has been shown.
            calculateButton.setEnabled(true);

            // fill in the field the customer did not type in
            if (!TextUtils.isEmpty(randAmountInput.getText().toString())) {

                foreignAmountInput.removeTextChangedListener(foreignWatcher);
                transactionAmount = data.getTransactionAmount().intValue();
                foreignAmountInput.setText(wholeAmountFormat.format(data.getTransactionAmount().intValue()));

                // The parsed value is discarded, but a rand text that cannot be parsed throws here
                // and ends in the catch block.
                Double.parseDouble(randAmountInput.getText().toString().replace(",", ""));
                foreignAmountInput.addTextChangedListener(foreignWatcher);
            } else {
                randAmountInput.removeTextChangedListener(localWatcher);
                randAmountInput
                        .setText(decimalFormat.format(Util.formatDouble(data.getCalculatedRandAmount())));
                // When the foreign amount was typed, transactionAmount comes from that input's
                // text, which must parse as an int once the commas are removed.
                transactionAmount = Integer
                        .parseInt(foreignAmountInput.getText().toString().replace(",", ""));
                data.getCalculatedRandAmount();
                randAmountInput.addTextChangedListener(localWatcher);
            }
            String amount = "";

            // A flexi amount in the quote replaces transactionAmount. The main rate label then
            // shows fxRate, while the secondary label and rateDisplayString use getRate, each
            // inverted below 1 as above. A null fxRate fails on unboxing and ends in the catch
            // block.
            if (data.getFlexiRateYouGetAmount() != null) {
                amount = decimalFormat.format(data.getFlexiRateYouGetAmount());
                transactionAmount = data.getFlexiRateYouGetAmount().intValue();
                Double fxRate = data.getFxRate();
                Double secondaryRate = data.getRate();
                if (fxRate < 1) {
                    rateText.setText(" 1 " + currencyCode + " = R" + String
                            .format("%.3f", 1d / fxRate));
                } else {
                    rateText.setText("R1" + " = " + currencyCode + String.format("%.3f", fxRate));
                }

                if (secondaryRate < 1) {
                    secondaryRateText.setText(" 1 " + currencyCode + " = R" + String
                            .format("%.3f", 1d / secondaryRate));
                    rateDisplayString = " 1 " + currencyCode + " = R" + String
                            .format("%.3f", 1d / secondaryRate);
                } else {
                    secondaryRateText.setText("R1" + " = " + currencyCode + String.format("%.3f", secondaryRate));
                    rateDisplayString = "R1" + " = " + currencyCode + String.format("%.3f", secondaryRate);
                }

            }

            // amount stays empty without a flexi quote, so updateRateVisibility hides the flexi
            // container.
            updateRateVisibility(amount);
        } catch (Exception e) {
            e.printStackTrace();
            resetAmounts();
            rootView.findViewById(R.id.rate_container).setVisibility(View.INVISIBLE);
            calculateButton.setEnabled(false);
            Toast.makeText(getActivity().getApplicationContext(),
                    getString(R.string.something_went_wrong_message),
                    Toast.LENGTH_LONG).show();
        }
    }

    /**
     * Analytics event name used by submitCalculation.
     */
    private static final String CALCULATE_ADD_REMITTANCE = "CALCULATE_ADD_REMITTANCE";

    protected void fetchRates(final boolean refreshOnly) {
        // When online, shows a blocking dialog, hides the rate and greys out confirm. It then
        // requests ZAR-to-recipient offers with the customer credentials, location and spread
        // tiers "1", and the result goes to AddRemittanceQuoteResultListener with the refresh
        // flag.
        if (AppStatus.getInstance(getActivity()).isOnline(getActivity())) {
            final RateRefreshTask rateRefreshTask = new RateRefreshTask(refreshOnly);

            progressDialog = new ProgressDialog(getActivity());
            progressDialog.setMessage(
                    getResources().getString(R.string.please_wait));
            progressDialog.setCancelable(false);
            progressDialog.show();
            rootView.findViewById(R.id.rate_container).setVisibility(View.INVISIBLE);
            confirmButton.setEnabled(false);
            confirmButton.setTextColor(ContextCompat.getColor(getContext(), R.color.dark_grey));
            FxServiceRequest fxServiceRequest = new FxServiceRequest();
            fxServiceRequest.setFromValue("ZAR");
            fxServiceRequest.setToValue(currencyCode);
            // The group id is a fixed value, not what the customer typed.
            int defaultAmountToReceive = 3;

            fxServiceRequest.setGroupId(defaultAmountToReceive + "");
            fxServiceRequest.setHpId(prefs.getCustomerId());
            fxServiceRequest.setPartnerId(partnerId);
            fxServiceRequest.setCountryId(countryId);
            fxServiceRequest.setBankId(bankId);
            fxServiceRequest.setAccessToken(prefs.getAccessToken());
            fxServiceRequest.setSource(prefs.getIMEI());
            fxServiceRequest.setClientId(prefs.getCustomerId());
            fxServiceRequest.setLatitude(latitude + "");
            fxServiceRequest.setLongitude(longitude + "");
            fxServiceRequest.setUseSpreadTiers("1");

            new RemitRepo().getFxServiceOffers(fxServiceRequest,
                    new AddRemittanceQuoteResultListener(rateRefreshTask));
        } else {
            // Offline, the no-internet dialog is shown only while the fragment is attached and the
            // activity is not finishing.
            boolean valid = true;
            if (getActivity() == null || getActivity().isFinishing() || !isAdded()) {
                valid = false;
            }

            if (valid) {
                String message = getResources().getString(R.string.no_internet_access);
                new MessageDialog(getActivity(), new AddRemittanceBackListener(this),
                        new AddRemittanceIdleListener(this), "", message, getString(R.string.ok),
                        "", false).show();
            }
        }
    }

    static void logoutToLogin(AddRemittanceFragment fr) {
        // Clears the stored preferences, opens the login screen with CLEAR_TOP and calls
        // finishAffinity, which closes every activity of this task's affinity. It does nothing
        // when the fragment is detached.
        if (fr.getActivity() != null) {
            fr.prefs.clear(CustomerApplication.getInstance().getApplicationContext());
            Intent intent = new Intent(fr.getActivity(), NewLoginActivity.class);
            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            fr.startActivity(intent);
            fr.getActivity().finishAffinity();
        }
    }

    static void handleRemitError(AddRemittanceFragment fr, ApiResult.Error errorResponse) {
        // Only ApiErrors.UnHandledException carries a parsed body. Its resolved detail has '*'
        // turned into line breaks, so "A*B" shows on two lines. showErrorDialog then keeps that
        // text only for the limit code and RETROFIT_ERROR_CODE.
        if (errorResponse.getException() instanceof ApiErrors.UnHandledException) {
            int status = errorResponse.getParsedErrorBody().getResolvedCode();
            String errorMessage = errorResponse.getParsedErrorBody().getResolvedDetail();

            String message;
            if (status == FX_ZAR_EXCEEDED_LIMIT_ERROR_CODE) {
                message = errorMessage.replace('*', '\n');
                HashMap<String, String> errorMap = new HashMap<>();
                errorMap.put("CustomerId", fr.prefs.getCustomerId());
                errorMap.put("BeneficiaryId", fr.beneficiaryId);
                fr.showErrorDialog(status, message);

            } else {
                message = errorMessage.replace('*', '\n');
                HashMap<String, String> errorMap = new HashMap<>();

                errorMap.put("CustomerId", fr.prefs.getCustomerId());
                errorMap.put("BeneficiaryId", fr.beneficiaryId);
                fr.showErrorDialog(status, message);
            }
        } else {
            // Any other error shows a generic toast and finishes the host only when it is a
            // DetailsActivity.
            Toast.makeText(fr.getActivity().getApplicationContext(),
                    fr.getResources().getString(R.string.generic_error_message),
                    Toast.LENGTH_LONG).show();
            if (fr.getActivity() instanceof DetailsActivity) {
                fr.getActivity().finish();
            }
        }

    }

    /**
     * Maps the stored id type to the code sent as the BOP code of the add request: 0 or 3 gives
     * 401, any other value gives 416. For example, a stored type "1" becomes 416.
     */
    static int mapCustomerIdType(AddRemittanceFragment fr, int rawIdType) {
        int idType;
        if (rawIdType == 0 || rawIdType == 3) {
            idType = 401;
        } else {
            idType = 416;
        }
        return idType;
    }

    /**
     * Holds the limit-check dialog and two figures read from the check response. These are the
     * customer bank balance, kept as dailyLimit, and the deposit fee, kept as remainingLimit.
     */
    class LimitChecker {

        final AddRemittanceFragment fragment = AddRemittanceFragment.this;
        private double dailyLimit = 0;
        private double remainingLimit = 0;
        private ProgressDialog progressDialog;

        LimitChecker(AddRemittanceCalculateClickListener addRemittanceCalculateClickListener) {
        }

        private AddRemittanceFragment outer() {
            return AddRemittanceFragment.this;
        }

        /**
         * Builds the check from the fields set by applyCalculation, so it must run after a quote.
         * Before a quote the amounts are sent as "0.0" and "0". The banking flag becomes "true"
         * only when getIsBankingCustomer returns 1.
         */
        static void checkRemittance(LimitChecker obj) {
            obj.progressDialog = new ProgressDialog(obj.outer().getActivity());
            obj.progressDialog.setMessage(obj.outer().getString(R.string.checking_limit_message));
            obj.progressDialog.setCancelable(false);
            obj.progressDialog.show();

            CheckRemittanceRequest remittanceRequest = new CheckRemittanceRequest();
            remittanceRequest.setHpId(obj.outer().prefs.getCustomerId());
            remittanceRequest.setBeneficiaryId(obj.outer().beneficiaryId);
            remittanceRequest.setLocalAmount(String.valueOf(obj.outer().calculatedRandAmount));
            remittanceRequest.setForeignAmount(obj.outer().transactionAmount + "");
            remittanceRequest.setForeignCurrency(obj.outer().currencyCode);
            remittanceRequest.setLocalCurrency("ZAR");
            remittanceRequest.setToken(obj.outer().purposeCode);
            remittanceRequest.setPartnerId(obj.outer().partnerId);
            remittanceRequest.setAccessToken(obj.outer().prefs.getAccessToken());
            remittanceRequest.setSource(obj.outer().prefs.getIMEI());
            remittanceRequest.setClientId(obj.outer().prefs.getCustomerId());
            remittanceRequest
                    .setIsBankingCustomer(obj.outer().prefs.getIsBankingCustomer() == 1 ? "true" : "false");
            remittanceRequest.setHgId(obj.outer().prefs.getHgId());
            // String.valueOf on a double gives text such as "1050.0", not a grouped or two-decimal
            // form.
            remittanceRequest.setTotalAmount(String.valueOf(obj.outer().totalAmountWithFees));

            Logger.e(
                    LimitChecker.class.getSimpleName() + " localHashMap:  ",
                    "> " + remittanceRequest
                            .toString());
            new RemitRepo().checkRemittance(remittanceRequest,
                    new AddRemittanceSubmitResultListener(obj));
        }

        static void handleQuoteResult(LimitChecker checker, ApiResult apiResult) {

            // The dialog is dismissed first. A result that is not ApiResult.Success is not handled
            // beyond this.
            if (checker.progressDialog.isShowing()) {
                checker.progressDialog.dismiss();
            }

            if (apiResult instanceof ApiResult.Success) {
                CheckRemittanceResponse response = (CheckRemittanceResponse) ((ApiResult.Success) apiResult).getData();
                String status = response.getResponseCode();

                // On "200", a missing balance or fee is stored as -1.0. Non-banking customers may
                // always proceed.
                if (status.equalsIgnoreCase("200")) {
                    checker.dailyLimit =
                            response.getCustomerBankBalance() != null ? response
                                    .getCustomerBankBalance().doubleValue() : -1.0;
                    checker.remainingLimit =
                            response.getDepositFee() != null ? response.getDepositFee().doubleValue() : -1.0;
                    AddRemittanceFragment fragment = checker.outer();
                    if (fragment.prefs.getIsBankingCustomer() != 1) {
                        fragment.openConfirmScreen(mapCustomerIdType(fragment,
                                Integer.parseInt(fragment.prefs.getCustomerIdType())), true,
                                "" + fragment.numberFormat.format(fragment.outstandingAmount));
                    } else {
                        // banking customers need enough balance for the amount plus the deposit fee
                        if (checker.dailyLimit < (fragment.outstandingAmount + checker.remainingLimit)) {
                            double outstandingAmount = fragment.outstandingAmount;
                            fragment.openConfirmScreen(mapCustomerIdType(fragment,
                                    Integer.parseInt(fragment.prefs.getCustomerIdType())), false,
                                    "" + fragment.numberFormat.format(outstandingAmount));
                        } else {
                            fragment.openConfirmScreen(mapCustomerIdType(fragment,
                                    Integer.parseInt(fragment.prefs.getCustomerIdType())), true,
                                    "" + fragment.numberFormat.format(fragment.outstandingAmount));
                        }
                    }
                } else {
                    // Other codes are parsed with Integer.parseInt, so a non-numeric code throws.
                    // The detail has '*' turned into line breaks, or the generic message is used
                    // when the detail is missing.
                    String responseDetail = response.getResponseDetail() != null ? response
                            .getResponseDetail().replace('*', '\n') : checker.outer()
                            .getString(R.string.something_went_wrong_message);
                    checker.outer().showErrorDialog(Integer.parseInt(status), responseDetail);
                }

            }
        }

    }

    void openConfirmScreen(int idType, boolean canProceed, String dailyLimitAmount) {
        // Must run in DetailsActivity, otherwise it throws. Both inputs are cleared with their
        // watchers removed and left detached, because the fragment is about to be replaced.
        if (getActivity() instanceof DetailsActivity) {
            foreignAmountInput.removeTextChangedListener(foreignWatcher);
            randAmountInput.removeTextChangedListener(localWatcher);
            randAmountInput.setText("");
            foreignAmountInput.setText("");

            AddRemittanceRequest model = new AddRemittanceRequest();
            model.setHpId(prefs.getCustomerId());
            model.setBeneficiaryId(beneficiaryId);

            // The local amount sent is the total including fees, while the rand amount given to
            // the confirm screen is calculatedRandAmount without them.
            model.setLocalAmount(totalAmountWithFees + "");
            model.setForeignAmount(transactionAmount + "");
            model.setForeignCurrency(currencyCode);
            model.setLocalCurrency("ZAR");
            model.setToken(purposeCode);
            model.setOfferId(offerId);
            model.setAccessToken(prefs.getAccessToken());
            model.setSource(prefs.getIMEI());
            model.setClientId(prefs.getCustomerId());
            model.setNative("true");
            model.setBopCode(idType + "");
            model.setLatitude(latitude + "");
            model.setLongitude(longitude + "");
            model.setChannel("CustomerApp");
            // The FICA flag is sent as the string "true" or "false".
            model.setIsFullFica(prefs.isFeca() + "");
            String RandAmount = calculatedRandAmount + "";
            String foreignAmount = transactionAmount + "";

            ((DetailsActivity) getActivity()).replaceFragment(
                    TransactionConfirmScreenFragment
                            .newInstance(model, RandAmount, foreignAmount,
                                    decimalFormat.format(calculatedRandAmount),
                                    decimalFormat.format(transactionAmount),
                                    decimalFormat.format(calculatedRandAmount), beneficiaryName,
                                    false, canProceed, dailyLimitAmount, outstandingAmount + "",
                                    rateDisplayString, chargesText.getText()
                                            .toString(), calculatedRandText.getText()
                                            .toString(), remitBalanceText.getText()
                                            .toString(), false),
                    "TransactionConfirmScreenFragment");
        } else {
            throw new RuntimeException("Should be launched in  DetailsActivity");
        }
    }

    private void resetAmounts() {
        // Only the displayed texts and visibility change. outstandingAmount, calculatedRandAmount,
        // transactionAmount and totalAmountWithFees keep the last quote's values until
        // applyCalculation runs again.
        statusText.setText(getResources().getString(R.string.restart_contact_customer));
        outstandingText.setText("");
        calculatedRandText.setText("");
        chargesText.setText("");
        rootView.findViewById(R.id.flexi_rate_container).setVisibility(View.GONE);
        if (isFromFxRates) {
            permissionHintText.setVisibility(View.VISIBLE);
        } else {
            permissionHintText.setVisibility(View.GONE);
        }

    }

    private void showLimitError(boolean showMin, boolean status, final String amount) {
        // With status true, both amount containers get a red outline and the text names the
        // minimum or maximum. For example, showLimitError(true, true, "ZAR100.00") reads "The
        // minimum transaction amount is - ZAR100.00". With status false, showMin and amount are
        // ignored and the normal look returns.
        if (status) {
            limitErrorText.setVisibility(View.VISIBLE);
            rootView.findViewById(R.id.amounts_container)
                    .setBackground(getResources().getDrawable(R.drawable.red_outline_border));
            rootView.findViewById(R.id.d_amounts_container)
                    .setBackground(getResources().getDrawable(R.drawable.red_outline_border));

            if (showMin) {
                limitErrorText.setText(Html.fromHtml(
                        "<font color=#da2343> The minimum transaction amount is <b>"
                                + "- " + amount + "</b></font>"));
            } else {
                limitErrorText.setText(Html.fromHtml(
                        "<font color=#da2343> The maximum transaction amount is <b>"
                                + "- " + amount + "</b></font>"));

            }
        } else {
            rootView.findViewById(R.id.amounts_container)
                    .setBackground(getResources().getDrawable(R.drawable.d_edit_txt_line));
            rootView.findViewById(R.id.d_amounts_container)
                    .setBackground(getResources().getDrawable(R.drawable.d_edit_txt_line));
            limitErrorText.setVisibility(View.GONE);
        }
    }

    protected void proceedToConfirm() {
        // An empty calculated rand label means no quote is shown, so the customer is told to enter
        // an amount and no limit check starts.
        if (calculatedRandText.getText().length() == 0) {
            Toast.makeText(getActivity().getApplicationContext(),
                    getResources().getString(R.string.amount_validation),
                    Toast.LENGTH_LONG).show();
            return;
        }

        LimitChecker.checkRemittance(new LimitChecker(null));
    }

    final void submitCalculation() {
        // The rand input takes precedence: when it has text, only it is parsed and foreignAmount
        // stays null. A value that cannot be parsed returns silently, leaving the buttons as they
        // were.
        boolean randEmpty = TextUtils.isEmpty(randAmountInput.getText().toString());
        Double randAmount = null;
        Double foreignAmount;
        if (!randEmpty) {
            try {
                randAmount = Double
                        .parseDouble(randAmountInput.getText().toString().replace(",", ""));
                foreignAmount = null;
            } catch (Exception e) {
                return;
            }
        } else if (!TextUtils.isEmpty(foreignAmountInput.getText().toString())) {
            try {
                foreignAmount = Double
                        .parseDouble(foreignAmountInput.getText().toString().replace(",", ""));
            } catch (Exception e) {
                return;
            }
        } else {
            foreignAmount = null;
        }

        // a quote is only requested once all limits are known and non-zero
        boolean limitsAvailable = false;
        if (foreignMinimumAmount != null && minAmount != null && maximumLocalAmount != null && maxRemitAmount != null) {
            if (minAmount != 0d && foreignMinimumAmount != 0d && maximumLocalAmount != 0d
                    && maxRemitAmount != 0d) {
                limitsAvailable = true;
            } else {
                limitErrorText.setVisibility(View.VISIBLE);
                rootView.findViewById(R.id.amounts_container)
                        .setBackground(
                                getResources().getDrawable(R.drawable.red_outline_border));
                rootView.findViewById(R.id.d_amounts_container)
                        .setBackground(
                                getResources().getDrawable(R.drawable.red_outline_border));
                limitErrorText.setText(Html.fromHtml("<font color=#da2343> Daily limit exceeded </font>"));
            }
        }
        if (!limitsAvailable) {
            return;
        }

        // Minimums are checked in this order, and the first failure stops here. The offer minimum
        // applies only when offerLimitFlag is positive, then the rand minimum, then the general
        // foreign minimum. For example, with minAmount 50 and "20" typed in rand, the error reads
        // "ZAR50.00". The maximum limits are only checked for being present.
        if (offerLimitFlag > 0 && foreignAmount != null && foreignMinimumAmount > foreignAmount) {
            showLimitError(true, true, currencyCode + " " + decimalFormat.format(foreignMinimumAmount));
            return;
        } else if (randAmount != null && randAmount < minAmount) {
            showLimitError(true, true, "ZAR" + decimalFormat.format(minAmount));
            return;
        } else if (foreignAmount != null && foreignAmount < foreignMinimumAmount) {
            showLimitError(true, true, currencyCode + decimalFormat.format(foreignMinimumAmount));
            return;
        }

        // Both buttons are disabled while the request runs, so the same quote cannot be requested
        // twice.
        progressDialog = new ProgressDialog(getActivity());
        progressDialog.setMessage(getResources().getString(R.string.calculating_rates));
        progressDialog.setCancelable(false);
        progressDialog.show();
        calculateButton.setEnabled(false);
        confirmButton.setEnabled(false);
        confirmButton.setTextColor(ContextCompat.getColor(getContext(), R.color.dark_grey));
        rootView.findViewById(R.id.rate_container).setVisibility(View.INVISIBLE);

        CalculateTransactionRequest calculateTransactionRequest = new CalculateTransactionRequest();
        calculateTransactionRequest.setSource(prefs.getIMEI());
        calculateTransactionRequest.setAccessToken(prefs.getAccessToken());
        calculateTransactionRequest.setClientId(prefs.getCustomerId());
        // offerId and beneficiaryId must be numeric strings, because Long.parseLong throws
        // otherwise before any request is sent.
        calculateTransactionRequest.setOfferId(Long.parseLong(offerId));

        calculateTransactionRequest.setBeneficiaryId(Long.parseLong(beneficiaryId));
        HashMap<String, Object> calculateAddRemitMap = new HashMap<>();
        // Sets the direction of the quote: a typed rand amount asks for the foreign equivalent,
        // and a typed foreign amount asks for the rand equivalent. The analytics map records the
        // same direction.
        if (!TextUtils.isEmpty(randAmountInput.getText().toString())) {
            calculateTransactionRequest.setAmount(randAmount);
            calculateTransactionRequest.setAmountCurrency("ZAR");
            calculateTransactionRequest.setCalculatedAmountCurrency(currencyCode);

            calculateAddRemitMap.put("Amount", String.valueOf(randAmount));
            calculateAddRemitMap.put("From", "ZAR");
            calculateAddRemitMap.put("To", currencyCode);
        } else {
            // With both inputs empty, the dialog is dismissed and nothing is sent.
            if (TextUtils.isEmpty(foreignAmountInput.getText().toString())) {
                progressDialog.dismiss();
                return;
            }
            calculateTransactionRequest.setAmount(foreignAmount);
            calculateTransactionRequest.setAmountCurrency(currencyCode);
            calculateTransactionRequest.setCalculatedAmountCurrency("ZAR");
            calculateAddRemitMap.put("Amount", String.valueOf(foreignAmount));
            calculateAddRemitMap.put("To", "ZAR");
            calculateAddRemitMap.put("From", currencyCode);
        }
        AnalyticsManager.getInstance()
                .trackEvent(CALCULATE_ADD_REMITTANCE, calculateAddRemitMap);
        // A Retrofit service is created for each call. enqueue runs it asynchronously and delivers
        // the callbacks on the main thread, where the views are touched.
        FxApi service = RetrofitClient.getRetrofit().create(FxApi.class);
        service.calculateTransaction(calculateTransactionRequest).enqueue(
                new Callback<CalculateTransactionResponse>() {
                    @Override
                    public void onResponse(Call<CalculateTransactionResponse> call,
                            Response<CalculateTransactionResponse> _response) {
                        // The response is handled only while the fragment is attached. Status
                        // "5247" shows the logging-off dialog. Status "200" applies the quote and
                        // keeps confirm grey until the next edit re-enables it. Any other status,
                        // an HTTP error or an empty body shows a toast and re-enables confirm for
                        // a retry.
                        if (getActivity() != null && !getActivity().isFinishing()
                                && isAdded()) {
                            CalculateTransactionResponse result = _response.body();
                            if (_response.isSuccessful() && result != null && result.getStatus() != null) {
                                if (result.getStatus().equalsIgnoreCase("5247")) {
                                    showErrorDialog(CUSTOMER_STATUS_LOGGING_OFF,
                                            getResources()
                                                    .getString(R.string.session_expired));
                                } else if (result.getStatus().equalsIgnoreCase("200")) {
                                    applyCalculation(result.getData());
                                    Logger.d("TERERE", "" + result.getData().getCalculatedRandAmount());
                                    confirmButton.setEnabled(false);
                                    confirmButton.setTextColor(ContextCompat.getColor(getContext(), R.color.dark_grey));
                                } else {
                                    Toast.makeText(getActivity().getApplicationContext(),
                                            getString(R.string.something_went_wrong_message),
                                            Toast.LENGTH_LONG).show();
                                    confirmButton.setEnabled(true);
                                    confirmButton.setTextColor(ContextCompat
                                            .getColor(getContext(), R.color.blue));
                                }
                            } else {
                                if (getActivity() != null && !getActivity().isFinishing()
                                        && isAdded()) {
                                    Toast.makeText(getActivity().getApplicationContext(),
                                            getString(R.string.something_went_wrong_message),
                                            Toast.LENGTH_LONG).show();
                                    confirmButton.setEnabled(true);
                                    confirmButton.setTextColor(ContextCompat
                                            .getColor(getContext(), R.color.blue));
                                }
                            }

                            // Dismissed after every handled response, whatever its status.
                            progressDialog.dismiss();
                        }
                    }

                    @Override
                    public void onFailure(Call<CalculateTransactionResponse> call, Throwable throwable) {
                        Logger.d("asfdas", "Asf");
                        // An UnknownHostException shows the no-internet dialog. Any other failure
                        // shows the RETROFIT_ERROR_CODE dialog, whose buttons close the host or
                        // pop the back stack. In both cases confirm is re-enabled.
                        if (getActivity() != null && !getActivity().isFinishing() && isAdded()) {
                            progressDialog.dismiss();
                            if (throwable instanceof UnknownHostException) {
                                AddRemittanceFragment fragment = AddRemittanceFragment.this;
                                final String messageToDisplay = fragment.getResources()
                                        .getString(R.string.no_internet_access);
                                new MessageDialog(fragment.getActivity(),
                                        new AddRemittancePlaceholderListener(fragment),
                                        new EmptyDialogButtonListener(fragment),
                                        "", messageToDisplay, fragment.getString(R.string.ok), "", false)
                                        .show();
                            } else {
                                showErrorDialog(RETROFIT_ERROR_CODE,
                                        getResources().getString(R.string.something_went_wrong_message));
                            }
                            confirmButton.setEnabled(true);
                            confirmButton.setTextColor(
                                    ContextCompat.getColor(getContext(), R.color.blue));
                        }
                    }
                });
    }

}
