/*
 * Runs a money-transfer calculator for one destination country. It reads country and currency from
 * the arguments, asks for location permission, and calls fetchRates once a location fix arrives or
 * permission is refused. handleFxServiceResult stores the minimums, maximums, balance, offer id
 * and flexi-rate settings that calculate needs before it sends a calculation request. The
 * request's callback feeds showCalculation, which fills the rate, charges and totals and syncs
 * whichever amount field the user did not type in. proceedToRecipients clears the form and hands a
 * bundle to the host through RecipientsCallback. The static helpers take the fragment as an
 * argument and work on its package-private fields directly.
 */
package com.normelix.HelloFinSurv.fragment;

import com.normelix.HelloFinSurv.BuildConfig;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.location.Location;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.CountDownTimer;
import com.normelix.HelloFinSurv.util.MultipleRounding;
import android.text.Html;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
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
import com.normelix.HelloFinSurv.dialog.RateDifferDialog;
import com.normelix.HelloFinSurv.hellopaisa.DetailsActivity;
import com.normelix.HelloFinSurv.hellopaisa.ResultCallback;
import com.normelix.HelloFinSurv.hellopaisa.SendCashByCountryActivity;
import com.normelix.HelloFinSurv.model.AddRemittancePerCountryBundel;
import com.normelix.HelloFinSurv.model.CalculateTransactionRequest;
import com.normelix.HelloFinSurv.model.CalculateTransactionResponse;
import com.normelix.HelloFinSurv.model.RecipientsPerCountryFragmentBundel;
import com.normelix.HelloFinSurv.network.ApiResult;
import com.normelix.HelloFinSurv.network.FxApi;
import com.normelix.HelloFinSurv.network.RetrofitClient;
import com.normelix.HelloFinSurv.network.request.FxServiceRequest;
import com.normelix.HelloFinSurv.network.response.error.ApiErrors;
import com.normelix.HelloFinSurv.network.response.FxServiceResponse;
import com.normelix.HelloFinSurv.repository.RemitRepo;
import com.normelix.HelloFinSurv.services.SOFUploadService;
import com.normelix.HelloFinSurv.util.AppStatus;
import com.normelix.HelloFinSurv.util.ErrorCodes;
import com.normelix.HelloFinSurv.util.LocationHelper;
import com.normelix.HelloFinSurv.util.Logger;
import com.normelix.HelloFinSurv.util.NewCustomDialog;
import com.normelix.HelloFinSurv.util.Prefs;
import com.normelix.HelloFinSurv.util.Util;
import com.normelix.HelloFinSurv.util.Validation;
import com.normelix.HelloFinSurv.util.runtimepermission.LocationPermissionDialogFragment;
import com.normelix.HelloFinSurv.util.runtimepermission.PermissionManagerUtil;
import com.squareup.picasso.Picasso;
import com.squareup.picasso.RequestCreator;

import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.text.NumberFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;

public class AddRemittancePerCountryFragment extends Fragment implements LocationPermissionDialogFragment.LocationPermissionsGrantedCallback, LocationHelper.Callback {
  /**
   * Static, so it is shared by every instance and outlives any one fragment. onResume copies it
   * into the foreign field once, then clears it.
   */
  public static String pendingAmount = "";
  /**
   * Starts at 0.0, which calculate treats as "limits not loaded". It is filled from the FX
   * response's maximum local amount, and the next button is enabled only when it is above zero.
   */
  private Double dailyLimit = 0.0;
  /**
   * Becomes 1 only when the foreign amount exactly equals rateLimit at the moment the user
   * continues. It is then passed in the recipients bundle.
   */
  int fromListFlag = 0;
  Button continueButton;
  EditText zarAmountInput;
  Prefs prefs;
  View rootView;
  /**
   * Non-null only while a location wait is running. Both location callbacks act only when it is
   * set and null it themselves, so a later fix does not call fetchRates a second time.
   */
  CountDownTimer locationTimer;
  double latitude;
  double longitude;
  ProgressDialog progressDialog;
  /**
   * minZar, minForeign and rateLimit stay null until an FX result arrives; calculate refuses to
   * run until all of them, and dailyLimit, are non-null and non-zero.
   */
  Double minZar;
  Double minForeign;
  Double rateLimit;
  Double outstandingBalance;
  /**
   * Foreign-amount rounding step from the FX response (0 when absent). When it is positive, the
   * ZAR input is disabled, calculate checks minForeign first, and onResume rounds pendingAmount to
   * a multiple of it.
   */
  int flexiLimit;
  TextView rateTextTop;
  TextView rateTextBottom;
  /**
   * Both watchers are detached around programmatic setText calls in showCalculation and
   * proceedToRecipients, so filling one field from a result does not reach the watcher of that
   * field.
   */
  TextWatcher foreignWatcher;
  TextWatcher zarWatcher;
  /**
   * Whole-number foreign amount for the recipients bundle. It comes from the response's
   * transaction amount, the typed foreign text truncated to int, or the flexi-rate "you get"
   * amount, whichever ran last in showCalculation.
   */
  int transactionAmount;
  EditText chargesInput;
  TextView limitErrorText;
  private String countryName;
  private String countryCode;
  String countryId;
  String currencyCode;
  private Boolean fromFxRates;
  private String currencyInfo;
  private TextView remitBalanceText;
  private TextView fxNoteText;

  private LinearLayout.LayoutParams layoutParams;
  RecipientsCallback listener;
  private LocationHelper locationHelper;

  private NumberFormat twoDecimalFormat;
  private NumberFormat plainFormat;
  private NumberFormat integerFormat;
  private DecimalFormat wholeFormat;
  private DecimalFormat amountFormat;
  EditText outstandingInput;
  EditText calculatedRandInput;
  private Button nextButton;
  private Button backButton;

