/*
 * Shows the confirmation screen for a cellphone payment or payment request and acts on the user's
 * choice. populateViews fills the labels from the recipient parcel and the chosen account while
 * building a P2PRequest. submitPayment then either sends that request through P2PPaymentPresenter
 * or shares request text through the system chooser. The P2PPaymentView callbacks replace this
 * screen with a success or continue-to-payment fragment, or close the activity when an error
 * dialog is dismissed. The origin tag "is_from" and the recipient parcel pass from this fragment's
 * arguments into every fragment it opens.
 */
package za.co.normelix.bank.P2P;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import com.normelix.HelloFinSurv.analytics.AnalyticsManager;
import com.normelix.HelloFinSurv.bankmodule.R;

import java.util.HashMap;

import za.co.normelix.bank.P2P.interfaces.P2PPaymentView;
import za.co.normelix.bank.P2P.presenter.P2PPaymentPresenter;
import za.co.normelix.bank.base.BaseActivity;
import za.co.normelix.bank.base.BaseFragment;
import za.co.normelix.bank.format.AppUtils;
import za.co.normelix.bank.model.BankAccounts;
import za.co.normelix.bank.model.P2PRequest;
import za.co.normelix.bank.payment.helpers.RecipientInformationContract;
import za.co.normelix.bank.utils.NetworkErrorType;
import za.co.normelix.bank.utils.PreferenceHelper;

public class ConfirmPayCellphoneFragment extends BaseFragment implements P2PPaymentView {

    public static final String TAG = ConfirmPayCellphoneFragment.class.getName() ;
    Button confirmButton;
    Button editButton;
    TextView accountTypeView;
    TextView balanceView;
    TextView nameView;
    TextView cellPhoneView;
    TextView amountView;
    TextView typeView;
    TextView recipientStatementDetailView;
    TextView myStatementDetailView;
    TextView recipientStatementView;
    TextView myStatementView;
    int type;
    MenuItem closeMenuItem;
    private P2PRequest request;
    private RuntimeException baseActivityException;
    private BankAccounts account;
    RecipientInformationContract recipientInfo;
    private String requesterName;
    private P2PPaymentPresenter presenter;
    /**
     * Joins two values with one space, so "R" and "150.00" give "R 150.00".
     */
    private String amountFormat = "%s %s";
    /**
     * Builds the fragment through its subclass builder. type and account are kept only in fields;
     * the origin tag and recipient parcel go into the argument bundle, which populateViews and the
     * navigation methods read back.
     */
    public static ConfirmPayCellphoneFragment newInstance(String from, RecipientInformationContract recipientInformation, BankAccounts account, int type) {
        ConfirmPayCellphoneFragment f = new ConfirmPayCellphoneFragment_.FragmentBuilder_().build();
        f.type = type;
        f.account = account;
        Bundle args = new Bundle();
        args.putString("is_from", from);
        args.putParcelable("info", recipientInformation);
        f.setArguments(args);
        return f;
    }
    @Override
    public void initPresenter() {
        presenter = new P2PPaymentPresenter(this);
    }

    @Override
    public void showPaymentError(Object message) {
        // Replaces the detail container with ContinueToPaymentFragment and hands on the same
        // origin and recipient. The named back-stack entry lets Back return here. The message
        // argument is not used.
        FragmentTransaction transaction = getActivity().getSupportFragmentManager().beginTransaction();
        transaction.addToBackStack("ContinueToPaymentFragment");

        String fromDestination = getArguments().getString("is_from");


        RecipientInformationContract data = recipientInfo;
        Fragment fragment = new ContinueToPaymentFragment_.FragmentBuilder_().build();
        Bundle args = new Bundle();
        args.putString("is_from", fromDestination);
        args.putParcelable("info", data);
        fragment.setArguments(args);
        transaction.replace(R.id.activity_detail_container,fragment,null);
        transaction.commit();

    }

    @Override
    public void showResponseFailure(Object message) {

    }

    @Override
    public void onBackPressedOnErrorProcessedDialog(String tag) {
        getActivity().finish();
    }

    @Override
    public void handleBackPress() {
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        super.onCreateOptionsMenu(menu, inflater);
        inflater.inflate(R.menu.payment_toolbar_menu, menu);

        closeMenuItem = menu.findItem(R.id.action_close);
    }

    @Override
    public void onHpErrorDialogButtonClick(NetworkErrorType errorType) {

        // A timeout and any error type other than a session timeout both close the activity; only
        // a session timeout takes a different path.
        if (errorType == (NetworkErrorType.TIME_OUT_EXCEPTION)) {
            getActivity().finish();
        } else if (errorType == (NetworkErrorType.SESSION_TIME_OUT)) {
            // Session expiry needs the shared logout in BaseActivity. Any other host activity gets
            // the RuntimeException prepared in populateViews.
            if (getActivity() instanceof BaseActivity) {
                ((BaseActivity) getActivity()).logoutAndRestart();
            } else {
                throw baseActivityException;
            }
        }else {
            getActivity().finish();
        }

    }

    @Override

