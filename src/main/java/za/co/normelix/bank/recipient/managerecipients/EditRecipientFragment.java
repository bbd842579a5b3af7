/*
 * Edit form for an existing recipient. FormTextWatcher instances copy trimmed field text into
 * String fields and enable Next only when the values pass checks. Type 1 recipients need a name,
 * an account number and both statement descriptions, each matching a length and character pattern.
 * Other types need only both descriptions to be non-empty. On Next, the edited values are written
 * into recipientInfo, and the flow moves to ConfirmAddRecipientFragment for type 1 or to the
 * third-party confirmation fragment otherwise, passing on the "is_from" argument.
 */
package za.co.normelix.bank.recipient.managerecipients;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.normelix.HelloFinSurv.bankmodule.R;

import java.util.regex.Pattern;

import za.co.normelix.bank.base.BaseActivity;
import za.co.normelix.bank.base.BaseFragment;
import za.co.normelix.bank.format.AppUtils;
import za.co.normelix.bank.payment.helpers.AnalyticsTracker;
import za.co.normelix.bank.payment.helpers.RecipientInformationContract;
import za.co.normelix.bank.payment.onceoffpayment.fragments.BankAccountTypeFragment;
import za.co.normelix.bank.payment.onceoffpayment.fragments.SelectBankFragment;
import za.co.normelix.bank.recipient.fragments.ConfirmAddRecipientFragment;
import za.co.normelix.bank.recipient.thirdpartybeneficiaries.ConfirmThirdPartyRecipientInformationFragment;

public class EditRecipientFragment extends BaseFragment {

    RecipientInformationContract recipientInfo;
    public static final String TAG = EditRecipientFragment.class.getName();

    ConstraintLayout bankLayout;

    TextView infoText;

    ConstraintLayout accountTypeLayout;

    ConstraintLayout emailLayout;

    ConstraintLayout detailsLayout;

    TextView bankNameText;

    /**
     * These and recipientName stay null until their field is edited, so onNextClicked leaves the
     * recipient's existing values in place for untouched fields.
     */
    String myStatementDescription, statementDescription, accountNumber;

    EditText accountNumberField;

    EditText myStatementDescriptionField;

    TextView cellphoneErrorText;

    ConstraintLayout cellphoneLayout;

    EditText recipientNameField;

    TextView titleText;

    TextView recipientDescription;

    TextView headerText;

    EditText statementDescriptionField;

    TextView emailErrorText;

    EditText cellphoneField;

    EditText emailField;

    Button nextButton;

    String recipientName,
            bankName,
            bankCode,
            branchCode,
            accountTypeCode,
            recipientEmail,
            recipientCellphoneNumber,
            accountHolderName;

    int recipientType;

    Integer accountType;

    ConstraintLayout bankAccountLayout, selectedRecipientLayout, recipientBankLayout;

    String recipientStatementDescription, email, cellphoneNumber;

    /** The fields' texts as first shown, to tell whether anything was edited. */
    String initialRecipientName, initialAccountNumber, initialRecipientStatementDescription, initialMyStatementDescription;

    @Override
    public void initPresenter() {

    }

    public void navigateToAccountType() {
        // Logs the same "Edit recipient" event as the other navigation paths before opening
        // account type selection for this recipient.
        trackEditRecipient();
        ((BaseActivity) getActivity()).showFragment(BankAccountTypeFragment.newInstance(getArguments().getString("is_from"), recipientInfo), BankAccountTypeFragment.TAG);
    }

    public void navigateToSelectBank() {
        trackEditRecipient();
        ((BaseActivity) getActivity()).showFragment(SelectBankFragment.newInstance("Edit recipient", recipientInfo), SelectBankFragment.TAG);

    }

    private void trackEditRecipient() {
        AnalyticsTracker.getInstance().trackEvent("Edit recipient");
    }

    public void onNextClicked() {
        trackEditRecipient();
        // Only fields the watcher has filled are written; a field edited down to nothing is ""
        // rather than null, so it still overwrites.
        if (recipientName != null)
            recipientInfo.setRecipientName(recipientName);
        if (accountNumber != null)
            recipientInfo.setAccountNumber(accountNumber);
        if (statementDescription != null)
            recipientInfo.setRecipientStatementDescription(statementDescription);
        if (myStatementDescription != null)
            recipientInfo.setMyStatementDescription(myStatementDescription);
        if (recipientInfo.getRecipientType() == 1) {
            // Type 1 reads email and cellphone straight from their fields, and an empty value
            // becomes null, so clearing a field removes the stored value.
            String email = emailField.getText().toString().trim();
            String cellNumber = cellphoneField.getText().toString().trim();
            if (!email.isEmpty())
                recipientInfo.setEmail(email);
            else
                recipientInfo.setEmail(null);
            if (!cellNumber.isEmpty())
                recipientInfo.setCellphoneNumber(cellNumber);
            else
                recipientInfo.setCellphoneNumber(null);

            ((BaseActivity) getActivity()).showFragment(ConfirmAddRecipientFragment.newInstance(getArguments().getString("is_from"), recipientInfo), "ConfirmAddRecipientFragment");
        } else {
            // The description comes from a TextView. The two statement description fields are
            // passed as they stand, which means they are null if never edited, not the values held
            // in recipientInfo.
            String description = recipientDescription.getText().toString();
            ((BaseActivity) getActivity()).showFragment(ConfirmThirdPartyRecipientInformationFragment.newInstance(Long.toString(recipientInfo.getId()), statementDescription, myStatementDescription, description, getArguments().getString("is_from"), recipientInfo),
                    ConfirmThirdPartyRecipientInformationFragment.TAG);
        }

    }