  private ResultCallback sendCashListener;
  /**
   * handleDismiss acts only when this equals 5247.
   */
  int requestCode;
  /**
   * Set from the FX response's flexi-rate flag, with null read as false. It decides whether
   * resetFields and updateFxNote show the fee or FX note.
   */
  private boolean fxEnabled = false;
  private double fxBonus;
  /**
   * Foreign amount text with commas removed, captured after each calculation. proceedToRecipients
   * sends it even though resetFields has cleared the views by then.
   */
  String lastAmount;
  TextView countryNameText;
  /**
   * Offer id as text from the FX response. calculate parses it with Long.parseLong, so it must be
   * set by a successful FX result before any calculation.
   */
  private String offerId;
  TextView subtitleText, zarLabel, currencyLabel, helperText, chargesCurrency;
  CustomEditText foreignAmountInput;
  Button rateButton;

  /**
   * Rate line last shown to the user (the standard rate, not the flexi rate). It is forwarded to
   * the recipients screen.
   */
  String rateText = "";

  /**
   * onDestroy cancels every task here that has not finished, then empties the list.
   */
  private List<AsyncTask> pendingTasks = new ArrayList<>();
  boolean wasStopped = false;
  TextView feeNoteText;
  /**
   * Set from the FX response. When it is non-empty, continuing shows a RateDifferDialog instead of
   * moving to recipients.
   */
  private String rateDifferMessage = "";

  /**
   * Parses the ZAR field when it has text, otherwise the foreign field, after removing commas
   * ("1,250.5" gives 1250.5). A parse failure returns silently. The limits must be loaded and the
   * minimums checked before a request is sent. The request goes out asynchronously, and its
   * callback receives this fragment.
   */
  static void calculate(AddRemittancePerCountryFragment fragment) {
    Double foreignAmount = null;
    Double zarAmount = null;
    try {
      if (!TextUtils.isEmpty(fragment.zarAmountInput.getText().toString())) {
        zarAmount = Double.parseDouble(fragment.zarAmountInput.getText().toString().replace(",", ""));
      } else if (!TextUtils.isEmpty(fragment.foreignAmountInput.getText().toString())) {
        foreignAmount = Double.parseDouble(fragment.foreignAmountInput.getText().toString().replace(",", ""));
      }
    } catch (Exception e) {
      return;
    }
    boolean limitsLoaded;
    // All four limits must be non-null and non-zero. Otherwise the fields get red borders and the
    // error text says the daily limit is exceeded, even when the limits are only missing.
    if (fragment.minZar != null && fragment.minForeign != null && fragment.rateLimit != null && fragment.dailyLimit != null
        && fragment.minZar != 0.0 && fragment.minForeign != 0.0 && fragment.rateLimit != 0.0 && fragment.dailyLimit != 0.0) {
      limitsLoaded = true;
    } else {
      fragment.limitErrorText.setVisibility(View.VISIBLE);
      fragment.rootView.findViewById(R.id.amount_layout).setBackground(fragment.getResources().getDrawable(R.drawable.border_rounded_red));
      fragment.rootView.findViewById(R.id.foreign_amount_layout).setBackground(fragment.getResources().getDrawable(R.drawable.border_rounded_red));
      fragment.limitErrorText.setText(Html.fromHtml("<font color=#da2343> Daily limit exceeded </font>"));
      limitsLoaded = false;
    }
    if (limitsLoaded) {
      boolean belowMinimum = true;
      // With a rounding step, the foreign minimum is checked first and formatted with a space,
      // e.g. minForeign 20.0 gives "USD 20.00". The ZAR check reads, e.g., minZar 100.0 with input
      // 50 as "ZAR100.00".
      if (fragment.flexiLimit > 0 && foreignAmount != null && fragment.minForeign > foreignAmount) {
        fragment.showLimitError(true, true, fragment.currencyCode + " " + fragment.amountFormat.format(fragment.minForeign));
      } else if (zarAmount != null && zarAmount < fragment.minZar) {
        fragment.showLimitError(true, true, "ZAR" + fragment.amountFormat.format(fragment.minZar));
      } else if (foreignAmount != null && foreignAmount < fragment.minForeign) {
        fragment.showLimitError(true, true, fragment.currencyCode + fragment.amountFormat.format(fragment.minForeign));
      } else {
        belowMinimum = false;
      }
      if (!belowMinimum) {
        // The dialog cannot be cancelled. The continue and rate buttons stay disabled, and the
        // rate row stays hidden, until a response is handled.
        fragment.progressDialog = new ProgressDialog(fragment.getActivity());
        fragment.progressDialog.setMessage(fragment.getResources().getString(R.string.calculating));
        fragment.progressDialog.setCancelable(false);
        fragment.progressDialog.show();
        fragment.continueButton.setEnabled(false);
        fragment.rateButton.setEnabled(false);
        fragment.rateButton.setTextColor(ContextCompat.getColor(fragment.getContext(), R.color.color_d3d3d3));
        fragment.rootView.findViewById(R.id.rate_container).setVisibility(View.INVISIBLE);
        CalculateTransactionRequest request = new CalculateTransactionRequest();
        request.setSource(fragment.prefs.getIMEI());
        request.setAccessToken(fragment.prefs.getAccessToken());
        request.setClientId(fragment.prefs.getCustomerId());
        request.setOfferId(Long.parseLong(fragment.offerId));
        HashMap<String, Object> props = new HashMap<>();
        // A typed ZAR amount is converted into the destination currency. Otherwise the foreign
        // amount is converted back to ZAR, and the analytics properties record the same direction.
        if (!TextUtils.isEmpty(fragment.zarAmountInput.getText().toString()) && zarAmount != null) {
          request.setAmount(zarAmount);
          request.setAmountCurrency("ZAR");
          request.setCalculatedAmountCurrency(fragment.currencyCode);
          props.put("Amount", String.valueOf(zarAmount));
          props.put("From", "ZAR");
          props.put("To", fragment.currencyCode);
        } else {
          // Reached when neither field holds a number: the progress dialog is closed if the host
          // is still alive, and no request is sent.
          if (TextUtils.isEmpty(fragment.foreignAmountInput.getText().toString()) || foreignAmount == null) {
            if (fragment.getActivity() != null && fragment.isAdded() && !fragment.getActivity().isFinishing()) {
              fragment.progressDialog.dismiss();
            }
            return;
          }
          request.setAmount(foreignAmount);
          request.setAmountCurrency(fragment.currencyCode);
          request.setCalculatedAmountCurrency("ZAR");
          props.put("Amount", String.valueOf(foreignAmount));
          props.put("To", "ZAR");
          props.put("From", fragment.currencyCode);
        }
        AnalyticsManager.getInstance().trackEvent("CALCULATE_ADD_REMITTANCE_PER_COUNTRY", props);
        // Sent asynchronously through the Retrofit FxApi. CalculateRemittanceCallback is handed
        // the fragment so it can act on the reply.
        RetrofitClient.getRetrofit().create(FxApi.class).calculateTransaction(request)
            .enqueue(new CalculateRemittanceCallback(fragment));
      }
    }
  }

