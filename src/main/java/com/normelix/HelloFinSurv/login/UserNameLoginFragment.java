/*
 * Collects a phone number, checks it locally and hands it to the hosting activity, which must
 * implement OnUsernameSubmitListener or attaching throws. onCreateView styles the action bar, sets
 * the stored user level to 1 and prefills a saved number from Prefs. Three paths share errorText
 * and the field background: the text watcher as the user types, the keyboard Enter/Done action,
 * and the next button. Only the next button submits. A visible error label blocks that submission.
 */
package com.normelix.HelloFinSurv.login;

import android.content.Context;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;

import com.normelix.HelloFinSurv.R;
import com.normelix.HelloFinSurv.util.Prefs;
import com.normelix.HelloFinSurv.views.FontAwesomeIconView;

public class UserNameLoginFragment extends Fragment implements View.OnClickListener{
    private OnUsernameSubmitListener listener;
    private EditText usernameField;
    private TextView errorText;
    private ConstraintLayout welcomeLayout;
    private ConstraintLayout usernameLayout;

    private TextView helpText;
    private TextView subtitleText;
    private FontAwesomeIconView iconView;

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);

        // The host activity is the only source of the listener, so the fragment cannot run without
        // a receiver for the entered number.
        if (context instanceof OnUsernameSubmitListener) {
            listener = (OnUsernameSubmitListener) context;
        } else {
            throw new RuntimeException(context.toString()
                    + " must implement OnFragmentInteractionListener");
        }
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()){
            case R.id.next_phone:
                // An invalid entry, for example 9123456789 or 012345, stops here with the error
                // shown and nothing submitted.
                if (!isValidMsisdn(usernameField.getText().toString())){
                    errorText.setVisibility(View.VISIBLE);
                    usernameField.setBackgroundResource(R.drawable.rounded_border_text_error);
                    errorText.setText(getResources().getString(R.string.error_invalid_msisdn));
                    return;
                }


                if (!TextUtils.isEmpty(usernameField.getText().toString())) {
                    // Submission also needs the error label hidden. This click path never hides
                    // it, so it relies on the text watcher or the Done action having cleared an
                    // earlier error.
                    if (errorText.getVisibility() == View.GONE) {
                        usernameField.requestFocus();
                        if (listener != null) {
                            listener.onUsernameEntered(usernameField.getText().toString());
                        }
                    }
                } else {
                    String error = getString(R.string.error_invalid_msisdn);
                    usernameField.setBackgroundResource(R.drawable.rounded_border_text_error);
                    errorText.setVisibility(View.VISIBLE);
                    errorText.setText(error);
                }
                break;
            // The change button swaps the welcome layout for the entry layout. The keyboard is
            // forced open only when an activity exists, because the input service comes from it.
            case R.id.change_button:
                welcomeLayout.setVisibility(View.GONE);
                usernameLayout.setVisibility(View.VISIBLE);
                usernameField.requestFocus();
                if (getActivity() != null) {
                    InputMethodManager imm = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
                    imm.toggleSoftInput(InputMethodManager.SHOW_FORCED, 0);
                }
                break;
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        if (getActivity() != null) {
            ((AppCompatActivity) getActivity()).getSupportActionBar().show();
        }

        ((AppCompatActivity) getActivity()).getSupportActionBar().setTitle("");
        ((AppCompatActivity) getActivity()).getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        ((AppCompatActivity) getActivity()).getSupportActionBar().setDisplayShowHomeEnabled(true);
        Drawable upArrow = getResources().getDrawable(R.drawable.ic_arrow_back_black_24dp);
        // SRC_ATOP keeps the arrow's shape and alpha but paints it white before it is installed as
        // the up indicator.
        upArrow.setColorFilter(getResources().getColor(R.color.white), PorterDuff.Mode.SRC_ATOP);
        ((AppCompatActivity) getActivity()).getSupportActionBar().setHomeAsUpIndicator(upArrow);
        View rootView = inflater.inflate(R.layout.fragment_username, container, false);

        rootView.findViewById(R.id.next_phone).setOnClickListener(this);
        rootView.findViewById(R.id.change_button).setOnClickListener(this);


        usernameField = rootView.findViewById(R.id.username_field);
        errorText = rootView.findViewById(R.id.error_label);
        welcomeLayout = rootView.findViewById(R.id.welcome_layout);
        usernameLayout = rootView.findViewById(R.id.username_layout);

        subtitleText = rootView.findViewById(R.id.enter_your_phone_subtitle);
        helpText = rootView.findViewById(R.id.help_text);
        iconView = rootView.findViewById(R.id.phone_icon);

        // Focus plus a forced keyboard leave the screen ready for typing; onPause hides the
        // keyboard again.
        usernameField.requestFocus();


        if (getActivity() != null) {
            InputMethodManager imm = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.toggleSoftInput(InputMethodManager.SHOW_FORCED, 0);
        }


        // Every time the view is created, the stored user level is set back to 1.
        Prefs prefs = new Prefs(getContext());
        prefs.setUserLevel(1);


        // The watcher gives live feedback while the editor listener validates on Enter or Done.
        // Neither of them submits.
        usernameField.addTextChangedListener(new UsernameTextWatcher());
            usernameField.setOnEditorActionListener((v, actionId, event) -> {
                boolean handled = false;
                // A hardware Enter arrives as a key event and a soft-keyboard Done as
                // IME_ACTION_DONE. Either one hides the keyboard and shows or clears the error.
                // Returning true consumes the action so default editor handling does not also run.
                if ((event != null && (event.getKeyCode() == KeyEvent.KEYCODE_ENTER)) || (actionId == EditorInfo.IME_ACTION_DONE)) {
                    InputMethodManager imm = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
                    imm.hideSoftInputFromWindow(usernameField.getWindowToken(), 0);
                    if (isValidMsisdn(usernameField.getText().toString())) {
                        errorText.setVisibility(View.GONE);
                        usernameField.setBackgroundResource(R.drawable.rounded_border_text);
                    } else {
                        errorText.setVisibility(View.VISIBLE);
                        usernameField.setBackgroundResource(R.drawable.rounded_border_text_error);
                        errorText.setText(getResources().getString(R.string.error_invalid_msisdn));
                    }
                    handled = true;
                }

                return handled;
            });

            // A stored number is prefilled unless it is empty or the literal "0". setText fires
            // the watcher added above, so a prefilled value is checked at once.
            if (!TextUtils.isEmpty(prefs.getMsisdn()) && !prefs.getMsisdn().equalsIgnoreCase("0")){
                usernameField.setText(prefs.getMsisdn());
            }
        return rootView;
    }

    @Override
    public void onPause() {
        // Hiding the keyboard here keeps it from staying open over whatever screen comes next.
        if (getActivity() != null) {
            InputMethodManager imm = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(usernameField.getWindowToken(), 0);
        }
        super.onPause();
    }

    // A valid number starts with 0 and has exactly ten characters
    boolean isValidMsisdn(String msisdn) {

        // For example, 0712345678 returns true, 712345678 fails the prefix test, and 071234567, at
        // nine characters, falls to the last branch.
        if (!msisdn.startsWith("0")) {
            return false;
        } else if (msisdn.startsWith("0") && msisdn.length() == 10) {
            return true;
        } else {
            return false;
        }
    }

    /**
     * The host activity implements this to receive the number once the next button accepts it.
     */
    public interface OnUsernameSubmitListener {
        void onUsernameEntered(String msisdn);
    }

    /**
     * Re-checks the whole field text on every change rather than only the changed span.
     */
    public class UsernameTextWatcher implements TextWatcher {
        @Override
        public void beforeTextChanged(CharSequence sequence, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence sequence, int start, int before, int count) {

            // Any edit first clears a shown error, so the field looks normal while the user
            // corrects it.
            if (errorText.getVisibility() == View.VISIBLE) {
                errorText.setVisibility(View.GONE);
                usernameField.setBackgroundResource(R.drawable.rounded_border_text);
            }

            String phone = usernameField.getText().toString();
            // After that clearing, the error reappears only for a ten-character entry without a
            // leading 0, such as 7123456789. Shorter entries stay neutral until the button or Done
            // checks them.
            if (!TextUtils.isEmpty(phone)) {

                if (isValidMsisdn(phone)) {
                    errorText.setVisibility(View.GONE);
                    usernameField.setBackgroundResource(R.drawable.rounded_border_text);
                } else if (phone.length() == 10 && !phone.startsWith("0")) {
                    errorText.setVisibility(View.VISIBLE);
                    usernameField.setBackgroundResource(R.drawable.rounded_border_text_error);
                    errorText.setText(getResources().getString(R.string.error_invalid_msisdn));
                }

            }
        }

        @Override
        public void afterTextChanged(Editable editable) {

        }
    }

}
