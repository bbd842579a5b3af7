/*
 * Collects a reference and a statement description for a chosen public recipient, keeps Continue
 * enabled only while both trimmed fields pass isValidInput, and then hands the values on to the
 * confirmation screen. The subclass binds the three views and then calls init, which reads the
 * fragment arguments, attaches a FieldTextWatcher to each field and refills the fields from the
 * RecipientInformationContract passed in under "info". onContinueButtonClick writes the trimmed
 * values back into that same contract object before opening
 * ConfirmThirdPartyRecipientInformationFragment. The close menu item pops the back stack to a
 * point chosen by the "is_from" argument.
 */
package za.co.normelix.bank.recipient.thirdpartybeneficiaries;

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

import com.normelix.HelloFinSurv.bankmodule.R;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

import za.co.normelix.bank.base.BaseActivity;
import za.co.normelix.bank.base.BaseFragment;
import za.co.normelix.bank.payment.fragments.SelectRecipientFragment;
import za.co.normelix.bank.payment.helpers.RecipientInformationContract;

public class ThirdPartyRecipientInformationFragment extends BaseFragment {

    public static final int DEFAULT_VALUE=0;
    /**
     * Bound by id in the subclass's onViewChanged and set to null again in its onDestroyView, so
     * they can only be used while the view exists.
     */
    EditText recipientReferenceInput;
    EditText statementDescriptionInput;
    Button continueButton;

    MenuItem closeMenuItem;

    /**
     * Must run after the views are bound, because it uses all three view fields. The arguments
     * must hold "info", since recipientInfoContract is read a few lines below without a null
     * check.
     */
    void init() {

        beneficiaryCode = getArguments().getString("beneficiaryCode");
        beneficiaryName = getArguments().getString("beneficiaryName");
        ((AppCompatActivity) getActivity()).getSupportActionBar().setTitle(R.string.recipients_txt_add_a_public_recipient);

        recipientInfoContract = getArguments().getParcelable("info"
        );

        // disable Continue Button
        continueButton.setEnabled(false);

        // apply text area watcher
        recipientReferenceInput.addTextChangedListener(new FieldTextWatcher(recipientReferenceInput));
        statementDescriptionInput.addTextChangedListener(new FieldTextWatcher(statementDescriptionInput));

        // Restore fields data
        String recipientReference = recipientInfoContract.getReference();
        String statementDescription = recipientInfoContract.getDescription();
        // Each field is refilled only when its saved value is non-null. setText also fires that
        // field's watcher.
        if (recipientReference != null) {
            recipientReferenceInput.setText(recipientReference);
        }
        if (statementDescription != null) {
            statementDescriptionInput.setText(statementDescription);
        }
        // This runs after the setText calls and applies the same check the watchers use to the
        // button.
        if(recipientReference!=null && statementDescription!=null
                && isValidInput(recipientReference.trim()) && isValidInput(statementDescription.trim()))
        {
            // Example: a saved reference "  Rent  " and description "May rent" trim to "Rent" and
            // "May rent", so Continue starts enabled. A saved description "May-rent" leaves it
            // disabled because of the hyphen.
            continueButton.setEnabled(true);
        }

        // Without this call, onCreateOptionsMenu and onOptionsItemSelected are not invoked for
        // this fragment, so no close item appears.
        setHasOptionsMenu(true);
    }
    @Override
    public void initPresenter() {

    }

    /**
     * Comes from the "info" argument in init. onContinueButtonClick sets its reference and
     * description and forwards the same object to the confirmation fragment.
     */
    RecipientInformationContract recipientInfoContract;
    /**
     * Both are read from the arguments in init and passed on unchanged to the confirmation
     * fragment.
     */
    String beneficiaryCode, beneficiaryName;