  /**
   * Fills the result views from a calculation response. The rate is shown as ZAR per foreign unit
   * when it is below 1, e.g. 0.05 gives " 1 XXX = R20.000", and otherwise as foreign per rand,
   * e.g. 18.5 gives "R1 = XXX18.500". Any exception, such as a null field in the data, is printed
   * and ends the update partway, leaving the views set so far.
   */
  static void showCalculation(AddRemittancePerCountryFragment fragment, CalculateTransactionResponse.Data data) {
    try {
      String fxAmount = "";
      fragment.lastAmount = "";
      fragment.calculatedRandInput.setText(fragment.amountFormat.format(Util.formatDouble(data.getCalculatedRandAmount())));
      fragment.chargesInput.setText(fragment.amountFormat.format(Util.formatDouble(data.getTransactionChargesIncludingVat())));
      fragment.remitBalanceText.setText(Html.fromHtml("<font color=#da2343><b>-R "
          + fragment.amountFormat.format(Util.formatDouble(data.getRemitBalance())) + "</b></font>"));
      fragment.outstandingInput.setText(fragment.amountFormat.format(Util.formatDouble(data.getOutstandingAmount())));
      String outstanding = Util.formatDecimalPlaces(data.getOutstandingAmount()).replace(",", "");
      String calculated = Util.formatDecimalPlaces(data.getCalculatedRandAmount()).replace(",", "");
      Double.valueOf(outstanding);
      Double.valueOf(calculated);
      data.getTotalAmountIncludingFees().doubleValue();
      fragment.rootView.findViewById(R.id.rate_container).setVisibility(View.VISIBLE);
      if (data.getRate() < 1.0) {
        fragment.rateTextTop.setText(" 1 " + fragment.currencyCode + " = R" + String.format("%.3f", 1.0 / data.getRate()));
        fragment.rateText = " 1 " + fragment.currencyCode + " = R" + String.format("%.3f", 1.0 / data.getRate());
      } else {
        fragment.rateTextTop.setText("R1 = " + fragment.currencyCode + String.format("%.3f", data.getRate()));
        fragment.rateText = "R1 = " + fragment.currencyCode + String.format("%.3f", data.getRate());
      }
      fragment.continueButton.setEnabled(true);
      // A non-empty ZAR field means the user typed ZAR, so the foreign field is filled from the
      // response as a whole grouped number, e.g. 1234.7 gives "1,234". Otherwise the ZAR field is
      // filled with two decimals. The matching watcher is detached around each setText.
      if (!TextUtils.isEmpty(fragment.zarAmountInput.getText().toString())) {
        fragment.foreignAmountInput.removeTextChangedListener(fragment.foreignWatcher);
        fragment.foreignAmountInput.setText(fragment.wholeFormat.format(data.getTransactionAmount().intValue()));
        fragment.transactionAmount = data.getTransactionAmount().intValue();
        Double.parseDouble(fragment.zarAmountInput.getText().toString().replace(",", ""));
        fragment.foreignAmountInput.addTextChangedListener(fragment.foreignWatcher);
      } else {
        fragment.zarAmountInput.removeTextChangedListener(fragment.zarWatcher);
        fragment.zarAmountInput.setText(fragment.amountFormat.format(Util.formatDouble(data.getCalculatedRandAmount())));
        fragment.zarAmountInput.addTextChangedListener(fragment.zarWatcher);
        // The foreign text is truncated to a whole number here, so a decimal amount still reaches
        // lastAmount and the FX note.
        fragment.transactionAmount = (int) Double.parseDouble(fragment.foreignAmountInput.getText().toString().replace(",", ""));
        data.getCalculatedRandAmount();
      }
      fragment.lastAmount = fragment.foreignAmountInput.getText().toString().replace(",", "");
      // When a flexi-rate amount is present, it replaces transactionAmount. The top line then
      // shows the flexi rate and the bottom line the standard rate, using the same below-1
      // inversion as above, and rateText keeps the standard one.
      if (data.getFlexiRateYouGetAmount() != null) {
        fxAmount = fragment.amountFormat.format(data.getFlexiRateYouGetAmount());
        fragment.transactionAmount = data.getFlexiRateYouGetAmount().intValue();
        Double fxRate = data.getFxRate();
        Double rate = data.getRate();
        if (fxRate < 1.0) {
          fragment.rateTextTop.setText(" 1 " + fragment.currencyCode + " = R" + String.format("%.3f", 1.0 / fxRate));
        } else {
          fragment.rateTextTop.setText("R1 = " + fragment.currencyCode + String.format("%.3f", fxRate));
        }
        if (rate < 1.0) {
          fragment.rateTextBottom.setText(" 1 " + fragment.currencyCode + " = R" + String.format("%.3f", 1.0 / rate));
          fragment.rateText = " 1 " + fragment.currencyCode + " = R" + String.format("%.3f", 1.0 / rate);
        } else {
          fragment.rateTextBottom.setText("R1 = " + fragment.currencyCode + String.format("%.3f", rate));
          fragment.rateText = "R1 = " + fragment.currencyCode + String.format("%.3f", rate);
        }
      }
      // Passes "" when there is no flexi amount, so the fee note is shown instead of the FX note
      // when flexi rates are enabled.
      fragment.updateFxNote(fxAmount);
    } catch (Exception e) {
      e.printStackTrace();
    }
  }

