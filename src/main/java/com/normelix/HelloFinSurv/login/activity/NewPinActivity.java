/*
 * Runs the change-PIN flow by swapping fragments into one container: new PIN entry, confirmation,
 * detail confirmation, then a success or failure screen. The confirmed PIN is sent to
 * ResetPinViewModel together with the cellphone number and password from the launching intent and
 * the IMEI from Prefs. The new-PIN result LiveData decides which result screen to show. Leaving
 * either result screen requests an OTP, and a true OTP-sent status clears prefs and opens login.
 * The cellphone number and password survive recreation through the saved-state bundle, and the
 * view model observers are attached in onStart once per activity instance.
 */
package com.normelix.HelloFinSurv.login.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;
import androidx.lifecycle.ViewModelProvider;

import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.normelix.HelloFinSurv.R;
import com.normelix.HelloFinSurv.hellopaisa.DialogClassForHpError;
import com.normelix.HelloFinSurv.login.fragment.ConfirmNewPinFragment;
import com.normelix.HelloFinSurv.login.fragment.DetailConfirmNewPinFragment;
import com.normelix.HelloFinSurv.login.fragment.NewPinFragment;
import com.normelix.HelloFinSurv.login.fragment.SuccessFragment;
import com.normelix.HelloFinSurv.login.fragment.UnSuccessFragment;
import com.normelix.HelloFinSurv.login.resetpin.viewmodel.ResetPinViewModel;
import com.normelix.HelloFinSurv.model.NewPinRequest;
import com.normelix.HelloFinSurv.model.ResetPinResponse;
import com.normelix.HelloFinSurv.util.Navigate;
import com.normelix.HelloFinSurv.util.Prefs;

import java.util.List;

/**
 * Implements each hosted fragment's listener, so every step reports back here and this activity
 * chooses the next screen.
 */
