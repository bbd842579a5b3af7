/*
 * Lists the customer's accounts and collects an email address for an account confirmation letter
 * request. setupViews loads the customer id and accounts from PreferenceHelper, moves any PT99173
 * sub-product to the front and hands the list to AccountsAdapter. A tap on an account calls
 * onAccountSelected, which reveals the email container. EmailTextWatcher enables the request
 * button only for an address that contains "@" and passes AppUtils.isValidEmail. sendRequest sends
 * a ConfirmationLetterRequest through the presenter, so initPresenter and the view fields must be
 * set before these methods run.
 */
package za.co.normelix.bank.accountletter;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.normelix.HelloFinSurv.bankmodule.R;

import java.text.SimpleDateFormat;
import java.util.Collections;
import java.util.List;

import za.co.normelix.bank.accountletter.adapter.AccountsAdapter;
import za.co.normelix.bank.accountletter.interfaces.ConfirmationLetterView;
import za.co.normelix.bank.accountletter.presenter.BankConfirmationLetterPresenter;
import za.co.normelix.bank.base.BaseFragment;
import za.co.normelix.bank.format.AppUtils;
import za.co.normelix.bank.model.Accounts;
import za.co.normelix.bank.model.ConfirmationLetterRequest;
import za.co.normelix.bank.utils.PreferenceHelper;

public class AccountConfirmationLetterFragment extends BaseFragment implements AccountsAdapter.OnAccountSelectedListener, ConfirmationLetterView {

    public static final String TAG = AccountConfirmationLetterFragment.class.getName();

    public AccountConfirmationLetterFragment() {
        SimpleDateFormat serviceFormat = new SimpleDateFormat("yyyy-MM-dd");
        serviceFormat = new SimpleDateFormat("dd-MMM-yyyy");
    }

    // view vars

    RecyclerView recyclerView;

    EditText emailField;

    TextView errorText;

    Button requestButton;

    ConstraintLayout containerLayout;

    // presenter
    BankConfirmationLetterPresenter presenter;

    /**
     * Read once in setupViews and copied into every request as hgId; it stays null until
     * setupViews has run.
     */
    private String customerId;

    @Override
    public void initPresenter() {
        // The presenter gets this fragment as its ConfirmationLetterView; sendRequest calls it, so
        // this must run first.
        presenter = new BankConfirmationLetterPresenter(this);
    }

    public void setupViews() {
        ((AppCompatActivity) getActivity()).getSupportActionBar().setTitle(R.string.account_confirmation_letter_title);

        // Starts disabled; only EmailTextWatcher turns it on, after an edit leaves a valid address
        // in the field.
        requestButton.setEnabled(false);
        emailField.addTextChangedListener(new EmailTextWatcher(emailField));

        customerId = PreferenceHelper.getInstance(getContext()).getCustomerId();

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity());
        recyclerView.setLayoutManager(linearLayoutManager);
        DividerItemDecoration dividerItemDecoration = new DividerItemDecoration(getContext(), DividerItemDecoration.VERTICAL);
        dividerItemDecoration.setDrawable(ContextCompat.getDrawable(getContext(), R.drawable.divider_transaction));
        recyclerView.addItemDecoration(dividerItemDecoration);


        List<Accounts> accounts = PreferenceHelper.getInstance(getContext()).getCustomerResponce().getData().getAccounts();


        // With one account the email container is shown at once, because AccountsAdapter checks
        // that single row itself and no tap is needed.
        if (accounts.size() == 1) {
            containerLayout.setVisibility(View.VISIBLE);
        }

        if (accounts.size() > 1) {
            // Each account whose sub-product matches PT99173, ignoring case, is swapped to index
            // 0, so with several matches the last one wins: [A, B*, C*] becomes [B*, A, C*] at i=1
            // and [C*, A, B*] at i=2.
            for (int i = 0; i < accounts.size(); i++) {
                if (accounts.get(i).getSubProduct().equalsIgnoreCase("PT99173")) {
                    Collections.swap(accounts, i, 0);
                }
            }
        }
        /*
         * initialise the accounts adapter
         */
        AccountsAdapter accountsAdapter = new AccountsAdapter(getContext(), accounts, this);

        recyclerView.setAdapter(accountsAdapter);
    }

    /**
     * Trims the address and sends only while no error message is shown; the request button is
     * enabled only after the watcher has accepted the address.
     */
    public void sendRequest() {

        String accountSelectedEmail = emailField.getText().toString().trim();

        ConfirmationLetterRequest confirmationLetterRequest = new ConfirmationLetterRequest();
        confirmationLetterRequest.setEmail(accountSelectedEmail);
        confirmationLetterRequest.setHgId(customerId);

        // send request
        if (errorText.getVisibility() == View.GONE) {
            presenter.sendLetter(confirmationLetterRequest);
        }
    }



    /**
     * Any account reveals the email field; the chosen account and position are not stored, and the
     * request carries only the email and customer id.
     */
    public void onAccountSelected(Accounts account, int position) {
        containerLayout.setVisibility(View.VISIBLE);

    }


    @Override
    public void onBackPressedOnErrorProcessedDialog(String msg) {

    }

    @Override
    public void onOkClickErrorProccedDialog(String msg) {
    }

    @Override
    public void handleBackPress() {

    }
    public void onDialogClosed() {

    }
    /**
     * a TextWatcher for the email field
     */
    public class EmailTextWatcher implements TextWatcher {
        /**
         * The view argument is ignored; the watcher reads emailField and errorText from the
         * enclosing fragment.
         */
        EmailTextWatcher(View view){
        }

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
        }

        @Override
        public void afterTextChanged(Editable s) {
            // get text
            String accountSelectedEmail = emailField.getText().toString().trim();

            // hide error at the beginning
            if (errorText.getVisibility() == View.VISIBLE) {
                // Any earlier error is cleared on each edit, so it shows again only if the current
                // text still fails validation.
                errorText.setVisibility(View.GONE);
            }
            // email address
            if (!TextUtils.isEmpty(accountSelectedEmail)) {
                // Text shorter than two characters, or without "@", keeps the button disabled with
                // no error shown, so there is no warning while the local part is typed: "jo" stays
                // quiet, "jo@" goes to AppUtils.isValidEmail.
                if (accountSelectedEmail.length() >= 2) {
                    if(accountSelectedEmail.contains("@")){
                        if (!AppUtils.isValidEmail(accountSelectedEmail)) {
                            errorText.setVisibility(View.VISIBLE);
                            errorText.setText(getString(R.string.proof_of_payment_error_email_address));
                            requestButton.setEnabled(false);
                        }
                        else {
                            errorText.setVisibility(View.GONE);
                            requestButton.setEnabled(true);
                        }
                    }else{
                        requestButton.setEnabled(false);
                    }
                } else {
                    requestButton.setEnabled(false);
                }
            } else {
                requestButton.setEnabled(false);
            }
        }
    }
}
