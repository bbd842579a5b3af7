/*
 * Collects a recipient's name and account number for either the add-recipient flow or the once-off
 * payment flow, chosen by the flow name that AnalyticsTracker currently holds. setupScreen runs
 * once the views are bound. It sets the action bar title, reads the RecipientInformationContract
 * from the "info" argument, prefills the two inputs and attaches text watchers that switch the
 * Continue button on and off. onClick writes the trimmed inputs back into that same contract
 * object and hands it to the next screen. The close menu item pops the back stack to a point
 * chosen by the "is_from" argument.
 */
package za.co.normelix.bank.payment.onceoffpayment.fragments;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.normelix.HelloFinSurv.bankmodule.R;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

import za.co.normelix.bank.base.BaseActivity;
import za.co.normelix.bank.base.BaseFragment;
import za.co.normelix.bank.payment.fragments.PaymentDetailsFragment;
import za.co.normelix.bank.payment.fragments.SelectRecipientFragment;
import za.co.normelix.bank.payment.helpers.AnalyticsTracker;
import za.co.normelix.bank.payment.helpers.RecipientInformationContract;
import za.co.normelix.bank.recipient.fragments.RecipientStatementDescriptionFragment_;

public class RecipientInformationFragment extends BaseFragment {

    EditText recipientNameInput;

    EditText accountNumberInput;

    /**
     * Contract shared with the previous and next screens through the "info" argument; onClick
     * changes it in place before passing it forward.
     */
    RecipientInformationContract recipientInfo;

    Button continueButton;

    MenuItem closeMenuItem;

    /**
     * Needs the views and arguments in place, and reads "info" without a null check, so the
     * argument bundle must carry it. When the flow name is null or matches neither name, the title
     * is left unchanged.
     */
    void setupScreen() {
        if (AnalyticsTracker.getInstance().getCurrentFlow()!=null){
            if (AnalyticsTracker.getInstance().getCurrentFlow().equalsIgnoreCase("Add recipient")) {
                ((AppCompatActivity) getActivity()).getSupportActionBar().setTitle(R.string.recipients_txt_add_a_recipient);
            } else if (AnalyticsTracker.getInstance().getCurrentFlow().equalsIgnoreCase("Once-off payment")) {
                ((AppCompatActivity) getActivity()).getSupportActionBar().setTitle(R.string.once_off_payment_title);
            }
        }

        recipientInfo = getArguments().getParcelable("info");

        // Disabled first so that an empty or partly prefilled form cannot be submitted.
        continueButton.setEnabled(false);
        // The recipient name is carried in the contract's branch-name field and the account number
        // in its account-number field (the bank-name field keeps the bank); onClick writes them back the same way.
        String recipientName = recipientInfo.getBranchName();
        String accountNumber = recipientInfo.getAccountNumber();

        if (recipientName != null) recipientNameInput.setText(recipientName);
        if (accountNumber != null) accountNumberInput.setText(accountNumber);
        // Continue starts enabled only when both prefilled values are present and pass the text
        // watchers' check. After that the text watchers decide.
        if (recipientName != null && accountNumber != null)
            new RecipientTextWatcher(recipientNameInput).afterTextChanged(recipientNameInput.getText());

        // The watchers are attached after prefilling, so the setText calls above do not trigger
        // them; the explicit afterTextChanged call above does that first check instead.
        recipientNameInput.addTextChangedListener(new RecipientTextWatcher(recipientNameInput));
        accountNumberInput.addTextChangedListener(new RecipientTextWatcher(accountNumberInput));

        setHasOptionsMenu(true);
    }

    @Override
    public void handleBackPress() {

    }

    public void onDialogDismissed() {

    }

    public void onDialogClosed() {

    }

    @Override
    public void onBackPressedOnErrorProcessedDialog(String key) {

    }

    @Override
    public void onOkClickErrorProccedDialog(String key) {

    }