public class NewPinActivity extends AppCompatActivity
        implements View.OnClickListener,
        NewPinFragment.NewPinListener,
        ConfirmNewPinFragment.ConfirmPinListener,
        DetailConfirmNewPinFragment.DetailPinListener,
        SuccessFragment.SuccessListener,
        UnSuccessFragment.InteractionListener {

    /**
     * Stays null until the first onStart, and onStart checks it to decide whether observers still
     * need registering.
     */
    private ResetPinViewModel viewModel;
    /**
     * Holds the latest leave-confirmation sheet, so a visible one can be dismissed before a new
     * one replaces it.
     */
    private BottomSheetDialog errorDialog;
    private RelativeLayout backLayout;
    private RelativeLayout helpLayout;
    private TextView titleText;

    private ImageView progressIconOne;
    private ImageView progressIconTwo;

    /**
     * Defaults to empty, but becomes null if the intent or saved bundle lacks the key, since
     * getStringExtra and getString return null then.
     */
    private String cellphoneNumber = "";
    private String password = "";

    /**
     * Recreated on every onStart; both the IMEI and the access token sent with OTP requests are
     * read from it.
     */
    private Prefs prefs;

    /**
     * Resets the header to its default on every call (title, back and help visible, second
     * progress icon only), then hides the header for the success screen. The fragment is then put
     * into the container and recorded on the back stack under its tag.
     */
    private void showFragment(Fragment fragment, String tag) {
        titleText.setVisibility(View.VISIBLE);
        backLayout.setVisibility(View.VISIBLE);
        helpLayout.setVisibility(View.VISIBLE);
        progressIconOne.setVisibility(View.GONE);
        progressIconTwo.setVisibility(View.VISIBLE);
        titleText.setText(getResources().getString(R.string.button_login));

        // For SuccessFragment.tag the title, back and help are hidden, while the second progress
        // icon set above stays visible.
        if (tag.equalsIgnoreCase(SuccessFragment.tag)) {
            titleText.setVisibility(View.GONE);
            backLayout.setVisibility(View.GONE);
            helpLayout.setVisibility(View.GONE);
            progressIconOne.setVisibility(View.GONE);
        }

        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        transaction.addToBackStack(tag);
        transaction.replace(R.id.container, fragment, tag);
        transaction.commit();
    }

    private void showErrorDialog() {
        // Resets the view model whenever the leave dialog opens, whichever path opened it.
        viewModel.reset();

        // Dismisses a sheet that is still showing, so two leave dialogs never stack.
        if (null != errorDialog) {
            if (errorDialog.isShowing()) {
                errorDialog.dismiss();
            }
        }

        errorDialog = new BottomSheetDialog(this, 0);
        View sheetView = getLayoutInflater().inflate(R.layout.dialog_custom_logout_layout, null);

        TextView issueDesc = sheetView.findViewById(R.id.issue_desc);
        issueDesc.setText(getResources().getString(R.string.dialog_item_new_pin));

        TextView errorDescription = sheetView.findViewById(R.id.dialog_desc_txt);
        errorDescription.setText(getString(R.string.logout_dialog_desc));

        ImageView errorIcon = sheetView.findViewById(R.id.dialog_icon);
        errorIcon.setImageResource(R.drawable.ic_exit_warning);

        ImageView close = sheetView.findViewById(R.id.close_btn);
        close.setOnClickListener(v -> errorDialog.dismiss());

        Button signUpButton = sheetView.findViewById(R.id.two_btn);
        signUpButton.setText(getResources().getString(R.string.dialog_continue_btn));
        // Continue only closes the sheet and keeps the user on the current step.
        signUpButton.setOnClickListener(v -> errorDialog.dismiss());

        Button closeButton = sheetView.findViewById(R.id.one_btn);
        closeButton.setText(getResources().getString(R.string.action_close));
        // Only this button leaves the flow, returning to login with the stored cellphone number.
        closeButton.setOnClickListener(v -> {
            errorDialog.dismiss();
            Navigate.toLoginActivity(NewPinActivity.this, null, true, false, cellphoneNumber);
        });

        // A non-cancelable sheet ignores back presses and outside taps, so the user has to pick a
        // button.
        errorDialog.setCancelable(false);
        errorDialog.setContentView(sheetView);

        // Skips showing while the activity is finishing, when its window may no longer be usable.
        if (!isFinishing()) {
            errorDialog.show();
        }
    }

    private void showNewPinFragment() {
        showFragment(new NewPinFragment(), NewPinFragment.tag);
    }

    @Override
    public void onNewPinConfirmed(String pin) {
        Fragment fragment = ConfirmNewPinFragment.newInstance(pin);
        showFragment(fragment, ConfirmNewPinFragment.tag);
    }

    @Override
    public void onConfirmClicked(String pin) {
        // The outcome does not come back here; it arrives through the new-PIN result observer
        // registered in onStart.
        NewPinRequest request = new NewPinRequest(pin, cellphoneNumber, password, prefs.getIMEI());
        viewModel.submitNewPin(request);
    }

    /**
     * A null response is ignored. Code "200", compared case-insensitively, shows a local success
     * text. Any other code shows the server's message in the failure fragment after a view model
     * reset.
     */
    public void onResetPinResponse(ResetPinResponse response) {
        if (response != null) {
            if (response.responseCode.equalsIgnoreCase("200")) {
                String msgResponse = getString(R.string.reset_pin_success);
                Fragment fragment = SuccessFragment.newInstance(msgResponse);
                showFragment(fragment, SuccessFragment.tag);

            } else {
                String msgResponse = response.responseMessage;
                viewModel.reset();
                Fragment fragment = UnSuccessFragment.newInstance(msgResponse);
                showFragment(fragment, UnSuccessFragment.TAG);

            }
        }
    }

    @Override
    public void onPinConfirmed(String pin) {
        Fragment fragment = DetailConfirmNewPinFragment.newInstance(pin);
        showFragment(fragment, DetailConfirmNewPinFragment.tag);
    }

    @Override
    public void onSuccessConfirmed() {

        // Completion is handled by the OTP-sent observer in onStart, which clears prefs and goes
        // to login.
        viewModel.requestOtp(prefs.getWso2AccessToken());

    }

    @Override
    public void onBackClicked() {
        onBackPressed();
    }

    /**
     * Never calls super, so system back never pops the stack itself. Each screen is mapped by
     * hand: from the confirmation or detail screen a fresh entry screen is pushed, not popped back
     * to. The result screens request an OTP, and anything else opens the leave dialog.
     */
    @Override
    public void onBackPressed() {
        // If DialogFragment for error is showing then ignore back button click
        boolean hasDialogInFragments = false;
        List<Fragment> listOfCurrentFragments = getSupportFragmentManager().getFragments();
        for (Fragment fragment : listOfCurrentFragments) {
            // While an error dialog fragment is attached, back is swallowed entirely.
            if (fragment instanceof DialogClassForHpError) {
                hasDialogInFragments = true;
                break;
            }
        }

        if (!hasDialogInFragments) {
            if (getSupportFragmentManager().findFragmentById(R.id.container) instanceof ConfirmNewPinFragment) {
                showNewPinFragment();

            } else if (getSupportFragmentManager().findFragmentById(R.id.container) instanceof DetailConfirmNewPinFragment) {
                showNewPinFragment();

            } else if (getSupportFragmentManager().findFragmentById(R.id.container) instanceof SuccessFragment) {
                // Requests the OTP and then resets, the same exit as onSuccessConfirmed but with a
                // reset added.
                viewModel.requestOtp(prefs.getWso2AccessToken());
                viewModel.reset();

            } else if (getSupportFragmentManager().findFragmentById(R.id.container) instanceof UnSuccessFragment) {
                viewModel.requestOtp(prefs.getWso2AccessToken());
                viewModel.reset();

            } else {
                // Otherwise ask the user to confirm leaving the process
                showErrorDialog();
            }
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.close_layout: {
                showErrorDialog();
                break;
            }

            // The header back button goes through the same screen mapping as the system back key.
            case R.id.back_layout: {
                onBackPressed();
                break;
            }
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login_common_layout);

        Intent intent = getIntent();
        // Both values are read only when some extras exist; otherwise the empty defaults stay.
        if (intent.getExtras() != null) {
            cellphoneNumber = intent.getStringExtra("EXTRA_CELLPHONE_NUMBER");
            password = intent.getStringExtra("EXTRA_PASSWORD");
        }

        titleText = findViewById(R.id.screen_title);
        titleText.setText(getResources().getString(R.string.button_login));
        backLayout = findViewById(R.id.back_layout);
        helpLayout = findViewById(R.id.close_layout);

        progressIconOne = findViewById(R.id.first_progress_icon);
        progressIconTwo = findViewById(R.id.second_progress_icon);

        backLayout.setOnClickListener(this);
        helpLayout.setOnClickListener(this);

        // Only a fresh start pushes the new-PIN fragment; a recreated activity keeps its restored
        // fragments.
        if (savedInstanceState == null) {
            // Pushing it again on recreation would stack a duplicate over the restored fragments.
            showNewPinFragment();
        }
    }

    @Override
    protected void onRestoreInstanceState(Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);

        // Note this setter must match with the onSaveInstance
        cellphoneNumber = savedInstanceState.getString("EXTRA_CELLPHONE_NUMBER");
        // Reads the same key written in onSaveInstanceState.
        password = savedInstanceState.getString("EXTRA_PASSWORD");
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);

        // Note this setter must match with the onRestoreInstance
        outState.putString("EXTRA_CELLPHONE_NUMBER", cellphoneNumber);
        outState.putString("EXTRA_PASSWORD", password);
    }

    @Override
    protected void onStart() {
        super.onStart();
        prefs = new Prefs(this);
        // The view model and its observers are set up once per activity instance.
        if (viewModel != null) return;
        // Obtain ResetPinViewModel to handle all requests
        viewModel = new ViewModelProvider(this).get(ResetPinViewModel.class);

        viewModel.getErrorMessage().observe(this, new NewPinErrorObserver(this));
        viewModel.getNewPinResult().observe(this, this::onResetPinResponse);
        // A null or false status is ignored; only true clears prefs, opens login with the
        // cellphone number and resets the view model.
        viewModel.getOtpSentStatus().observe(this, status -> {
            if (status != null) if (status) {
                prefs.clear(this);
                Navigate.toLoginActivity(NewPinActivity.this, null, false, false, cellphoneNumber);
                viewModel.reset();
            }
        });
    }

    @Override
    public void onRetry() {
        Toast.makeText(this, "STILL IN CONSTRUCTION", Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onBack() {
        // Ends the failure screen the same way as the success path, by requesting an OTP.
        viewModel.requestOtp(prefs.getWso2AccessToken());
    }
}
