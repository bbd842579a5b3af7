/*
 * Collects the email address for a proof-of-payment request. After every edit, EmailTextWatcher
 * re-checks the trimmed text, clears any error, and enables Continue only when the address passes
 * every check. The generated subclass binds the views, attaches the watcher and, on Continue,
 * opens the confirm step with the trimmed email and the held transaction. The transaction is
 * stored in the arguments and restored in onCreate after recreation.
 */
package za.co.normelix.bank.transaction.proofofpayment;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.normelix.HelloFinSurv.bankmodule.R;

import za.co.normelix.bank.format.AppUtils;
import za.co.normelix.bank.transaction.statement.HistoryItem;

public class ProofOfPaymentEmailFragment extends Fragment {

    /**
     * The success screen pops the back stack back to this name.
     */
    public final static String TAG = ProofOfPaymentEmailFragment.class.getName();
    EditText emailInput;
    TextView errorText;
    Button continueButton;
    HistoryItem transactionDetails;

    /**
     * The transaction is not shown here. It is handed on unchanged to the confirm step, and kept
     * in the arguments for a fragment that the system recreates.
     */
    public static ProofOfPaymentEmailFragment newInstance(HistoryItem transactionDetails) {
        ProofOfPaymentEmailFragment fragment = new ProofOfPaymentEmailFragment_.FragmentBuilder_().build();
        fragment.transactionDetails = transactionDetails;
        fragment.getArguments().putSerializable("transactionDetails", transactionDetails);

        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Only a recreated instance needs this, because newInstance sets the field directly.
        if (savedInstanceState != null) {
            transactionDetails = (HistoryItem) getArguments().getSerializable("transactionDetails");
        }
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        super.onCreateOptionsMenu(menu, inflater);
        inflater.inflate(R.menu.payment_toolbar_menu, menu);
    }

    /**
     * The constructor ignores its view argument; only afterTextChanged does any work.
     */
    public class EmailTextWatcher implements TextWatcher {

        EmailTextWatcher(View view) {
        }

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
        }

        @Override
        public void afterTextChanged(Editable s) {

            // Reads the field's current text rather than s, trimmed so that spaces at either end
            // are not counted.
            String email = emailInput.getText().toString().trim();


            // Every edit hides a shown error. It comes back only when the final isValidEmail check
            // fails.
            if (errorText.getVisibility() == View.VISIBLE) {
                errorText.setVisibility(View.GONE);
            }

            if (!TextUtils.isEmpty(email)) {
                if (email.length() >= 2) {
                    if (email.contains("@")) {
                        // A limit of -1 keeps trailing empty parts, and parts[0] is the text
                        // before the first "@". For example, "ab@" gives ["ab", ""] and "@x" gives
                        // ["", "x"].
                        String[] parts = email.split("@", -1);
                        if (parts[0].length() >= 2) {
                            if (!AppUtils.isValidEmail(email)) {
                                errorText.setVisibility(View.VISIBLE);
                                errorText.setText(getString(R.string.proof_of_payment_error_email_address));
                                continueButton.setEnabled(false);
                            } else {
                                // The Continue handler also requires the error text to be GONE, so
                                // this branch must hide it as well as enable the button.
                                errorText.setVisibility(View.GONE);
                                continueButton.setEnabled(true);
                            }
                        } else {
                            continueButton.setEnabled(false);
                        }
                    } else {
                        continueButton.setEnabled(false);
                    }
                } else {
                    continueButton.setEnabled(false);
                }


            } else {
                continueButton.setEnabled(false);
            }


        }
    }
}
