/*
 * Displays a reversed transaction's receipt from a parcel passed in the arguments and lets the
 * user e-mail it. onCreateView reads the parcel, parses its numeric strings, formats amounts to
 * two decimals with grouping, and wires the root and two buttons to separate listener classes. The
 * e-mail menu item opens an input dialog whose OK button validates the address, checks
 * connectivity and hands it to EmailSubmitter. EmailSubmitter builds a SendEmailRequest from prefs
 * and the reference and sends it through RemitRepo with a ReversalResultHandler. showEmailDialog
 * is a static helper that shows a message dialog with a single OK label.
 */
package com.normelix.HelloFinSurv.fragment;

import android.app.ProgressDialog;
import android.content.Context;
import android.os.AsyncTask;
import android.os.Bundle;
import android.text.Html;
import android.text.InputType;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;

import com.normelix.HelloFinSurv.CustomerApplication;
import com.normelix.HelloFinSurv.R;
import com.normelix.HelloFinSurv.analytics.AnalyticsManager;
import com.normelix.HelloFinSurv.dialog.InputDialog;
import com.normelix.HelloFinSurv.dialog.MessageDialog;
import com.normelix.HelloFinSurv.model.ErrorResult;
import com.normelix.HelloFinSurv.model.ReceiptActivityReversalFragmentBundle;
import com.normelix.HelloFinSurv.model.RetrofitCallBack;
import com.normelix.HelloFinSurv.network.request.SendEmailRequest;
import com.normelix.HelloFinSurv.repository.RemitRepo;
import com.normelix.HelloFinSurv.util.AppStatus;
import com.normelix.HelloFinSurv.util.Logger;
import com.normelix.HelloFinSurv.util.Prefs;
import com.normelix.HelloFinSurv.util.Validation;

import java.text.NumberFormat;
import java.text.ParseException;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * Shows the details of a reversed transaction and lets the user e-mail the receipt.
 */
public class ReceiptActivityReversalFragment extends Fragment {

    /**
     * Static, so every instance shares it. It is recreated in each onCreateView, and each
     * validation message is set on it before show, so new text replaces the last toast.
     */
    static Toast toast;
    public static final int DEFAULT_FLAG = 0x0;
    Prefs prefs;
    public String refNo;
    String invoiceNo;
    public String foreignCurrency;
    /**
     * These transaction fields are set only when the arguments carry the parcel; otherwise they
     * stay null.
     */
    public Double foreignAmount;
    public Double rate;
    public Double transactionFee;
    public Double vatRate;
    Double transactionFeeVat;
    Double reportedLocalAmount;
    private View rootView;
    ProgressDialog progressDialog;
    private InputDialog dialog;
    LinearLayout.LayoutParams layoutParams;
    Context context;
    private EditText emailInput;

    /**
     * Tasks still running when the view is destroyed are cancelled with interruption, then the
     * list is emptied.
     */
    private List<AsyncTask> pendingTasks = new ArrayList<>();

    @Override
    public void onAttach(Context ctx) {
        Logger.d("FRAG LIFECYCLE ", "On Attach");
        final CustomerApplication customerApplication = CustomerApplication.getInstance();
        customerApplication.trackScreen("Invoice Reversal Screen");
        super.onAttach(ctx);
    }