    public void onOkClickErrorProccedDialog(String tag) {
        getActivity().finish();
    }


    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Every menu item, including the close item, comes here. When the flow began from
        // "Payments", the back stack is popped through the PaymentDashboardFragment entry; flag 1
        // removes that entry as well. The superclass still handles the item afterwards.
        String fromDestination = getArguments().getString("is_from");
        if(fromDestination.equalsIgnoreCase("Payments")) {
            getActivity().getSupportFragmentManager().popBackStack("PaymentDashboardFragment", 1);
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void showPaymentSuccess() {
        // Shows P2PPaymentSuccessFragment in the detail container with the same origin and
        // recipient, so that screen can name the recipient in its message.
        FragmentTransaction transaction = getActivity().getSupportFragmentManager().beginTransaction();
        transaction.addToBackStack("P2PPaymentSuccessFragment");

        String fromDestination = getArguments().getString("is_from");


        RecipientInformationContract data = recipientInfo;
        Fragment fragment = new P2PPaymentSuccessFragment_.FragmentBuilder_().build();
        Bundle args = new Bundle();
        args.putString("is_from", fromDestination);
        args.putParcelable("info", data);
        fragment.setArguments(args);
        transaction.replace(R.id.activity_detail_container,fragment,null);
        transaction.commit();

    }

    @Override
    public void refresh() {
        // Delegates to the presenter's lifecycle observation.
        presenter.observeLifecycle();
    }

    /**
     * Runs once the views are bound. It creates a fresh request on every run, so each rebuilt view
     * submits a new request with a new nonce.
     */
    public void populateViews() {
        request = new P2PRequest();
        baseActivityException = new RuntimeException("Must be of base Activity class");
        // The button stays disabled while the request is only partly built and is enabled at the
        // end of this method.
        confirmButton.setEnabled(false);
        recipientInfo = getArguments().getParcelable("info");
        String accountType;
        // With more than one customer account, the label depends on the selected account's
        // sub-product code: a match gives the "my account" string and anything else gives the
        // "work account" string. A single account is always labelled "my account".
        if (PreferenceHelper.getInstance(getContext()).getCustomerResponce().getData().getAccounts().size() > 1) {
            accountType = (account.getSubProductCode().equals("PT99173") ? getString(R.string.hp_my_account) : getString(R.string.hp_work_account));
        } else {
            accountType = getString(R.string.hp_my_account);
        }

        float balance = account.getBalance();

        String accountNumber = account.getAccountNumber();
        // Shows the account label and the account number joined by one space.
        accountTypeView.setText(String.format(amountFormat, accountType, accountNumber));

        balanceView.setText(String.format(amountFormat, "R", AppUtils.formatAmount(balance)));

        if (!TextUtils.isEmpty(recipientInfo.getName())) {
            nameView.setVisibility(View.VISIBLE);
            nameView.setText(recipientInfo.getName());
        } else {
            nameView.setVisibility(View.GONE);
        }

        cellPhoneView.setText(recipientInfo.getCellphoneNumber());
        request.setBeneficiaryMsisdn(recipientInfo.getCellphoneNumber());
        // A nonce is generated and set for each request built here.
        String nonceString = AppUtils.generateNonce();
        request.setNonce(nonceString);

        float amount = recipientInfo.getAmount();
        amountView.setText("R " + AppUtils.formatAmount(amount));
        request.setAmount(amount);

        // Type 1 is shown as a request, and its amount line shows the recipient's amount text as
        // it stands, overwriting the formatted amount set above. Every other type is shown as a
        // payment with the formatted amount.
        if (type == 1) {
            String type = "Request";
            typeView.setText(type);

            // Kept for submitPayment, which passes it to the presenter when sharing the request.
            requesterName = recipientInfo.getAmountText();
            amountView.setText(String.format("%s %s", "R", requesterName));

        } else{
            String type = "Pay";
            typeView.setText(type);
            amountView.setText(String.format(amountFormat,"R", AppUtils.formatAmount(amount)));
            request.setAmount(amount);
        }


        // An empty reference hides both its label and its value and leaves the request field
        // unset. The reference must not be null here, because isEmpty is called on it.
        if (recipientInfo.getRecipientReference().isEmpty()) {
            recipientStatementDetailView.setVisibility(View.GONE);
            recipientStatementView.setVisibility(View.GONE);
        } else {
            recipientStatementDetailView.setText(recipientInfo.getRecipientReference());
            request.setBeneficiaryReference(recipientInfo.getRecipientReference());
        }

        if (recipientInfo.getMyReference().isEmpty()) {
            myStatementDetailView.setVisibility(View.GONE);
            myStatementView.setVisibility(View.GONE);
        } else {
            myStatementDetailView.setText(recipientInfo.getMyReference());
            request.setOwnReference(recipientInfo.getMyReference());
        }


        // The request is complete at this point, so confirming is allowed and the toolbar menu
        // with the close item is requested.
        confirmButton.setEnabled(true);
        confirmButton.setText(getResources().getString(R.string.confirm));
        setHasOptionsMenu(true);
    }

    /**
     * Only type 2 goes to the presenter as a payment. Any other type builds a plain-text
     * ACTION_SEND intent whose subject and text come from the presenter, opens the chooser, and
     * logs a confirm event with the recipient's cellphone number.
     */
    void submitPayment() {
        if (type == 2) {
            presenter.submitPayment(request);
        } else {

            // Called first so the presenter holds the requester name and account number before the
            // message and details are read below.
            presenter.setPaymentDetails(requesterName, account.getAccountNumber());
            Intent sendIntent = new Intent();
            sendIntent.setAction(Intent.ACTION_SEND);
            sendIntent.setType("text/plain");
            sendIntent.putExtra(Intent.EXTRA_SUBJECT, presenter.getPaymentMessage());
            sendIntent.putExtra(Intent.EXTRA_TEXT, presenter.getAccountDetails());
            startActivity(Intent.createChooser(sendIntent, getResources().getString(R.string.share_using)));
            HashMap<String,Object> eventProperties = new HashMap<>();
            eventProperties.put("cellphone", request.getBeneficiaryMsisdn());
            AnalyticsManager.getInstance().trackEvent("P2P_REQUEST_CONFIRM",eventProperties);
        }
    }
}