    /**
     * Trimming here matches the trim in the watcher, so " Bob " is stored as "Bob". The "is_from"
     * argument is passed on unchanged so the next screen knows where the flow started. With any
     * flow name other than the two handled, nothing is shown and only the contract is updated.
     */
    void onClick(View v) {

        String recipientName = recipientNameInput.getText().toString().trim();
        String accountNumber = accountNumberInput.getText().toString().trim();
        recipientInfo.setBranchName(recipientName);
        recipientInfo.setAccountNumber(accountNumber);

        if(AnalyticsTracker.getInstance().getCurrentFlow().equalsIgnoreCase("Add recipient")) {
            Fragment recipientStatementDescriptionFragment = new RecipientStatementDescriptionFragment_.FragmentBuilder_().build();
            Bundle bundle = new Bundle();
            bundle.putString("is_from",getArguments().getString("is_from"));

            bundle.putParcelable("info", recipientInfo);
            recipientStatementDescriptionFragment.setArguments(bundle);
            ((BaseActivity) getActivity()).showFragment(recipientStatementDescriptionFragment, "RecipientStatementDescriptionFragment");
        } else if(AnalyticsTracker.getInstance().getCurrentFlow().equalsIgnoreCase("Once-off payment")){
            PaymentDetailsFragment paymentDetailsFragment = PaymentDetailsFragment.newInstance(getArguments().getString("is_from"),
                    recipientInfo);
            ((BaseActivity) getActivity()).showFragment(paymentDetailsFragment, PaymentDetailsFragment.TAG);
        }
    }

    /**
     * Rechecks the whole form on every edit, reading both inputs directly rather than the edited
     * text passed in. The view it was made for only picks which branch runs, and both branches
     * apply the same check.
     */
    public class RecipientTextWatcher implements TextWatcher {
        private View view;

        RecipientTextWatcher(View view) {

            this.view = view;
        }

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

        }

        @Override
        public void afterTextChanged(Editable s) {
            String recipientName = recipientNameInput.getText().toString().trim();
            String accountNumber = accountNumberInput.getText().toString().trim();
            int id = view.getId();
            // Both fields must be filled and the recipient name must pass validation
            if (id == R.id.editTextRecipientName) {
                if (!TextUtils.isEmpty(recipientName) && !TextUtils.isEmpty(accountNumber)) {
                    // Allows 1 to 30 letters, digits, underscores, dots and whitespace, and is
                    // tested against the trimmed name only. For example, "J. Smith" passes,
                    // "O'Neil" fails on the apostrophe and a 31-character name fails on length.
                    // The account number only has to be non-empty.
                    Pattern pattern = Pattern.compile("^[a-zA-Z0-9_.\\s]{1,30}$");
                    Matcher matcher = pattern.matcher(recipientName);

                    if (matcher.matches()) {
                        continueButton.setEnabled(true);
                    } else continueButton.setEnabled(false);
                } else continueButton.setEnabled(false);
            } else if (id == R.id.editTextAccountNumber) {
                if (!TextUtils.isEmpty(accountNumber) && !TextUtils.isEmpty(recipientName)) {
                    Pattern pattern = Pattern.compile("^[a-zA-Z0-9_.\\s]{1,30}$");
                    Matcher matcher = pattern.matcher(recipientName);

                    if (matcher.matches()) {
                        continueButton.setEnabled(true);
                    } else continueButton.setEnabled(false);
                } else continueButton.setEnabled(false);
            }
        }
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        super.onCreateOptionsMenu(menu, inflater);
        inflater.inflate(R.menu.payment_toolbar_menu, menu);
        closeMenuItem = menu.findItem(R.id.action_close);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        if (id == R.id.action_close) {
            // POP_BACK_STACK_INCLUSIVE removes the named entry as well, so "Payments" returns to
            // whatever was below the payment dashboard and "My recipients" to whatever was below
            // the recipient picker. Any other origin leaves the stack as it is but still consumes
            // the event by returning true.
            if (getArguments().getString("is_from").equalsIgnoreCase("Payments")) {
                getActivity().getSupportFragmentManager().popBackStack("PaymentDashboardFragment", FragmentManager.POP_BACK_STACK_INCLUSIVE);
            }
            else if (getArguments().getString("is_from").equalsIgnoreCase("My recipients")) {
                getActivity().getSupportFragmentManager().popBackStack(SelectRecipientFragment.FRAGMENT_TAG, FragmentManager.POP_BACK_STACK_INCLUSIVE);

            }
        } else {
            return super.onOptionsItemSelected(item);
        }
        return true;
    }
}