  /**
   * Used when an error dialog is closed. A host that implements ResultCallback gets onFailure; any
   * other host activity is finished.
   */
  static void handleDismiss(AddRemittancePerCountryFragment fragment) {
    if (fragment.requestCode == 5247) {
      ResultCallback callback = fragment.sendCashListener;
      if (callback != null) {
        callback.onFailure();
      } else {
        fragment.getActivity().finish();
      }
    }
  }

  /**
   * Shows a toast when no calculation has filled the rand total yet. Shows the rate-difference
   * dialog when a message is pending. Otherwise it bundles the amounts for the recipients screen.
   */
  static void proceedToRecipients(AddRemittancePerCountryFragment fragment) {
    if (fragment.calculatedRandInput.getText().length() == 0) {
      Toast.makeText(fragment.getActivity().getApplicationContext(),
          fragment.getResources().getString(R.string.enter_amount), Toast.LENGTH_LONG).show();
    } else if (!TextUtils.isEmpty(fragment.rateDifferMessage)) {
      RateDifferDialog dialog = RateDifferDialog.newInstance(fragment.rateDifferMessage);
      dialog.show(fragment.getFragmentManager(), "DialogOptionalUpdate");
      dialog.setListener(new RateDifferAcceptListener(fragment));
    } else {
      fragment.foreignAmountInput.removeTextChangedListener(fragment.foreignWatcher);
      fragment.zarAmountInput.removeTextChangedListener(fragment.zarWatcher);
      // Parsed before the fields are cleared, because the clearing below empties the text it
      // reads.
      Double foreignAmount = Double.parseDouble(fragment.foreignAmountInput.getText().toString().replace(",", ""));
      fragment.zarAmountInput.setText("");
      fragment.foreignAmountInput.setText("");
      // Double.equals needs an exact match with the maximum. For example, 5000.0 matches, but
      // 4999.99 leaves fromListFlag at 0.
      fragment.fromListFlag = 0;
      if (foreignAmount.equals(fragment.rateLimit)) {
        fragment.fromListFlag = 1;
      }
      // Clears the result views; lastAmount, rateText and transactionAmount keep their values and
      // go into the bundle.
      fragment.resetFields();
      RecipientsPerCountryFragmentBundel bundel = RecipientsPerCountryFragmentBundel.getInstance("From List Fx Rates",
          fragment.lastAmount, fragment.currencyCode, fragment.countryId, fragment.rateText, fragment.fromListFlag,
          fragment.transactionAmount + "");
      // listener is the host activity captured in onAttach.
      fragment.listener.openRecipients(bundel);
    }
  }

  /**
   * Nulls the fragment's locationTimer so the location callbacks stop acting on it, and always
   * returns null.
   */
  static CountDownTimer clearLocationTimer(AddRemittancePerCountryFragment fragment, CountDownTimer timer) {
    fragment.locationTimer = null;
    return null;
  }

  /**
   * Passes only the flags on to showLimitError, with null as the amount.
   */
  static void updateLimitError(AddRemittancePerCountryFragment fragment, boolean isMinimum, boolean show, String amount) {
    fragment.showLimitError(isMinimum, show, null);
  }

