/*
 * Shows a receipt for the first element of transactions. onResume sends a TransactionRequest built
 * from Prefs through RemitRepo, with a TransactionHistoryResultHandler that reaches this fragment
 * through a FragmentHolder, and it raises a non-cancelable progress dialog. The static helpers
 * bindTransactionDetails and showRequestError take the fragment as an argument and write straight
 * into its view fields. bindTransactionDetails chooses labels, values and payment buttons from the
 * Prefs banking-customer flag. The pay-by-EFT path either opens a stored link or fetches one
 * through refreshRemitStatus and onRefreshResult. Both paths end in onResult, which opens the link
 * in a browser.
 */
package com.normelix.HelloFinSurv.fragment;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.oned.Code39Writer;
import com.google.zxing.oned.OneDimensionalCodeWriter;
import com.normelix.HelloFinSurv.R;
import com.normelix.HelloFinSurv.analytics.AnalyticsManager;
import com.normelix.HelloFinSurv.dialog.ErrorBottomSheetDialog;
import com.normelix.HelloFinSurv.dialog.NewMessageDialog;
import com.normelix.HelloFinSurv.listener2.OnDoneListener;
import com.normelix.HelloFinSurv.listener2.OnResultListener;
import com.normelix.HelloFinSurv.model.TransactionHistroyResponce;
import com.normelix.HelloFinSurv.network.ApiResult;
import com.normelix.HelloFinSurv.network.request.PaymentUrlRequest;
import com.normelix.HelloFinSurv.network.request.TransactionRequest;
import com.normelix.HelloFinSurv.network.response.PaymentUrlResponse;
import com.normelix.HelloFinSurv.network.response.error.ApiErrors;
import com.normelix.HelloFinSurv.repository.RemitRepo;
import com.normelix.HelloFinSurv.util.ErrorCodes;
import com.normelix.HelloFinSurv.util.Navigate;
import com.normelix.HelloFinSurv.util.NewCustomDialog;
import com.normelix.HelloFinSurv.util.Prefs;
import com.squareup.picasso.Picasso;

import java.text.NumberFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;

public class TransactionReciptFragment extends Fragment implements OnResultListener {

    /**
     * Passed to handleError by showRequestError; because it differs from 5247, handleError
     * navigates back through the host listener.
     */
    public static final int DEFAULT_CODE = 0;
    private RelativeLayout rootLayout;
    /**
     * onDestroyView cancels each entry that has not finished and then empties the list.
     */
    private List<AsyncTask> runningTasks = new ArrayList<>();
    ArrayList<TransactionHistroyResponce.Transaction> transactions;
    NumberFormat numberFormat;
    /**
     * Built without a Locale, so the month abbreviation follows the device's default locale.
     */
    SimpleDateFormat displayDateFormat = new SimpleDateFormat("dd-MMM-yyyy");
    /**
     * Parses the server timestamps read by formatTransactionDate; strings in any other layout make
     * parse throw, and the caller turns that into an empty result.
     */
    SimpleDateFormat apiDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");

    private LinearLayout contentLayout;
    private ImageView flagImage;
    private ImageView barcodeImage;
    private LinearLayout detailsLayout;
    private LinearLayout amountLayout;
    private TextView nameText;
    private TextView bankText;
    private TextView rateText;
    private TextView localAmountText;
    private TextView foreignAmountText;
    private TextView payAmountText;
    private TextView headerLabel;
    private TextView subheaderLabel;
    private TextView thirdLabel;
    private TextView fourthLabel;
    private TextView balanceLabel;
    private TextView valueLabel;
    private TextView dateLabel;
    private TextView valueLabelTwo;
    private TextView detailLabel;
    private LinearLayout footerLayout;
    private FrameLayout secondaryFrame;
    private FrameLayout feeFrame;
    private TextView reportedAmountText;
    private TextView feeText;
    private TextView deductionText;
    private TextView bankBalanceText;
    private TextView depositFeeText;
    private TextView amountOrStatusText;
    private TextView refNumberText;
    private TextView statusText;
    private TextView dateText;