    @Override
    public View onCreateView(LayoutInflater inflater,
                             ViewGroup container, Bundle savedInstanceState) {
        // Assumes an AppCompatActivity host with an action bar; the title is passed as HTML so it
        // renders white and bold.
        AppCompatActivity activity = (AppCompatActivity) getActivity();
        activity.getSupportActionBar()
                .setTitle(
                        Html.fromHtml("<font color=\"#FFFFFF\" size=\"14px\"><b>" + getString(R.string.dialogue_activity_reversed_title) + " <b/></font>"));
        rootView = inflater.inflate(R.layout.reversal_fragment, container, false);
        prefs = new Prefs(getActivity());
        Validation loginValidator = new Validation();
        context = getActivity().getBaseContext();
        // Built with no text, since each message is set with setText just before show.
        toast = Toast.makeText(getActivity().getApplicationContext(), null, Toast.LENGTH_LONG);
        // Locale.ENGLISH fixes '.' as the decimal point and ',' as grouping whatever the device
        // locale; e.g. 1234.5 formats as 1,234.50.
        final NumberFormat decimalFormat = NumberFormat.getNumberInstance(Locale.ENGLISH);
        decimalFormat.setMinimumFractionDigits(2);
        decimalFormat.setMaximumFractionDigits(2);
        decimalFormat.setGroupingUsed(true);
        final LinearLayout root = rootView
                .findViewById(R.id.root);
        root.setOnClickListener(new ReversalBackClickListener(this));
        ((Button) rootView.findViewById(R.id.receipt)).setOnClickListener(new ReversalConfirmClickListener(this));
        ((Button) rootView.findViewById(R.id.call_centre)).setOnClickListener(new ReversalSubmitClickListener(this));

        ((TextView) rootView.findViewById(R.id.call_centre_no)).setText("Tel No :" + prefs.getCallCenterNumber());
        //Invoice number
        TextView invoiceTxt = rootView
                .findViewById(R.id.invoiceTxt);
        //Foreign amount
        TextView foreignAmountTxt = rootView
                .findViewById(R.id.foreignAmountTxt);
        //Rate
        TextView rateTxt = rootView
                .findViewById(R.id.rateTxt);
        //Cash amount
        TextView rendAmountTxt = rootView
                .findViewById(R.id.rendAmountTxt);
        //Fee
        TextView feeTxt = rootView
                .findViewById(R.id.feeTxt);
        //Fee VAT
        TextView feeVatTxt = rootView
                .findViewById(R.id.feeVatTxt);
        //Total amount
        TextView totalAmountTxt = rootView
                .findViewById(R.id.totalAmountTxt);
        //Ref number
        TextView reffNoTxt = rootView
                .findViewById(R.id.refxtext);
        TextView vatRateTxt = rootView
                .findViewById(R.id.vatrate);


        final Bundle extras = getArguments();
        if (extras != null) {
            //Transaction details passed in the arguments
            final ReceiptActivityReversalFragmentBundle bundle = extras.getParcelable("ReceiptActivityReversalDetails");
            //These are the bundle extras
            if (bundle != null) {
                foreignCurrency = (bundle.getForeignCur());
                // Each getter must hold a numeric string: a null or non-numeric value throws here,
                // and the view is never returned.
                foreignAmount = (Double.parseDouble(bundle.getForeignAmount()));
                rate = Double.parseDouble(bundle.getRate());
                Double rateMargin = Double.parseDouble(bundle.getExchangeRateMargin());
                Double commissionAmount = Double.parseDouble(bundle.getCommissionAmount());
                transactionFee = Double.parseDouble(bundle.getTransactionFee());
                Double transactionFeePercentage = Double.parseDouble(bundle.getTransactionFeePercentage());
                // VAT arrives as a percentage and is stored as a fraction; e.g. "15" becomes 0.15.
                vatRate = Double.parseDouble(bundle.getVAT()) / 100;
                refNo = bundle.getRefNo();
                invoiceNo = bundle.getInvoiceNo();
                transactionFeeVat = Double.parseDouble(bundle.getTransactionFeeVat());
                reportedLocalAmount = Double.parseDouble(bundle.getReportedLocalAmount());
            }
        }
        ((TextView) rootView.findViewById(R.id.receipt_title)).setText(getString(R.string.dialogue_activity_reversed_title));

        reffNoTxt.setText(refNo);
        invoiceTxt.setText(getString(R.string.dialogue_activity_reversed_invoice_number) + invoiceNo);

        foreignAmountTxt.setText(foreignCurrency + " " + decimalFormat.format(foreignAmount));
        rateTxt.setText(String.valueOf(decimalFormat.format(rate)));
        rendAmountTxt.setText("R " + decimalFormat.format(reportedLocalAmount));


        try {
            // The fraction is scaled back to a percentage, printed with two decimals, then parsed
            // so trailing zeros drop. E.g. 0.15 gives "15.00", parsed to 15 and shown as "15%";
            // 0.155 shows "15.5%". A ParseException is only printed, and the view keeps its
            // previous text.
            vatRateTxt.setText(getString(R.string.vat_rate_text, decimalFormat.parse(String.format(Locale.ENGLISH, "%.2f", vatRate * 100)) + "%"));
        } catch (ParseException e) {
            e.printStackTrace();
        }
        feeVatTxt.setText("R " + decimalFormat.format(transactionFeeVat));
        feeTxt.setText("R " + decimalFormat.format(transactionFee));
        // The total is the local amount plus the fee; fee VAT is shown separately and not added.
        // E.g. 100 + 10 shows R 110.00.
        totalAmountTxt.setText("R " + decimalFormat.format(reportedLocalAmount + transactionFee));

        //Layout params for the email input
        layoutParams = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.MATCH_PARENT);
        // These params are applied to the e-mail field each time the input dialog is built.
        layoutParams.setMargins(5, 0, 5, 0);