  /**
   * Handles the FX offer result. The progress dialog is closed first, then the result is ignored
   * if the activity is gone or finishing. On success, the limit strings are parsed after removing
   * commas ("5,000" gives 5000.0), and the balance, flexi-rate settings, offer id and rounding
   * step are stored. On error, a handled server error opens a dialog, and a JSON or other failure
   * shows a toast and finishes the activity.
   */
  static void handleFxServiceResult(AddRemittancePerCountryFragment fragment, ApiResult result) {
    ProgressDialog dialog = fragment.progressDialog;
    if (dialog != null && dialog.isShowing()) {
      fragment.progressDialog.dismiss();
    }
    if (fragment.getActivity() != null && !fragment.getActivity().isFinishing()) {
      if (result instanceof ApiResult.Success) {
        FxServiceResponse response = (FxServiceResponse) ((ApiResult.Success) result).getData();
        fragment.rateDifferMessage = response.getBanlSpecailNames();
        fragment.minZar = Double.valueOf(response.getMinTransactionAmount().replace(",", ""));
        fragment.minForeign = Double.valueOf(response.getForeignMinimumAmount().replace(",", ""));
        fragment.rateLimit = Double.valueOf(response.getMaximumAmount().replace(",", ""));
        fragment.dailyLimit = Double.valueOf(response.getMaximumLocalAmount().replace(",", ""));
        // A missing customer balance counts as 0.0, which shows "-R 0.00". A positive balance is
        // round-tripped through twoDecimalFormat, e.g. 1234.5 shows as "-R 1,234.50".
        if (response.getCustomerBalance() != null) {
          fragment.outstandingBalance = response.getCustomerBalance();
        } else {
          fragment.outstandingBalance = 0.0;
        }
        fragment.fxNoteText.setText(fragment.currencyCode + " 0");
        if (fragment.outstandingBalance > 0.0) {
          try {
            NumberFormat format = fragment.twoDecimalFormat;
            fragment.remitBalanceText.setText(Html.fromHtml("<font color=#da2343><b>-R "
                + format.format(format.parse(fragment.outstandingBalance.toString())) + "</b></font>"));
          } catch (Exception e) {
            Logger.d("parsex", e.getMessage());
          }
        } else {
          fragment.remitBalanceText.setText(Html.fromHtml("<font color=#da2343><b>-R 0.00</b></font>"));
        }
        boolean enabled;
        // A null flexi-rate flag means flexi rates are off and the fee note is hidden. When it is
        // on, the note is built from the cap percentage (blank when null) and the bonus amount
        // with two decimals.
        if (response.getResponseDetail().getFlexiRateFlag() == null) {
          enabled = false;
        } else {
          enabled = response.getResponseDetail().getFlexiRateFlag();
        }
        fragment.fxEnabled = enabled;
        if (enabled) {
          if (response.getResponseDetail().getFlexiRateAmount() != null) {
            fragment.fxBonus = response.getResponseDetail().getFlexiRateAmount();
          } else {
            fragment.fxBonus = 0.0;
          }
          String note = fragment.getString(R.string.fx_bonus_note,
              (response.getResponseDetail().getFlexiRateCapAmount() != null ? "" + response.getResponseDetail().getFlexiRateCapAmount() : "") + "% ",
              String.format("%.2f", fragment.fxBonus));
          fragment.feeNoteText.setText(Html.fromHtml(note));
          fragment.updateFxNote(null);
        } else {
          fragment.feeNoteText.setVisibility(View.GONE);
        }
        fragment.offerId = "" + response.getResponseDetail().getOfferId();
        // The next button stays disabled unless a positive daily maximum arrived.
        if (fragment.dailyLimit > 0.0) {
          fragment.nextButton.setEnabled(true);
        }
        int limit;
        if (response.getResponseDetail().getRoudingOffDigitForeignCurrency() == null) {
          limit = 0;
        } else {
          limit = response.getResponseDetail().getRoudingOffDigitForeignCurrency();
        }
        fragment.flexiLimit = limit;
        // A positive rounding step makes the foreign amount the only editable input: the ZAR field
        // is disabled and its label greyed.
        if (limit > 0) {
          fragment.zarAmountInput.setEnabled(false);
          fragment.zarLabel.setText(Html.fromHtml("<font color=#D3D3D3><b> ZAR</b><font>"));
        }
        fragment.chargesCurrency.setText(fragment.getResources().getString(R.string.charges_currency));
      } else if (result instanceof ApiResult.Error) {
        ApiResult.Error failure = (ApiResult.Error) result;
        // Only an unhandled server error keeps the activity open; its resolved code and detail go
        // to showErrorDialog.
        if (failure.getException() instanceof ApiErrors.UnHandledException) {
          fragment.showErrorDialog(failure.getParsedErrorBody().getResolvedCode(), failure.getParsedErrorBody().getResolvedDetail());
        } else if (failure.getException() instanceof ApiErrors.JsonSyntaxException) {
          Toast.makeText(fragment.getActivity().getApplicationContext(),
              fragment.getResources().getString(R.string.json_error), Toast.LENGTH_LONG).show();
          fragment.getActivity().finish();
        } else {
          Toast.makeText(fragment.getActivity().getApplicationContext(),
              fragment.getResources().getString(R.string.something_went_wrong), Toast.LENGTH_LONG).show();
          fragment.getActivity().finish();
        }
      }
    }
  }

  @Override
  public void onActivityResult(int requestCode, int resultCode, Intent data) {
    // Passes the result of the location-settings resolution dialog, started in
    // onResolvableException, back to the helper.
    locationHelper.onActivityResult(requestCode, resultCode);
  }