    @Override
    public void onBackPressedOnErrorProcessedDialog(String typeOfError) {

    }

    @Override
    public void onOkClickErrorProccedDialog(String typeOfError) {

    }

    public void cancelRequest() {

    }

    @Override
    public void handleBackPress() {

    }

    /**
     * One watcher is tied to one input view, and that view's id chooses the branch in
     * afterTextChanged.
     */
    public class FormTextWatcher implements TextWatcher {

        private View view;

        FormTextWatcher(View view) {
            this.view = view;
        }

        /**
         * Name allows 1 to 30 letters, digits, underscores, dots or whitespace, and each
         * description allows 1 to 20. For example, "Rent_01" passes, while a name containing an
         * apostrophe fails. The account number only has to be non-empty.
         */
        private void updateOwnRecipientButtonState() {
            if (
                    TextUtils.isEmpty(recipientName)
                            || TextUtils.isEmpty(accountNumber)
                            || TextUtils.isEmpty(statementDescription)
                            || TextUtils.isEmpty(myStatementDescription)
                            ||
                            !Pattern.compile("^[a-zA-Z0-9_.\\s]{1,30}$").matcher(recipientName).matches()
                            || !Pattern.compile("^[a-zA-Z0-9_.\\s]{1,20}$").matcher(statementDescription).matches()
                            || !Pattern.compile("^[a-zA-Z0-9_.\\s]{1,20}$").matcher(myStatementDescription).matches()

                    ) {
                nextButton.setEnabled(false);
            } else {
                nextButton.setEnabled(true);

            }
        }

        private void updateThirdPartyButtonState() {
            // For type 1 this applies the full type 1 check, so a change to a description is
            // checked against all four values.
            if (recipientInfo.getRecipientType() == 1) {
                updateOwnRecipientButtonState();
            } else {
                // Other recipient types need only both descriptions non-empty, with no pattern
                // check.
                if (TextUtils.isEmpty(statementDescription)
                        || TextUtils.isEmpty(myStatementDescription)) {
                    nextButton.setEnabled(false);
                } else {
                    nextButton.setEnabled(true);

                }
            }

        }

        @Override
        public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence charSequence, int start, int before, int count) {

        }

        @Override
        public void afterTextChanged(Editable editable) {

            // The Next state follows whichever field changed last, rechecking the other fields.
            switch (this.view.getId()) {

                case R.id.editTextRecipientName:

                    // Name and account number changes call the type 1 check directly, whatever the
                    // recipient type.
                    recipientName = recipientNameField.getText().toString().trim();
                    updateOwnRecipientButtonState();
                    break;

                case R.id.editTextRecipientStatementDescription:
                    statementDescription = statementDescriptionField.getText().toString().trim();
                    updateThirdPartyButtonState();
                    break;

                case R.id.editTextAccountNumber:

                    accountNumber = accountNumberField.getText().toString().trim();
                    updateOwnRecipientButtonState();
                    break;

                case R.id.editTextRecipientCellphoneNumber:
                    String cellphoneValue = cellphoneField.getText().toString().trim();

                    // Any earlier error is cleared before the new value is checked.
                    if (cellphoneErrorText.getVisibility() == View.VISIBLE) {
                        cellphoneErrorText.setVisibility(View.GONE);

                    }
                    // The cell number is optional, and an empty value leaves Next to the other fields. Otherwise,
                    // 0123456789 passes, while 123456789 and 012345 fail.
                    if (!TextUtils.isEmpty(cellphoneValue)) {
                        // a number counts as valid when it starts with 0 and has at least 10 characters
                        boolean isValidCellphoneNumber = cellphoneValue.charAt(0) == '0' && cellphoneValue.length() >= 10;
                        if (!isValidCellphoneNumber) {

                            cellphoneErrorText.setVisibility(View.VISIBLE);
                            cellphoneErrorText.setText("Cellphone number is invalid");
                            // An invalid number disables Next outright, whatever the other fields
                            // hold.
                            nextButton.setEnabled(false);
                        } else {
                            cellphoneErrorText.setVisibility(View.GONE);
                            updateThirdPartyButtonState();
                        }
                    } else {
                        updateThirdPartyButtonState();
                    }
                    break;


                case R.id.editTextRecipientEmail:
                    String emailValue = emailField.getText().toString().trim();
                    // The email is optional: an empty value hides the error and leaves Next to the other fields.
                    if (TextUtils.isEmpty(emailValue)) {
                        emailErrorText.setVisibility(View.GONE);
                        updateThirdPartyButtonState();
                    } else if (emailValue.length() < 2 || !emailValue.contains("@")
                            || emailValue.split("@", -1)[0].length() < 2 || !AppUtils.isValidEmail(emailValue)) {
                        emailErrorText.setVisibility(View.VISIBLE);
                        emailErrorText.setText("The email address is invalid");
                        nextButton.setEnabled(false);
                    } else {
                        emailErrorText.setVisibility(View.GONE);
                        updateThirdPartyButtonState();
                    }
                    break;

                case R.id.editTextMyStatementDescription:
                    // Like the other description, this runs the type-dependent check after the
                    // value is stored.
                    myStatementDescription = myStatementDescriptionField.getText().toString().trim();
                    updateThirdPartyButtonState();
                    break;

            }
        }
    }
}