    private Button payByEftButton, payByCashButton;
    /**
     * Created lazily in onResume and reused by refreshRemitStatus, onRefreshResult and
     * showRequestError, which must each dismiss it because it is never cancelable.
     */
    ProgressDialog progressDialog;
    Prefs prefs;
    String referenceText;

    /**
     * Implemented by the host activity; it handles the menu back action and every handleError code
     * other than 5247.
     */
    public interface OnFragmentInteractionListener {
        void onNavigateBack();
    }

    private OnFragmentInteractionListener listener;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);

        // The exception stops attachment to any host that lacks the interface, so listener is
        // non-null for the rest of the fragment's life.
        if (context instanceof OnFragmentInteractionListener) {
            listener = (OnFragmentInteractionListener) context;
        } else {
            throw new RuntimeException(context.toString()
                    + " must implement OnFragmentInteractionListener");
        }
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        // Clearing first drops items added by the activity or other fragments, so the back action
        // is the only item shown.
        menu.clear();
        inflater.inflate(R.menu.menu_back_only, menu);

        super.onCreateOptionsMenu(menu, inflater);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_transaction_recipt, container, false);
        prefs = new Prefs(getActivity());
        // Used for both parsing and formatting, so amounts always show exactly two decimals with
        // English grouping: 1234.5 becomes "1,234.50" and 7 becomes "7.00".
        numberFormat = NumberFormat.getNumberInstance(Locale.ENGLISH);
        numberFormat.setMinimumFractionDigits(2);
        numberFormat.setMaximumFractionDigits(2);
        numberFormat.setGroupingUsed(true);
        setHasOptionsMenu(true);

        // The cast requires the host to be an AppCompatActivity. With the Up affordance switched
        // off, back navigation is left to the menu item.
        ActionBar actionBar = ((AppCompatActivity) getActivity()).getSupportActionBar();
        if (actionBar != null) {
            actionBar.setHomeButtonEnabled(false);
            actionBar.setDisplayHomeAsUpEnabled(false);
            actionBar.setDisplayShowHomeEnabled(false);
        }

        contentLayout = view.findViewById(R.id.content_layout);
        nameText = view.findViewById(R.id.name_text);
        bankText = view.findViewById(R.id.bank_text);
        flagImage = view.findViewById(R.id.countryFlag);
        payAmountText = view.findViewById(R.id.pay_amount);
        barcodeImage = view.findViewById(R.id.reference_number);
        localAmountText = view.findViewById(R.id.local_amount);
        foreignAmountText = view.findViewById(R.id.foreign_amount);
        rateText = view.findViewById(R.id.rate_text);
        headerLabel = view.findViewById(R.id.header_label);
        subheaderLabel = view.findViewById(R.id.subheader_label);
        thirdLabel = view.findViewById(R.id.third_label);
        fourthLabel = view.findViewById(R.id.fourth_label);
        balanceLabel = view.findViewById(R.id.balance_label);
        valueLabel = view.findViewById(R.id.value_label);
        dateLabel = view.findViewById(R.id.date_label);
        valueLabelTwo = view.findViewById(R.id.value_label_two);
        detailLabel = view.findViewById(R.id.detail_label);
        reportedAmountText = view.findViewById(R.id.reported_amount);
        feeText = view.findViewById(R.id.fee);
        deductionText = view.findViewById(R.id.minus_deduction);
        bankBalanceText = view.findViewById(R.id.bank_balance);
        depositFeeText = view.findViewById(R.id.deposit_fee);
        amountOrStatusText = view.findViewById(R.id.amount_or_status);
        refNumberText = view.findViewById(R.id.ref_number);
        statusText = view.findViewById(R.id.status);
        dateText = view.findViewById(R.id.date);

        LinearLayout receiptLayout = view.findViewById(R.id.receipt_layout);
        detailsLayout = view.findViewById(R.id.details_layout);
        footerLayout = view.findViewById(R.id.footer_layout);
        amountLayout = view.findViewById(R.id.amount_layout);
        secondaryFrame = view.findViewById(R.id.copy_click_frame);
        feeFrame = view.findViewById(R.id.fee_click_frame);
        rootLayout = view.findViewById(R.id.root_layout);

        payByEftButton = (Button) view.findViewById(R.id.pay_by_eft_button);
        payByCashButton = (Button) view.findViewById(R.id.pay_by_cash_button);

        // Each listener object receives this fragment so it can reach the fragment's state from
        // outside.
        rootLayout.setOnClickListener(new PayInPointsClickListener(this));
        secondaryFrame.setOnClickListener(new CopyRefNumberAnalyticsListener(this));
        feeFrame.setOnClickListener(new CopyRefNumberClickListener(this));

        return view;
    }

    @Override
    public void onDestroyView() {
        // Tasks that are still pending or running are cancelled with interruption so they do not
        // touch views that are being destroyed.
        for (AsyncTask task : runningTasks) {
            if (task != null && task.getStatus() != AsyncTask.Status.FINISHED)
                task.cancel(true);
        }
        runningTasks.clear();

        super.onDestroyView();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {


        // Only the back action is consumed; returning false for any other item lets the activity
        // or other fragments handle it.
        if (item.getItemId() == R.id.back_action) {
            listener.onNavigateBack();
            return true;
        }

        return false;
    }

    @Override
    public void onResume() {
        super.onResume();

        // Reusing the existing dialog avoids stacking a new one on each resume, since onResume
        // reloads the transaction every time the fragment comes back into view.
        if (progressDialog == null) {
            progressDialog = new ProgressDialog(getActivity());
        }

        FragmentHolder fragmentHolder = new FragmentHolder();

        final TransactionHistoryResultHandler resultHandler = new TransactionHistoryResultHandler(fragmentHolder);

        TransactionRequest transactionRequest = new TransactionRequest();
        transactionRequest.setHpId(prefs.getCustomerId());
        transactionRequest.setAccessToken(prefs.getAccessToken());
        transactionRequest.setSource(prefs.getIMEI());
        transactionRequest.setClientId(prefs.getCustomerId());
        transactionRequest.setNative("true");
        // The server receives the banking flag as a string: the value 1 maps to "true" and every
        // other value maps to "false".
        transactionRequest.setIsBankingCustomer(prefs.getIsBankingCustomer() == 1 ? "true" : "false");
        transactionRequest.setHgId(prefs.getHgId());

        RemitRepo remitRepo = new RemitRepo();
        // The result arrives in resultHandler, which reaches this fragment only through the
        // FragmentHolder.
        remitRepo.getTransaction(transactionRequest, resultHandler);
        progressDialog.setMessage(getString(R.string.loading_project) + " ...");
        progressDialog.setIndeterminate(false);
        progressDialog.setCancelable(false);
        progressDialog.show();

    }

    /**
     * Reads only element 0 of transactions, so the list must be set and non-empty first. It throws
     * ParseException when an amount string cannot be parsed by numberFormat.
     */
    static void bindTransactionDetails(TransactionReciptFragment fragment, String deduction) throws ParseException {
        fragment.contentLayout.setVisibility(View.VISIBLE);

        // The flag is tested three ways: 0 for the buttons, 1 for the banking branch and not 1 for
        // amountLayout. A value such as 2 shows no buttons but still takes the non-banking label
        // branch.
        if (fragment.prefs.getIsBankingCustomer() == 0) {
            // The EFT button appears when the server allows EFT payment or when a payment link is
            // already present.
            if (fragment.transactions.get(0).isShowEftPayment() || !TextUtils.isEmpty(fragment.transactions.get(0).getPaymentLink())) {
                fragment.payByEftButton.setVisibility(View.VISIBLE);
                fragment.payByEftButton.setOnClickListener(v -> {
                    AnalyticsManager.getInstance().trackEventWithDefaults("CLICKED_PAY_BY_EFT");
                    // A null link becomes "" so that trim() cannot throw. A link made only of
                    // spaces is also treated as absent.
                    String link = fragment.transactions.get(0).getPaymentLink() != null ? fragment.transactions.get(0).getPaymentLink() : "";
                    // Without a stored link, a fresh payment URL is requested
                    if (TextUtils.isEmpty(link.trim())) {
                        // The fragment is passed as the OnResultListener, so a fetched URL reaches
                        // onResult the same way as a stored link.
                        fragment.refreshRemitStatus(fragment);
                    } else {
                        fragment.onResult(link);
                    }
                });
            }
        }

        if (fragment.prefs.getIsBankingCustomer() == 0) {
            fragment.payByCashButton.setVisibility(View.VISIBLE);
            fragment.payByCashButton.setOnClickListener(v -> {
                AnalyticsManager.getInstance().trackEventWithDefaults("CLICKED_PAY_BY_CASH");
                // Sends the raw reference number, spaces included, together with a fixed 0 as the
                // last argument.
                Navigate.toPayInPointsActivity(
                        fragment.getContext(),
                        fragment.transactions.get(0).getRefNumber(),
                        0
                );
            });
        }

        try {
            // intValue truncates, so an amount of 0.75 counts as zero and hides the layout. A
            // parse failure also hides it through the catch below.
            if (fragment.transactions.get(0).getAmountToPay() == null || fragment.numberFormat.parse("" + fragment.transactions.get(0).getAmountToPay()).intValue() == 0 || fragment.prefs.getIsBankingCustomer() != 1) {
                fragment.amountLayout.setVisibility(View.GONE);
            } else {
                fragment.amountLayout.setVisibility(View.VISIBLE);
            }
        } catch (ParseException e) {
            e.printStackTrace();
            fragment.amountLayout.setVisibility(View.GONE);
        }

        // A rate of 0 gives Infinity here rather than an exception. A rate that is not numeric
        // throws NumberFormatException, which the ParseException clause does not cover.
        double convertedRate = 1 / Double.parseDouble(fragment.transactions.get(0).getRate());

        String rate = String.format("%.3f", convertedRate);
        // The rate is always shown with the larger unit on the left. For example, a rate of 0.05
        // shows "1<foreign> = R20.000", while a rate of 18.5 shows "R1 = <foreign>18.500".
        // String.format uses the default locale for the decimal mark.
        if (Double.parseDouble(fragment.transactions.get(0).getRate()) < 1) {
            fragment.rateText.setText("1" + fragment.transactions.get(0).getForeignCurrency() + " = R" + rate);
        } else {
            String rate1 = String.format("%.3f", Double.parseDouble(fragment.transactions.get(0).getRate()));
            fragment.rateText.setText("R1 = " + fragment.transactions.get(0).getForeignCurrency() + rate1);
        }

        // For banking customers all nine labels describe a bank transfer. The non-banking branch
        // reuses the same views for different values.
        if (fragment.prefs.getIsBankingCustomer() == 1) {
            fragment.headerLabel.setText(fragment.getString(R.string.total_transfer));
            fragment.subheaderLabel.setText(fragment.getString(R.string.transaction_total));
            fragment.thirdLabel.setText(fragment.getString(R.string.zar_recipient_amount));
            fragment.fourthLabel.setText(fragment.getString(R.string.fees));
            fragment.balanceLabel.setText(fragment.getString(R.string.bank_deposit));
            fragment.valueLabel.setText(fragment.getString(R.string.deposit_fee));
            fragment.dateLabel.setText(fragment.getString(R.string.transaction_date));
            fragment.valueLabelTwo.setText(fragment.getString(R.string.reference_number));
            fragment.detailLabel.setText(fragment.getString(R.string.date_of_transaction));

            // The fee frame stays visible only for non-banking customers.
            fragment.feeFrame.setVisibility(View.GONE);

            // Unboxing lets the zero test compare the numeric value. The null check has to come
            // first, or unboxing a null amount would throw.
            if (fragment.transactions.get(0).getAmountToPay() != null && fragment.transactions.get(0).getAmountToPay() != 0) {
                fragment.localAmountText.setText(fragment.transactions.get(0).getLocalCurrency() + " " + fragment.numberFormat.format(fragment.numberFormat.parse("" + fragment.transactions.get(0).getAmountToPay())));
            } else {
                fragment.localAmountText.setText(fragment.transactions.get(0).getLocalCurrency() + " 0.00");
            }
            fragment.foreignAmountText.setText(fragment.transactions.get(0).getForeignCurrency() + " " + fragment.numberFormat.format(fragment.numberFormat.parse("" + fragment.transactions.get(0).getForeignAmount())));
            fragment.reportedAmountText.setText("R " + fragment.numberFormat.format(fragment.numberFormat.parse("" + fragment.transactions.get(0).getReportedLocalAmount())));
            fragment.feeText.setText("R " + fragment.numberFormat.format(fragment.numberFormat.parse(fragment.transactions.get(0).getTransactionFee())));
            fragment.deductionText.setText("- R " + fragment.numberFormat.format(fragment.numberFormat.parse(deduction)));
            // A missing balance shows "- R0.00" without the space that the formatted branch adds.
            if (fragment.transactions.get(0).getCustomerBankBalance() == null || TextUtils.isEmpty("" + fragment.transactions.get(0).getCustomerBankBalance())) {
                fragment.bankBalanceText.setText("- R0.00");
            } else {
                fragment.bankBalanceText.setText("- R " + fragment.numberFormat.format(fragment.numberFormat.parse("" + fragment.transactions.get(0).getCustomerBankBalance())));
            }

            if (fragment.transactions.get(0).getDepositFee() == null || TextUtils.isEmpty("" + fragment.transactions.get(0).getDepositFee())) {
                fragment.depositFeeText.setText("R 0.00");
            } else {
                fragment.depositFeeText.setText("R " + fragment.numberFormat.format(fragment.numberFormat.parse("" + fragment.transactions.get(0).getDepositFee())));
            }
            if (fragment.transactions.get(0).getAmountToPay() == null || TextUtils.isEmpty("" + fragment.transactions.get(0).getAmountToPay())) {
                fragment.amountOrStatusText.setText("R 0.00");
            } else {
                fragment.amountOrStatusText.setText("R " + fragment.numberFormat.format(fragment.numberFormat.parse("" + fragment.transactions.get(0).getAmountToPay())));
                fragment.payAmountText.setText("R " + fragment.numberFormat.format(fragment.numberFormat.parse(String.valueOf(fragment.transactions.get(0).getAmountToPay()))));
            }
            fragment.refNumberText.setText(fragment.transactions.get(0).getRefNumber());

            fragment.statusText.setTextColor(fragment.getResources().getColor(R.color.bg_button_enabled_green));

            // getMatchStatusId is parsed as an Integer. Status 20 shows the fixed received-in-bank
            // string, and any other value shows the tracker status text from the server. A value
            // that is not numeric throws NumberFormatException.
            if (Integer.valueOf(fragment.transactions.get(0).getMatchStatusId()) == 20) {
                fragment.statusText.setText(fragment.getString(R.string.transaction_recived_bank));
            } else {
                fragment.statusText.setText(fragment.transactions.get(0).getRemittanceTrackerStatus());
            }
            fragment.dateText.setText(fragment.formatTransactionDate(fragment.transactions.get(0).getTDate()));
        } else {
            // In this branch the value views swap roles: bankBalanceText shows the amount to pay,
            // depositFeeText the reference number, amountOrStatusText the status and refNumberText
            // the formatted date.
            fragment.headerLabel.setText(fragment.getString(R.string.total_transfer));
            fragment.subheaderLabel.setText(fragment.getString(R.string.transaction_total));
            fragment.thirdLabel.setText(fragment.getString(R.string.zar_recipient_amount));
            fragment.fourthLabel.setText(fragment.getString(R.string.deposit_fee));
            fragment.balanceLabel.setText(fragment.getString(R.string.recipient_receives));
            fragment.valueLabel.setText(fragment.getString(R.string.reference_number));
            fragment.dateLabel.setText(fragment.getString(R.string.date_of_transaction));
            fragment.amountOrStatusText.setTextColor(fragment.getResources().getColor(R.color.bg_button_enabled_green));
            // Hiding these sections removes rows that only make sense for bank transfers.
            // valueLabelTwo and detailLabel are left as they are in this branch.
            fragment.detailsLayout.setVisibility(View.GONE);
            fragment.footerLayout.setVisibility(View.GONE);
            fragment.secondaryFrame.setVisibility(View.GONE);

            fragment.refNumberText.setText(fragment.formatTransactionDate(fragment.transactions.get(0).getTDate()));

            // A null amount shows "0.00". Otherwise the value goes through parse and format, so a
            // value of 1500 becomes "1,500.00".
            fragment.localAmountText.setText(fragment.transactions.get(0).getLocalCurrency() + " " + (fragment.transactions.get(0).getAmountToPay() == null ? "0.00" : fragment.numberFormat.format(fragment.numberFormat.parse("" + fragment.transactions.get(0).getAmountToPay()))));
            fragment.foreignAmountText.setText(fragment.transactions.get(0).getForeignCurrency() + " " + fragment.numberFormat.format(fragment.numberFormat.parse("" + fragment.transactions.get(0).getForeignAmount())));
            fragment.reportedAmountText.setText("R " + fragment.numberFormat.format(fragment.numberFormat.parse(fragment.transactions.get(0).getReportedLocalAmount())));
            fragment.feeText.setText("R " + fragment.numberFormat.format(fragment.numberFormat.parse(fragment.transactions.get(0).getTransactionFee())));
            fragment.deductionText.setText("- R " + fragment.numberFormat.format(fragment.numberFormat.parse(deduction)));
            if (fragment.transactions.get(0).getAmountToPay() == null || TextUtils.isEmpty("" + fragment.transactions.get(0).getAmountToPay())) {
                fragment.bankBalanceText.setText("R" + "0.00");
            } else {
                fragment.bankBalanceText.setText("R " + fragment.numberFormat.format(fragment.numberFormat.parse("" + fragment.transactions.get(0).getAmountToPay())));
            }
            // The view named for the deposit fee holds the reference number here, matching
            // valueLabel, which was set to the reference-number label above.
            fragment.depositFeeText.setText(fragment.transactions.get(0).getRefNumber());
            if (Integer.valueOf(fragment.transactions.get(0).getMatchStatusId()) == 20) {
                fragment.amountOrStatusText.setText(fragment.getString(R.string.transaction_recived_bank));
            } else {
                fragment.amountOrStatusText.setText(fragment.transactions.get(0).getRemittanceTrackerStatus());
            }
            fragment.refNumberText.setText(fragment.formatTransactionDate(fragment.transactions.get(0).getTDate()));
        }

        // The flag image path is built from the lowercased two-letter country code on the backend
        // host, with an "@3x.png" suffix.
        String countryUrl = com.normelix.HelloFinSurv.BuildConfig.BACKEND_URL + "iso2Flags/" + org.apache.commons.lang3.StringUtils.lowerCase(fragment.transactions.get(0).getCountryCode()) + "@3x.png";

        // fit and centerInside scale the downloaded flag to the view's bounds without cropping it.
        // The null callback means load failures are not reported.
        Picasso.with(fragment.flagImage.getContext())
                .load(countryUrl)
                .fit()
                .centerInside()
                .into(fragment.flagImage, null);

        fragment.bankText.setText(fragment.transactions.get(0).getBankDetails());
        fragment.nameText.setText(fragment.transactions.get(0).getName());
        // Code 39 barcode of the reference number from its sixth character on, whitespace removed
        com.google.zxing.Writer writer = new Code39Writer();
        try {
            // Drops the first five characters and then all whitespace. For example, "AB123 456 7"
            // encodes as "4567". A reference number shorter than five characters makes substring
            // throw.
            BitMatrix bitMatrix = writer.encode(fragment.transactions.get(0).getRefNumber().substring(5).replaceAll("\\s+", ""), BarcodeFormat.CODE_39, 50, 50);
            // The bitmap is sized from the matrix rather than from the requested 50x50, because
            // the writer can return a matrix wider than requested when the code needs more space.
            int width = bitMatrix.getWidth();
            int height = bitMatrix.getHeight();
            // Every module is copied as one black or white pixel, so the view scales the image
            // itself.
            Bitmap bmp = Bitmap.createBitmap(width, height, Bitmap.Config.RGB_565);
            for (int i = 0; i < width; i++) {
                for (int j = 0; j < height; j++) {
                    bmp.setPixel(i, j, bitMatrix.get(i, j) ? Color.BLACK : Color.WHITE);
                }
            }
            fragment.barcodeImage.setImageBitmap(bmp);
        } catch (WriterException e) {
            e.printStackTrace();
        }
    }

    /**
     * Shows the refresh dialog, then asks RemitRepo for a payment URL. The lambda routes the
     * outcome, with the caller's listener, into onRefreshResult, which dismisses the dialog.
     */
    private void refreshRemitStatus(OnResultListener onResultListener) {

        progressDialog.setMessage(getString(R.string.txt_refreshing) + " ...");
        progressDialog.setIndeterminate(false);
        progressDialog.setCancelable(false);
        progressDialog.show();

        PaymentUrlRequest request = new PaymentUrlRequest();
        request.setAccessToken(prefs.getAccessToken());
        request.setSource(prefs.getIMEI());
        request.setClientId(prefs.getCustomerId());
        // Only literal spaces are removed here, while the barcode strips all whitespace after
        // dropping the prefix.
        request.setHpTransactionId(transactions.get(0).getRefNumber().replace(" ", ""));

        RemitRepo remitRepo = new RemitRepo();
        remitRepo.getPaymentUrl(request,
                (result) -> onRefreshResult(onResultListener, result));
    }

    /**
     * Dismisses the progress dialog for any outcome. A result that is neither Success nor Error
     * does nothing more.
     */
    public void onRefreshResult(OnResultListener onResultListener, ApiResult result) {
        progressDialog.dismiss();

        if (result instanceof ApiResult.Success) {
            PaymentUrlResponse resultData = (PaymentUrlResponse) ((ApiResult.Success) result).getData();
            // A Success with null data ends silently, and no browser is opened.
            if (resultData != null)
                onResultListener.onResult(resultData.getPaymentUrl());
        } else if (result instanceof ApiResult.Error) {
            ApiResult.Error response = (ApiResult.Error) result;
            progressDialog.dismiss();
            String errrorMessage = response.getParsedErrorBody().getResolvedDetail();
            int errrorCode = response.getParsedErrorBody().getResolvedCode();
            // The sheet shows the server's resolved message and code. Its action either ends the
            // flow for 5247 or retries the request.
            ErrorBottomSheetDialog errorBottomSheetDialog = ErrorBottomSheetDialog.newInstance(errrorMessage, errrorCode, () -> {
                if (errrorCode == 5247) {
                    handleError(errrorCode);
                } else {
                    // A retry always passes this fragment as the listener, whatever listener the
                    // first attempt used.
                    refreshRemitStatus(this);
                }
            });
            errorBottomSheetDialog.show(getActivity().getSupportFragmentManager(), "DialogErrorBottomSheet");
        }
    }

    @Override
    public void onResult(String result) {
        // ACTION_VIEW with the parsed URI lets the system choose a browser or another app that can
        // open the link.
        Intent browserIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(result));

        // resolveActivity returns null when no installed app can handle the intent. Checking it
        // first avoids an ActivityNotFoundException from startActivity.
        if (browserIntent.resolveActivity(getActivity().getPackageManager()) != null) {
            startActivity(browserIntent);
        } else {
            if (getActivity() != null) {
                // The dialog is shown only while the fragment is attached, with a single OK button
                // and no second button text.
                final NewCustomDialog dialog = new NewCustomDialog(getActivity(),
                        TransactionReceiptIdleListener.instance,
                        TransactionReceiptNoOpListener.instance,
                        "Alert",
                        getString(R.string.txt_pop_browser_not_found),
                        getString(R.string.ok_title),
                        "",
                        true);
                dialog.show();
            }
        }
    }

    // Formats an API timestamp as "dd-MMM-yyyy, hh:mm AM/PM"; returns "" when it cannot be parsed
    public String formatTransactionDate(String date) {
        String newDate = "";
        try {
            // The timestamp is parsed in the default time zone, and the Calendar receives the same
            // instant, so hours and minutes match the parsed string.
            Date date1 = apiDateFormat.parse(date);
            Calendar c1 = Calendar.getInstance();
            c1.setTime(date1);
            if (c1.get(Calendar.AM_PM) == Calendar.AM) {
                // Calendar.HOUR runs from 0 to 11, so 0 becomes 12. For example, 00:05 shows
                // "12:05 AM", 12:00 shows "12:00 PM" and 13:30 shows "01:30 PM". The two branches
                // differ only in their suffix.
                newDate = displayDateFormat.format(date1) + ", " + String.format("%02d", c1.get(Calendar.HOUR) == 0 ? 12 : c1.get(Calendar.HOUR)) + ":" + String.format("%02d", c1.get(Calendar.MINUTE)) + " AM";
            } else {
                newDate = displayDateFormat.format(date1) + ", " + String.format("%02d", c1.get(Calendar.HOUR) == 0 ? 12 : c1.get(Calendar.HOUR)) + ":" + String.format("%02d", c1.get(Calendar.MINUTE)) + " PM";
            }
        } catch (Exception ex) {
            // Any failure, including a null input, leaves newDate empty, so the views show a blank
            // date instead of crashing.
            ex.printStackTrace();
        }
        return newDate;
    }

    /**
     * Code 5247 ends the whole screen. Every other code, including DEFAULT_CODE, returns only from
     * this fragment through the host listener.
     */
    final void handleError(int code) {
        if (code == 5247) {
            // Hosts that implement OnDoneListener decide what a failure means. Otherwise the
            // activity is simply finished.
            if (getActivity() instanceof OnDoneListener) {
                ((OnDoneListener) getActivity()).onFailure();
            } else {
                getActivity().finish();
            }
        } else {
            listener.onNavigateBack();
        }
    }

    /**
     * Only ApiResult.Error is handled, and any other result is ignored. The progress dialog is
     * dismissed before a message is chosen.
     */
    static void showRequestError(TransactionReciptFragment fragment, final ApiResult result) {

        if (result instanceof ApiResult.Error) {
            ApiResult.Error response = (ApiResult.Error) result;
            fragment.progressDialog.dismiss();
            // Only UnHandledException carries a server code to map to a message. Other exceptions
            // get a generic toast and navigate back.
            if (response.getException() instanceof ApiErrors.UnHandledException) {
                int code = response.getParsedErrorBody().getResolvedCode();
                String msg = "";
                // 5278 and 5247 map to fixed strings, 9999 is looked up through ErrorCodes, and
                // every other code gets a generic retry message.
                if (code == 5278) {
                    msg = fragment.getResources().getString(R.string.error_ref_number_inaccessible);
                } else if (code == 5247) {
                    msg = fragment.getResources().getString(R.string.connection_error);
                } else if (code == 9999) {
                    msg = ErrorCodes.getErrorMessage(code, fragment.getActivity());
                } else {
                    msg = fragment.getResources().getString(R.string.something_try_again);
                }
                // The OK listener receives the code so that it can act on it. The dialog is not
                // cancelable, so the user must respond to it.
                TransactionReceiptDialogListener buttonListener = new TransactionReceiptDialogListener(fragment, code);
                TransactionReceiptEmptyListener closeListener = new TransactionReceiptEmptyListener(fragment);
                final NewMessageDialog dialog = new NewMessageDialog(fragment.getActivity(),
                        buttonListener,
                        closeListener,
                        "",
                        msg,
                        fragment.getString(R.string.ok_title),
                        "",
                        false);
                dialog.show();

            } else if (response.getException() instanceof ApiErrors.CoRoutineCancelException) {
            } else {
                // A cancelled coroutine reaches neither this toast nor navigation, because its
                // branch above is empty. The context check skips the toast when the fragment is
                // detached.
                if (fragment.getContext() != null) {
                    Toast.makeText(fragment.getContext(), fragment.getResources().getString(R.string.something_went_south), Toast.LENGTH_LONG).show();
                }
                fragment.handleError(DEFAULT_CODE);
            }
        }
    }

    /**
     * Captures the enclosing fragment so the result handler can reach it through a single final
     * field.
     */
    class FragmentHolder {
        final TransactionReciptFragment fragment = TransactionReciptFragment.this;
    }
}