  @Override
  public void onAttach(Context context) {
    super.onAttach(context);
    Logger.d("FRAG LIFECYCLE ", "On Attach");
    CustomerApplication.getInstance().trackScreen("Remittance Per Country Calculator Screen");
    if (context instanceof RecipientsCallback)
      listener = (RecipientsCallback) context;
    if (context instanceof ResultCallback) {
      sendCashListener = (ResultCallback) context;
    }
  }

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup group, Bundle bundle) {
    // Only the fee note is bound here; all other views are bound in onViewCreated.
    rootView = inflater.inflate(R.layout.fragment_add_remittance_per_country, group, false);
    feeNoteText = rootView.findViewById(R.id.fee_note);
    setHasOptionsMenu(true);
    getActivity().supportInvalidateOptionsMenu();
    return rootView;
  }

  @Override
  public void onDestroy() {
    super.onDestroy();
    for (AsyncTask task : pendingTasks) {
      if (task != null && task.getStatus() != AsyncTask.Status.FINISHED)
        task.cancel(true);
    }
    pendingTasks.clear();
  }

  @Override
  public void onLastKnownLocation(Location lastKnownLocation) {
    latitude = lastKnownLocation.getLatitude();
    longitude = lastKnownLocation.getLongitude();
    locationHelper.stopLocationUpdates();
    if (locationTimer != null) {
      if (progressDialog != null && progressDialog.isShowing() && isAdded() && getActivity() != null && !getActivity().isFinishing()) {
        progressDialog.dismiss();
      }
      progressDialog = null;
      locationTimer.cancel();
      locationTimer = null;
      fetchRates();
    }
  }

  @Override
  public void onLocationPermissionGranted() {
    locationHelper = new LocationHelper(getActivity().getApplicationContext(), this);
    if (locationTimer == null) {
      locationTimer = new ResendCountDownTimer(this, 5000L, 1000L);
    }
    progressDialog = new ProgressDialog(getActivity());
    progressDialog.setMessage(getResources().getString(R.string.fetching));
    progressDialog.setCancelable(false);
    progressDialog.show();
    locationTimer.start();
  }

  @Override
  public void onLocationPermissionRejected() {
    fetchRates();
  }

  @Override
  public void onLocationUpdate(Location location) {
    latitude = location.getLatitude();
    longitude = location.getLongitude();
    locationHelper.stopLocationUpdates();
    if (locationTimer != null) {
      if (progressDialog != null && progressDialog.isShowing() && isAdded() && getActivity() != null && !getActivity().isFinishing()) {
        progressDialog.dismiss();
      }
      progressDialog = null;
      locationTimer.cancel();
      locationTimer = null;
      fetchRates();
    }
  }

  @Override
  public void onResolvableException(Exception e, int requestCode) {
    locationHelper.showResovableDialog(e, getActivity(), requestCode);
  }

  @Override
  public void onResume() {
    super.onResume();
    if (pendingAmount.length() > 0) {
      if (flexiLimit > 0) {
        int r = MultipleRounding.roundToMultiple(Integer.parseInt(pendingAmount), flexiLimit, "floor");
        foreignAmountInput.setText(String.valueOf(r));
      } else {
        foreignAmountInput.setText(pendingAmount);
      }
    }
    // Cleared on every resume, so a pending amount is applied at most once.
    pendingAmount = "";
  }

  @Override
  public void onStart() {
    super.onStart();
    if (wasStopped) {
      wasStopped = false;
    }
    AnalyticsManager.getInstance();
  }

  @Override
  public void onStop() {
    super.onStop();
    AnalyticsManager.getInstance();
  }

  @Override
  public void onViewCreated(View view, Bundle savedInstanceState) {
    super.onViewCreated(view, savedInstanceState);
    ((AppCompatActivity) getActivity()).getSupportActionBar().setDisplayHomeAsUpEnabled(true);
    ((AppCompatActivity) getActivity()).getSupportActionBar().setDisplayShowHomeEnabled(true);
    ((AppCompatActivity) getActivity()).getSupportActionBar().setTitle(getString(R.string.calculator));
    new Validation();
    fromFxRates = false;
    // Formats "1234.5" as "1,234.50". amountFormat below is this same object, not a copy, so
    // changing one changes both.
    twoDecimalFormat = NumberFormat.getNumberInstance(Locale.ENGLISH);
    twoDecimalFormat.setMinimumFractionDigits(2);
    twoDecimalFormat.setMaximumFractionDigits(2);
    twoDecimalFormat.setGroupingUsed(true);
    Locale za = new Locale("en", "ZA");
    DecimalFormatSymbols symbols = new DecimalFormatSymbols(za);
    // The grouping separator is forced to a comma so wholeFormat prints e.g. "1,234", which the
    // replace(",", "") parsing elsewhere can undo.
    symbols.setGroupingSeparator(',');
    wholeFormat = new DecimalFormat("#,###", symbols);
    // Two decimals without grouping, e.g. 1234.5 gives "1234.50".
    plainFormat = NumberFormat.getNumberInstance(Locale.ENGLISH);
    plainFormat.setMinimumFractionDigits(2);
    plainFormat.setMaximumFractionDigits(2);
    plainFormat.setGroupingUsed(false);
    DecimalFormat plainDecimalFormat = (DecimalFormat) plainFormat;

    amountFormat = (DecimalFormat) twoDecimalFormat;
    // Grouped whole numbers, e.g. 1234.6 gives "1,235" under the default half-even rounding.
    integerFormat = NumberFormat.getNumberInstance(Locale.ENGLISH);
    integerFormat.setMinimumFractionDigits(0);
    integerFormat.setMaximumFractionDigits(0);
    integerFormat.setGroupingUsed(true);
    DecimalFormat integerDecimalFormat = (DecimalFormat) integerFormat;
    ScrollView sv = rootView.findViewById(R.id.scrollView);
    prefs = new Prefs(getActivity());
    Bundle bundle = getArguments();
    if (bundle != null) {
      // The arguments bundle carries the country data under this class's simple name. Without it,
      // the country fields stay null.
      AddRemittancePerCountryBundel addRemittancePerCountryBundel = bundle.getParcelable(AddRemittancePerCountryFragment.class.getSimpleName());
      if (addRemittancePerCountryBundel != null) {
        countryName = addRemittancePerCountryBundel.getCountryName();
        currencyCode = addRemittancePerCountryBundel.getCurrencyCode();
        countryCode = addRemittancePerCountryBundel.getCountryCode();
        countryId = addRemittancePerCountryBundel.getCountryId();
        addRemittancePerCountryBundel.getRateZar();
        currencyInfo = addRemittancePerCountryBundel.getCurrencyInfo();
        HashMap<String, Object> props = new HashMap<>();
        props.put("Country", countryName);
        props.put("CurrencyCode", currencyCode);
        props.put("CountryCode", countryCode);
        props.put("CountryId", countryId);
        props.put("ExchangeRateZar", currencyInfo);
        AnalyticsManager.getInstance().trackEvent("TRANSACTION_INIT", props);

      }
    }
    // Called before the buttons and inputs below are bound. On the already-granted path it only
    // starts the timer and dialog, and fetchRates, which uses rateButton, runs later from a
    // callback.
    requestLocationPermission();
    layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT);
    layoutParams.setMargins(5, 0, 5, 0);

    LinearLayout closeLayout = rootView.findViewById(R.id.ll_close);
    closeLayout.setOnClickListener(new AddRemittanceCloseClickListener(this));
    rateButton = rootView.findViewById(R.id.rate);
    rateButton.setTextColor(ContextCompat.getColor(getContext(), R.color.color_d3d3d3));
    rateButton.setOnClickListener(new AddRemittanceResetClickListener(this));
    continueButton = rootView.findViewById(R.id.btn_continue);
    continueButton.setOnClickListener(new AddRemittanceContinueClickListener(this));
    // The toast is built but never shown.
    Toast.makeText(getActivity().getApplicationContext(), null, Toast.LENGTH_LONG);

    rateTextTop = rootView.findViewById(R.id.rate_text_top);
    rateTextBottom = rootView.findViewById(R.id.rate_text_bottom);

    Logger.d(getClass().getSimpleName() + " CurrencyCode ==== ", currencyCode);
    Logger.e(getClass().getSimpleName() + " isFromFxRates", Boolean.toString(fromFxRates));


    remitBalanceText = rootView.findViewById(R.id.amount_text);
    limitErrorText = rootView.findViewById(R.id.limitErrorText);
    ImageView flagView = rootView.findViewById(R.id.source_flag);
    zarAmountInput = rootView.findViewById(R.id.amount);
    foreignAmountInput = rootView.findViewById(R.id.foreign_amount);
    zarLabel = rootView.findViewById(R.id.amount_currency);
    currencyLabel = rootView.findViewById(R.id.rand_amount_currency);
    countryNameText = rootView.findViewById(R.id.country_name);

    subtitleText = rootView.findViewById(R.id.subtitle_text);
    outstandingInput = rootView.findViewById(R.id.outstanding);
    countryNameText.setText(countryName);
    subtitleText.setText("");
    TextView statusText = rootView.findViewById(R.id.status);
    helperText = rootView.findViewById(R.id.helper);
    fxNoteText = rootView.findViewById(R.id.fx_note);
    calculatedRandInput = rootView.findViewById(R.id.calculated_rand);
    TextView calculatedRandCurrency = rootView.findViewById(R.id.rand_calculated_currency);
    chargesInput = rootView.findViewById(R.id.charges);
    zarLabel.setText(Html.fromHtml("<font color=#da2343><b> ZAR</b><font>"));
    currencyLabel.setText(Html.fromHtml("<font color=#da2343><b> " + currencyCode + "</b><font>"));

    TextView chargesLabel = rootView.findViewById(R.id.rand_charges);
    chargesCurrency = rootView.findViewById(R.id.rand_charges_currency);


    // Both watchers are attached after the views exist. The same instances are detached and
    // re-attached during programmatic updates.
    foreignWatcher = new ForeignAmountTextWatcher(this);
    zarWatcher = new LocalAmountTextWatcher(this);

    foreignAmountInput.addTextChangedListener(foreignWatcher);
    zarAmountInput.addTextChangedListener(zarWatcher);

    nextButton = rootView.findViewById(R.id.btn_next);
    // Stays disabled until handleFxServiceResult sees a positive dailyLimit.
    nextButton.setEnabled(false);
    String flagpath = BuildConfig.BACKEND_URL + "iso2Flags/" + org.apache.commons.lang3.StringUtils.lowerCase(countryCode) + "@3x.png";
    RequestCreator Builder = Picasso.with(flagView.getContext()).load(flagpath);
    Builder.fit();
    Builder.centerCrop();
    Builder.into(flagView, null);
    nextButton.setOnClickListener(new PerCountryMaxAmountClickListener(this));


    backButton = rootView.findViewById(R.id.btn_back);
    backButton.setOnClickListener(new PerCountryMinAmountClickListener(this));


  }

  @Override
  public void requestLocationPermission() {
    if (!PermissionManagerUtil.isLocationPermissionGranted(getActivity())) {
      LocationPermissionDialogFragment locationPermissionDialogFragment = LocationPermissionDialogFragment.newInstance();
      locationPermissionDialogFragment.setListener(this);
      locationPermissionDialogFragment.show(getActivity().getSupportFragmentManager(),
          LocationPermissionDialogFragment.class.getName());
    } else {
      onLocationPermissionGranted();
    }
  }

  /**
   * Offline, it shows a toast and finishes the activity. Online, it shows a non-cancellable
   * dialog, hides the rate row, disables the rate button and requests the FX offers for ZAR to the
   * destination currency with the saved location.
   */
  final void fetchRates() {
    if (AppStatus.getInstance(getActivity()).isOnline(getActivity())) {
      // Carries the fragment reference to the result handler passed to the repository.
      RatesFetchHolder ratesFetchHolder = new RatesFetchHolder();
      progressDialog = new ProgressDialog(getActivity());
      progressDialog.setMessage(getResources().getString(R.string.checking_bank_availability));
      progressDialog.setCancelable(false);
      progressDialog.show();
      rootView.findViewById(R.id.rate_container).setVisibility(View.INVISIBLE);
      rateButton.setEnabled(false);
      rateButton.setTextColor(ContextCompat.getColor(getContext(), R.color.color_d3d3d3));
      FxServiceRequest fxServiceRequest = new FxServiceRequest();
      fxServiceRequest.setFromValue("ZAR");
      fxServiceRequest.setToValue(currencyCode);
      fxServiceRequest.setGroupId("3");
      fxServiceRequest.setHpId(prefs.getCustomerId());
      fxServiceRequest.setCountryId(countryId);
      fxServiceRequest.setAccessToken(prefs.getAccessToken());
      fxServiceRequest.setSource(prefs.getIMEI());
      fxServiceRequest.setClientId(prefs.getCustomerId());
      fxServiceRequest.setLatitude("" + latitude);
      fxServiceRequest.setLongitude("" + longitude);
      fxServiceRequest.setUseSpreadTiers("1");
      RemitRepo remitRepo = new RemitRepo();
      remitRepo.getFxServiceOffers(fxServiceRequest, new RemitResultVisibilityHandler(ratesFetchHolder));
    } else {
      Toast.makeText(getActivity().getApplicationContext(), getResources().getString(R.string.internet), Toast.LENGTH_LONG).show();
      getActivity().finish();
      Logger.e(this.getClass().getSimpleName() + " Home", "############################You are not online!!!!");
    }
  }



  /**
   * Chooses the dialog text from the code. For 5247 it uses the bad-request string. For any code
   * other than 9999 and -9998, the ErrorCodes lookup replaces the server message. Those two keep
   * the server message and get the info title. For -9998, closing puts rateLimit into the foreign
   * field, e.g. 5000.0 becomes "5000.0", before handleDismiss.
   */
  final void showErrorDialog(int code, String message) {
    String title = "";
    if (code == 5247) {
      message = getString(R.string.badrequest);
    } else if (code != 9999 && code != -9998) {
      message = ErrorCodes.getErrorMessage(code, getActivity());
    } else {
      title = getString(R.string.info);
    }
    MessageDialog.ButtonClickListener closeClickListener = new MessageDialog.ButtonClickListener() {
      @Override
      public void onButtonClick() {
        if (code == -9998) {
          foreignAmountInput.setText(String.valueOf(rateLimit));
        }
        handleDismiss(AddRemittancePerCountryFragment.this);
      }
    };
    MessageDialog.ButtonClickListener positiveButtonClickListener = new MessageDialog.ButtonClickListener() {
      @Override
      public void onButtonClick() {
        // The increase-limit action runs only for -9998 and only when the host's back stack is
        // non-empty. Any host that is not a DetailsActivity is cast to SendCashByCountryActivity.
        if (code == -9998 && getActivity() != null && !getActivity().isFinishing()) {
          if (getActivity().getSupportFragmentManager().getBackStackEntryCount() > 0) {
            if (getActivity() instanceof DetailsActivity) {
              ((DetailsActivity) getActivity()).onIncreaseLimitClicked();
            } else {
              ((SendCashByCountryActivity) getActivity()).onIncreaseLimitClicked();
            }
          }
        }
      }
    };
    if (getActivity() != null && !getActivity().isFinishing()) {
      // The titled custom dialog is used for -9998 unless the prefs report the FECA flag together
      // with uploaded source-of-funds documents or a running upload service. Every other case gets
      // an untitled MessageDialog.
      boolean shouldShowFecaDialog =
          code == -9998 && prefs != null && !(prefs.isFeca() && (prefs.getSofDocsUploaded() || SOFUploadService.isRunning(getActivity())));
      if (shouldShowFecaDialog) {
        NewCustomDialog
            dialog = new NewCustomDialog(getActivity(), closeClickListener, positiveButtonClickListener, title, message, getString(
            R.string.ok), title, true);
        dialog.show();

      } else {
        MessageDialog dialog = new MessageDialog(getActivity(), closeClickListener, positiveButtonClickListener, "", message, getString(
            R.string.ok), "", false);
        dialog.show();
      }
    }
  }

  /**
   * Clears the calculated outputs and hides the FX note. The fee note is shown again only when
   * flexi rates are enabled; the amount inputs themselves are left alone.
   */
  final void resetFields() {
    helperText.setText(getResources().getString(R.string.msg_calc));
    outstandingInput.setText("");
    calculatedRandInput.setText("");
    chargesInput.setText("");
    rateTextTop.setText("");
    rootView.findViewById(R.id.fx_note_lay).setVisibility(View.GONE);
    if (fxEnabled) {
      feeNoteText.setVisibility(View.VISIBLE);
    } else {
      feeNoteText.setVisibility(View.GONE);
    }
  }

  /**
   * With flexi rates enabled, a non-empty amount shows the FX note (e.g. "USD 12.50") in place of
   * the fee note, and an empty or null one shows the fee note. With flexi rates off, both notes
   * are hidden.
   */
  private void updateFxNote(String fxAmount) {
    if (fxEnabled) {
      if (!TextUtils.isEmpty(fxAmount)) {
        String fxAmountNote = currencyCode + " " + fxAmount;
        feeNoteText.setVisibility(View.GONE);
        rootView.findViewById(R.id.fx_note_lay).setVisibility(View.VISIBLE);
        fxNoteText.setText(fxAmountNote);
      } else {
        feeNoteText.setVisibility(View.VISIBLE);
        rootView.findViewById(R.id.fx_note_lay).setVisibility(View.GONE);
      }
    } else {
      rootView.findViewById(R.id.fx_note_lay).setVisibility(View.GONE);
      feeNoteText.setVisibility(View.GONE);
    }
  }

  /**
   * show turns both amount boxes red and chooses the minimum or maximum wording around amount.
   * Hiding restores the plain borders and hides the text without clearing it.
   */
  final void showLimitError(boolean isMinimum, boolean show, String amount) {
    if (show) {
      limitErrorText.setVisibility(View.VISIBLE);
      rootView.findViewById(R.id.amount_layout).setBackground(getResources().getDrawable(R.drawable.border_rounded_red));
      rootView.findViewById(R.id.foreign_amount_layout).setBackground(getResources().getDrawable(R.drawable.border_rounded_red));
      if (isMinimum) {
        limitErrorText.setText(Html.fromHtml("<font color=#da2343> The minimum transaction amount is <b>- " + amount + "</b></font>"));
      } else {
        limitErrorText.setText(Html.fromHtml("<font color=#da2343> The maximum transaction amount is <b>- " + amount + "</b></font>"));
      }
    } else {
      rootView.findViewById(R.id.amount_layout).setBackground(getResources().getDrawable(R.drawable.border_rounded));
      rootView.findViewById(R.id.foreign_amount_layout).setBackground(getResources().getDrawable(R.drawable.border_rounded));
      limitErrorText.setVisibility(View.GONE);
    }
  }

  /**
   * Implemented by the host activity; onAttach picks it up and proceedToRecipients calls it with
   * the prepared bundle.
   */
  public interface RecipientsCallback {
    void openRecipients(RecipientsPerCountryFragmentBundel recipientsPerCountryFragmentBundel);
  }

  /**
   * Gives the FX result handler a reference to the enclosing fragment.
   */
  class RatesFetchHolder {
    final AddRemittancePerCountryFragment fragment = AddRemittancePerCountryFragment.this;

  }
}
