/*
 * Drives the contact step of adding a recipient: the user may leave both cellphone and email
 * empty, but any text entered must pass validation before the continue button is enabled. Each
 * field gets its own ContactInfoTextWatcher, which branches on the watched view's id and calls
 * validateCellphone and validateEmail. Both methods check the input and also set the continue
 * button and the inline error texts. The view fields and recipientInfo start unset here and are
 * assigned by RecipientContactInfoFragment_ once its layout exists, so the validators only work
 * after that binding.
 */
package za.co.normelix.bank.recipient.fragments;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.normelix.HelloFinSurv.bankmodule.R;

import za.co.normelix.bank.base.BaseFragment;
import za.co.normelix.bank.format.AppUtils;
import za.co.normelix.bank.payment.helpers.RecipientInformationContract;

public class RecipientContactInfoFragment extends BaseFragment {
    /**
     * Also used as the fragment tag when RecipientStatementDescriptionFragment_ shows this step.
     */
    public static final String TAG = RecipientContactInfoFragment.class.getName();

    EditText emailEditText;

    EditText cellphoneEditText;

    Button continueButton;

    TextView emailErrorText;

    TextView cellphoneErrorText;


    /**
     * Recipient details carried between steps, read from the "info" argument by the subclass.
     */
    RecipientInformationContract recipientInfo;

    public void validateCellphone(String cellphone){
        // Valid means the first character is '0' and there are at least ten characters, so
        // "0821234567" passes and "8211234567" fails; charAt(0) needs a non-empty string, which
        // the watcher ensures by calling with exactly ten characters or non-empty text.
        if (!(cellphone.charAt(0) == '0' && cellphone.length() >= 10)) {
            cellphoneErrorText.setVisibility(View.VISIBLE);
            cellphoneErrorText.setText("Cellphone number is invalid");
            continueButton.setEnabled(false);
        } else {
            cellphoneErrorText.setVisibility(View.GONE);
            //check email validation before enabling the continue button
            if (!TextUtils.isEmpty(emailEditText.getText().toString())) {
                if (validateEmail(emailEditText.getText().toString())) {
                    continueButton.setEnabled(true);
                }
            }else{
                continueButton.setEnabled(true);
            }
        }
    }

    /**
     * Returns true only when the address passes every check, hiding the email error but leaving it
     * to the caller to enable continue; every failure disables continue.
     */
    boolean validateEmail(String email) {
      if(email.length()>=2){
          if (email.contains("@")) {
              String[] userAndDomain = email.split("@");
              if (userAndDomain.length > 0 && userAndDomain[0].length() >= 2 ) {
                  if (!AppUtils.isValidEmail(email)) {
                      emailErrorText.setVisibility(View.VISIBLE);
                      emailErrorText.setText("The email address is invalid");
                      continueButton.setEnabled(false);

                  } else {
                      emailErrorText.setVisibility(View.GONE);
                      return true;
                  }
              } else
                  continueButton.setEnabled(false);
          } else {
              continueButton.setEnabled(false);

          }
      }
        else{
          continueButton.setEnabled(false);
      }

        return false;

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

  /**
   * Shared by both fields; the view passed in tells afterTextChanged which field changed, since
   * the Editable alone does not.
   */
  public class ContactInfoTextWatcher implements TextWatcher {

        private View view;

        ContactInfoTextWatcher(View view) {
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
            int id = view.getId();
            if (id == R.id.editTextRecipientCellphoneNumber) {
                    String cellphone = cellphoneEditText.getText().toString();
                    // Any earlier cellphone error is hidden on each edit and shown again only if
                    // validateCellphone rejects the number.
                    if (cellphoneErrorText.getVisibility() == View.VISIBLE) {
                        cellphoneErrorText.setVisibility(View.GONE);
                    }

                    // Only a 10-character number is validated. Any other non-empty length disables
                    // continue with no message. Emptying the field re-enables continue when the
                    // email is empty or valid, because the number is optional.
                    if (cellphone.length() == 10) {
                        validateCellphone(cellphone);
                    } else {
                        if (!TextUtils.isEmpty(cellphone)) {
                            continueButton.setEnabled(false);
                        } else {
                            String email = emailEditText.getText().toString();
                            if (TextUtils.isEmpty(email) || validateEmail(email)) {
                                continueButton.setEnabled(true);
                            }
                        }

                    }
            } else if (id == R.id.editTextRecipientEmail) {
                    String email = emailEditText.getText().toString();
                    if (emailErrorText.getVisibility() == View.VISIBLE) {
                        emailErrorText.setVisibility(View.GONE);
                    }
                    // An empty email is accepted, but continue is enabled only if the cellphone
                    // error is hidden, so an invalid number still blocks it.
                    if (!TextUtils.isEmpty(email)) {
                        if (validateEmail(email)) {
                            continueButton.setEnabled(true);
                        }
                    } else {
                        if(cellphoneErrorText.getVisibility()==View.GONE) {
                            continueButton.setEnabled(true);
                        }
                    }
                    // Re-checks a non-empty cellphone after the email changes, because the email
                    // branch may have enabled continue while the number is invalid, for example
                    // "082".
                    if(!TextUtils.isEmpty(cellphoneEditText.getText().toString())) {
                        validateCellphone(cellphoneEditText.getText().toString());
                    }
            }
        }


    }
}
