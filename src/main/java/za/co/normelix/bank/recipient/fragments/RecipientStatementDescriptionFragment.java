/*
 * Collects two statement descriptions for a new recipient, one for the recipient's statement and
 * one for the user's own, and enables continue only while both are valid. A
 * StatementDescriptionTextWatcher on each field re-checks both trimmed values on every edit. The
 * toolbar close action unwinds the back stack to the screen named by the "is_from" argument. Views
 * and recipientInfo are assigned by RecipientStatementDescriptionFragment_.
 */
package za.co.normelix.bank.recipient.fragments;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import com.normelix.HelloFinSurv.bankmodule.R;

import java.util.regex.Pattern;

import za.co.normelix.bank.base.BaseFragment;
import za.co.normelix.bank.payment.fragments.SelectRecipientFragment;
import za.co.normelix.bank.payment.helpers.RecipientInformationContract;

public class RecipientStatementDescriptionFragment extends BaseFragment {

    EditText descriptionEditText;

    EditText myDescriptionEditText;

    Button continueButton;

    MenuItem closeMenuItem;

    RecipientInformationContract recipientInfo;

    /**
     * Compiles the pattern on each call; matches() requires the whole string to fit, not just a
     * part of it.
     */
    public boolean isValidDescription(String description) {
        // Allows 1 to 20 letters, digits, underscores, dots or whitespace: "Rent March" passes,
        // "Rent-March" fails on the hyphen, and any 21-character text fails on length.
        String pattern = "^[a-zA-Z0-9_.\\s]{1,20}$";
        return Pattern.compile(pattern).matcher(description).matches();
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
            // Flag 1 is FragmentManager.POP_BACK_STACK_INCLUSIVE, so the named entry is popped
            // along with everything above it.
            if(getArguments().getString("is_from").equalsIgnoreCase("Payments")) {
                getActivity().getSupportFragmentManager().popBackStack("PaymentDashboardFragment", 1);
            }else if(getArguments().getString("is_from").equalsIgnoreCase("My recipients")){

                getActivity().getSupportFragmentManager().popBackStack(SelectRecipientFragment.FRAGMENT_TAG, 1);

            }

            // The close click counts as handled even when "is_from" matches neither value and
            // nothing is popped.
            return true;
        }
        return super.onOptionsItemSelected(item);
    }


    public void onRequestCompleted() {

    }



    public void onRetryCancelled() {

    }

    @Override
    public void onBackPressedOnErrorProcessedDialog(String managementErrorCode) {

    }

    @Override
    public void onOkClickErrorProccedDialog(String managementErrorCode) {

    }

    @Override
    public void handleBackPress() {

    }

    public class StatementDescriptionTextWatcher implements TextWatcher {

        private View view;

        StatementDescriptionTextWatcher(View view) {
            this.view = view;
        }

        @Override
        public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
        }

        @Override
        public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

        }

        @Override
        public void afterTextChanged(Editable editable) {
            // Both values are trimmed before checking, so leading or trailing spaces never count
            // toward the 20-character limit and a field holding only spaces counts as empty.
            String description = descriptionEditText.getText().toString().trim();
            String mydescription = myDescriptionEditText.getText().toString().trim();
            int id = view.getId();
            // Both branches apply the same rule, so whichever field changed, continue reflects the
            // combined validity of the two.
            if (id == R.id.editTextMyStatementDescription) {
                    if (!TextUtils.isEmpty(mydescription) && !(TextUtils.isEmpty(description))) {
                        if (isValidDescription(description) && isValidDescription(mydescription)) {
                            continueButton.setEnabled(true);
                        } else {
                            continueButton.setEnabled(false);
                        }
                    } else {
                        continueButton.setEnabled(false);
                    }
            } else if (id == R.id.editTextRecipientStatementDescription) {
                    if (!TextUtils.isEmpty(description) && !TextUtils.isEmpty(mydescription)) {
                        if (isValidDescription(description) && isValidDescription(mydescription)) {
                            continueButton.setEnabled(true);
                        } else
                            continueButton.setEnabled(false);
                    } else {
                        continueButton.setEnabled(false);
                    }
            }
        }

    }

}