        // Needed for onOptionsItemSelected to be called, which is the only path to the e-mail
        // dialog.
        setHasOptionsMenu(true);
        return rootView;
    }

    @Override
    public void onDestroyView() {
        // A task that is null or already finished is left alone.
        for (AsyncTask task : pendingTasks) {
            if (task != null && task.getStatus() != AsyncTask.Status.FINISHED) {
                task.cancel(true);
            }
        }
        pendingTasks.clear();
        super.onDestroyView();

    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        switch (item.getItemId()) {
            case R.id.email_receipt:
                showEmailInputDialog();
                // Returns false after opening the dialog, so the event is still offered to other
                // handlers. Home only logs and returns true, consuming the event.
                return false;
            case android.R.id.home:
                Logger.e("INFO FRAG", "R.id.hom");
                return true;
        }
        return false;
    }

    @Override
    public void onStart() {
        super.onStart();
        AnalyticsManager.getInstance().getClass();
    }

    @Override
    public void onStop() {
        super.onStop();
        AnalyticsManager.getInstance().getClass();
    }

    //Email receipt request
    SendEmailRequest request;

    //Email receipt
    final void showEmailInputDialog() {
        //Show Dialog form
        InputDialog.OnButtonClickListener okListener = new InputDialog.OnButtonClickListener() {
            // The address is read from the dialog's own input_string field each time OK is
            // pressed.
            public void onButtonClick() {
                //Email entered by user
                emailInput = (EditText) dialog
                        .findViewById(R.id.input_string);
                String email = emailInput.getText().toString();
                // An empty or invalid address shows a toast and opens a fresh dialog, so the user
                // is asked again until a valid address is given or cancel is pressed.
                if (email.length() == 0) {
                    toast.setText(getResources()
                            .getString(R.string.msg_no_mail));
                    toast.show();
                    showEmailInputDialog();
                } else if (Validation.isValidEmailAddress(email)) {
                    //Online check
                    AppStatus appStatus = AppStatus
                            .getInstance(context);
                    // When offline, a toast is shown but the dialog is not reopened.
                    if (appStatus.isOnline(context)) {
                        System.out.println("SUBMITTING");
                        EmailSubmitter submitter = new EmailSubmitter();
                        submitter.submit(emailInput.getText().toString());
                    } else {
                        toast.setText(getResources()
                                .getString(R.string.msg_you_are_not_online));
                        toast.show();
                        Logger.e(
                                getClass().getSimpleName() + " Home",
                                "############################You are not online!!!!");
                    }
                }//Valid email
                else {
                    toast.setText(getString(R.string.msg_invalid_mail));
                    toast.show();
                    showEmailInputDialog();
                }
            }//end of on click method
        };

        // Cancel runs no code here.
        InputDialog.OnButtonClickListener cancelListener = new InputDialog.OnButtonClickListener() {
            public void onButtonClick() {

            }
        };
        //Show dialog
        dialog = new InputDialog(getActivity(), okListener, cancelListener, "", getString(R.string.title_message), getString(R.string.send_receipt), getString(R.string.cbtn_cancel), getString(R.string.send_receipt), true);

        LayoutInflater inflater = getActivity().getLayoutInflater();
        View someView = inflater.inflate(R.layout.dialog_send_receipt, null);
        //Find the edit text in the custom layout
        emailInput = someView.findViewById(R.id.email_entry);
        //Email Address
        emailInput.setText(emailInput.getText());

        // The inflated email_entry view gets the e-mail input type, the hint and the shared layout
        // params before the dialog is shown.
        emailInput.setInputType(InputType.TYPE_TEXT_VARIATION_EMAIL_ADDRESS);
        emailInput.setHint(getString(R.string.send_receipt));
        emailInput.setLayoutParams(layoutParams);
        dialog.show();
    }//end of sendEmail

    //Email submitter class to send email
    class EmailSubmitter {
        final ReceiptActivityReversalFragment fragment = ReceiptActivityReversalFragment.this;
        void submit(String input) {
            //Show dialog
            progressDialog = new ProgressDialog(getActivity());
            progressDialog.setMessage(getResources().getString(
                    R.string.msg_sending_email));
            progressDialog.setCancelable(false);
            progressDialog.show();
            //Email Request
            request = new SendEmailRequest();
            request.setEmail(input);
            // All whitespace is stripped from the reference; e.g. "AB 12 34" becomes "AB1234".
            request.setTransactionRefNo(refNo.replaceAll("\\s+", ""));
            request.setAccessToken(prefs.getAccessToken());
            // The source field carries the IMEI value kept in prefs.
            request.setSource(prefs.getIMEI());
            request.setClientId(prefs.getCustomerId());
            request.setNative("true");
            //Do an email send
            final RemitRepo myTrxRepo = new RemitRepo();
            myTrxRepo
                    .sendInvoiceEmail(
                            request,
                            new ReversalResultHandler(this));

        }//end of on Submit method
    }//End of email submitter class

    /**
     * Static, so it needs the fragment passed in; the OK button uses ReversalEmptyDialogListener,
     * and the second button's label is empty.
     */
    static void showEmailDialog(final ReceiptActivityReversalFragment rootFragment, String msg) {
        //OK button
        MessageDialog.ButtonClickListener dummy = new ReversalEmptyDialogListener(rootFragment);
        //Cancel button
        MessageDialog.ButtonClickListener cancel = new ReversalEmailDialogCancelListener(rootFragment);

        //Show dialog with the given message
        MessageDialog messageDialog = new MessageDialog(
                rootFragment.getActivity(), dummy, cancel, "", msg,
                rootFragment.getString(R.string.cbtn_okay), "", false);
        messageDialog.show();
    }//end of show


}