    /**
     * Takes fresh trimmed text from both fields and stores it in the contract. It then passes that
     * text, the "is_from" argument and the contract to the confirmation fragment, which is opened
     * under its TAG through BaseActivity.openFragment.
     */
    void onContinueButtonClick() {

        String recipientReference = recipientReferenceInput.getText().toString().trim();
        String statementDescription = statementDescriptionInput.getText().toString().trim();

        recipientInfoContract.setReference(recipientReference);
        recipientInfoContract.setDescription(statementDescription);

        ConfirmThirdPartyRecipientInformationFragment confirmThirdPartyRecipientInformationFragment = ConfirmThirdPartyRecipientInformationFragment.newInstance(beneficiaryCode, recipientReference, statementDescription, beneficiaryName, getArguments().getString("is_from"), recipientInfoContract);
        ((BaseActivity) getActivity()).openFragment(confirmThirdPartyRecipientInformationFragment, ConfirmThirdPartyRecipientInformationFragment.TAG);
    }

    // Show close option in the tool bar
    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        super.onCreateOptionsMenu(menu, inflater);
        inflater.inflate(R.menu.payment_toolbar_menu, menu);
        closeMenuItem = menu.findItem(R.id.action_close);


    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Only the close item is handled here; other ids go to the superclass. "is_from" must be
        // present, since equalsIgnoreCase is called on it directly. For any value other than the
        // two below, the item is still consumed but nothing is popped.
        int id = item.getItemId();
        if (id == R.id.action_close) {
            if (getArguments().getString("is_from").equalsIgnoreCase("Payments")) {
                // Flag 1 is FragmentManager.POP_BACK_STACK_INCLUSIVE, so the entry named
                // "PaymentDashboardFragment" is removed together with everything above it.
                getActivity().getSupportFragmentManager().popBackStack("PaymentDashboardFragment", 1);
            } else if (getArguments().getString("is_from").equalsIgnoreCase("My recipients"))
            {
                getActivity().getSupportFragmentManager().popBackStack(SelectRecipientFragment.FRAGMENT_TAG, 1);
            }
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    // Enables Continue only while both fields are filled in and valid
    public class FieldTextWatcher implements TextWatcher {

        /**
         * The field this watcher is attached to. afterTextChanged switches on its id, but both
         * cases apply the same check.
         */
        private View view;

        private FieldTextWatcher(View view) {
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
            // Both fields are read again on every edit, so a change to either field re-checks the
            // pair. Example: reference "Rent" with an empty description disables Continue; typing
            // "May" into the description then enables it.
            String recipientReference = recipientReferenceInput.getText().toString().trim();
            String statementDescription = statementDescriptionInput.getText().toString().trim();
            switch (view.getId()) {
                case R.id.editTextMyStatementDescription:
                    // The emptiness test uses trimmed text, so a field holding only spaces
                    // disables Continue even though isValidInput accepts whitespace characters.
                    if (TextUtils.isEmpty(statementDescription) || TextUtils.isEmpty(recipientReference))
                        continueButton.setEnabled(false);
                    else {

                        if (isValidInput(recipientReference) && isValidInput(statementDescription))
                            continueButton.setEnabled(true);
                        else {
                            continueButton.setEnabled(false);
                        }

                    }
                    break;
                case R.id.editTextRecipientReference:
                    if (TextUtils.isEmpty(recipientReference) || TextUtils.isEmpty(statementDescription))
                        continueButton.setEnabled(false);
                    else {

                        if (isValidInput(recipientReference) && isValidInput(statementDescription))
                            continueButton.setEnabled(true);
                        else {
                            continueButton.setEnabled(false);
                        }

                    }
                    break;
                default:
                    break;
            }
        }
    }

    // Letters, digits, underscore, dot and whitespace, 1 to 20 characters
    public boolean isValidInput(String str) {
        // matches() requires the whole string to fit the pattern. "Rent May" (8 characters)
        // passes, "Rent-May" fails on the hyphen, and a 21-character string fails on length.
        String regex = "^[a-zA-Z0-9_.\\s]{1,20}$";

        Pattern p = Pattern.compile(regex);
        Matcher matcher = p.matcher(str);

        return matcher.matches();
    }
    @Override
    public void onRetry() {

    }

    @Override
    public void onOkClickErrorProccedDialog(String callID) {

    }

    @Override
    public void onBackPressedOnErrorProcessedDialog(String callID) {

    }


    @Override
    public void handleBackPress() {

    }
}
