/*
 * Runs the PIN reset flow by swapping fragments into one container: the reset form, an
 * identification-type picker that feeds its choice back into a new form, and success or failure
 * screens. The outcome arrives from ResetPinViewModel's reset-pin result LiveData. A shared
 * backPending flag lets the close button, onBack and onPinResetRequested route through
 * onBackPressed while forcing the leave dialog instead of the per-screen back mapping. The
 * username comes from the intent's "Username" extra and is saved under a different bundle key
 * across recreation.
 */
package com.normelix.HelloFinSurv.login.activity;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.telephony.TelephonyManager;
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
import com.normelix.HelloFinSurv.login.PinFragment;
import com.normelix.HelloFinSurv.login.fragment.IdentificationTypeFragment;
import com.normelix.HelloFinSurv.login.fragment.ResetPinFragment;
import com.normelix.HelloFinSurv.login.fragment.SuccessFragment;
import com.normelix.HelloFinSurv.login.fragment.UnSuccessFragment;
import com.normelix.HelloFinSurv.login.resetpin.viewmodel.ResetPinViewModel;
import com.normelix.HelloFinSurv.model.ResetPinResponse;
import com.normelix.HelloFinSurv.util.HPProgressDialog;
import com.normelix.HelloFinSurv.util.Navigate;

import java.util.List;

/**
 * Each hosted fragment calls back through one of these listeners to move the flow on.
 */
public class ResetPinActivity extends AppCompatActivity
        implements View.OnClickListener,
        ResetPinFragment.ResetPinListener,
        IdentificationTypeFragment.IdentificationTypeListener,
        SuccessFragment.SuccessListener,
        UnSuccessFragment.InteractionListener {

    private String username;
    private ResetPinViewModel viewModel;
    /**
     * Created in onCreate and hidden when a response arrives; it is shown only through
     * showProgress.
     */
    private HPProgressDialog progressDialog;
    private BottomSheetDialog errorDialog;

    private RelativeLayout backLayout;
    private RelativeLayout helpLayout;
    private TextView titleText;
    private ImageView progressIconOne;
    private ImageView progressIconTwo;

    /**
     * Passed to every new ResetPinFragment until onTypeSelected replaces it.
     */
    private String selectedIdType = "NOT SELECTED";
    /**
     * When true, the next onBackPressed skips the per-screen mapping, clears the flag and shows
     * the leave dialog.
     */
    private boolean backPending = false;

    /**
     * Visibility checks run in order and later ones override earlier ones. For
     * UnSuccessFragment.TAG the first check shows the title and icon two, then icon two is hidden
     * again. For SuccessFragment.tag the title, back, help and icon one are all hidden, leaving
     * icon two visible.
     */
    private void showFragment(Fragment fragment, String tag) {

        titleText.setVisibility(View.VISIBLE);
        backLayout.setVisibility(View.VISIBLE);
        helpLayout.setVisibility(View.VISIBLE);
        progressIconOne.setVisibility(View.VISIBLE);
        titleText.setText(getResources().getString(R.string.button_login));

        if (tag.equalsIgnoreCase("PreLoginFragment") || tag.equalsIgnoreCase(PinFragment.TAG)) {

            titleText.setVisibility(View.GONE);
            progressIconTwo.setVisibility(View.GONE);
            progressIconOne.setVisibility(View.VISIBLE);

        } else {
            titleText.setVisibility(View.VISIBLE);
            progressIconTwo.setVisibility(View.VISIBLE);
            progressIconOne.setVisibility(View.GONE);
        }

        if (tag.equalsIgnoreCase(UnSuccessFragment.TAG)) {
            progressIconTwo.setVisibility(View.GONE);
        }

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

    /**
     * Unlike the new-PIN version, this does not reset the view model itself; callers in
     * onBackPressed reset before calling it.
     */
    private void showErrorDialog() {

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
        signUpButton.setOnClickListener(v -> errorDialog.dismiss());

        Button closeButton = sheetView.findViewById(R.id.one_btn);
        closeButton.setText(getResources().getString(R.string.action_close));
        closeButton.setOnClickListener(v -> {
            errorDialog.dismiss();
            // Leaves for login with false, the same flag the success back path uses.
            Navigate.toLoginActivity(ResetPinActivity.this, false);
        });

        errorDialog.setCancelable(false);
        errorDialog.setContentView(sheetView);

        if (!isFinishing()) {
            errorDialog.show();
        }
    }

    /**
     * Always pushes a new form instance carrying the current ID type instead of popping back to an
     * older one.
     */
    private void showResetPinFragment() {
        showFragment(ResetPinFragment.newInstance(selectedIdType), ResetPinFragment.tag);
    }

    public void showProgress() {
        progressDialog.showProgress(this);
    }


    /**
     * Does nothing while the view model is null; onStart calls it right after creating the view
     * model, once per instance.
     */
    public void observeViewModel() {
        if (viewModel != null) {
            viewModel.getErrorMessage().observe(this, new ResetPinErrorObserver(this));
            viewModel.getResetPinResult().observe(this, this::onResetPinResponse);
        }
    }

    public void onResetPinResponse(ResetPinResponse response) {
        if (response != null) {
            // Hides the spinner only when a dialog exists and the activity is still alive.
            if (null != progressDialog && !isFinishing()) {
                progressDialog.hideProgress();
            }
            // Code "200", compared case-insensitively, shows the server message as success; any
            // other code shows it as failure. Both branches reset the view model first.
            if (response.responseCode.equalsIgnoreCase("200")) {
                String msgResponse = response.responseMessage;
                viewModel.reset();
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
    public void onPinResetRequested() {
        // Setting the flag makes the back call below open the leave dialog, whatever screen is
        // showing.
        backPending = true;
        onBackPressed();
    }

    @Override
    public void showIdentificationType() {
        showFragment(new IdentificationTypeFragment(), IdentificationTypeFragment.tag);
    }

    @Override
    public void onSuccessConfirmed() {
        // the next login, with the one-time PIN, goes on to choosing a new PIN (EXTRA_RESET_PIN)
        Navigate.toLoginActivityWithClearTop(this, null, true, false, username);
    }

    @Override
    public void onTypeSelected(String idType) {
        // Stores the choice first, because showResetPinFragment reads the field when building the
        // form.
        selectedIdType = idType;
        showResetPinFragment();
    }

    /**
     * Never calls super, so the fragment back stack is not popped by the system. Example with no
     * flag and no error dialog: the ID-type or failure screen goes to a new form, success resets
     * and opens login with false, and the form itself resets and opens login with true. Any other
     * screen resets and opens the leave dialog.
     */
    @Override
    public void onBackPressed() {
        if (!backPending) {
            // If DialogFragment for error is showing then ignore back button click
            boolean hasDialogInFragments = false;
            List<Fragment> listOfCurrentFragments = getSupportFragmentManager().getFragments();
            for (Fragment fragment : listOfCurrentFragments) {
                // While an error dialog fragment is attached, a normal back press does nothing.
                if (fragment instanceof DialogClassForHpError) {
                    hasDialogInFragments = true;
                    break;
                }
            }
            if (!hasDialogInFragments) {
                if (getSupportFragmentManager().findFragmentById(R.id.container) instanceof IdentificationTypeFragment) {
                    showResetPinFragment();
                } else if (getSupportFragmentManager().findFragmentById(R.id.container) instanceof UnSuccessFragment) {
                    showResetPinFragment();
                } else if (getSupportFragmentManager().findFragmentById(R.id.container) instanceof SuccessFragment) {
                    viewModel.reset();
                    Navigate.toLoginActivity(ResetPinActivity.this, false);
                } else {
                    viewModel.reset();
                    if (getSupportFragmentManager().findFragmentById(R.id.container) instanceof ResetPinFragment) {
                        Navigate.toLoginActivity(ResetPinActivity.this, true);
                    } else {
                        // Otherwise ask the user to confirm leaving the process
                        showErrorDialog();
                    }
                }
            }
        } else {
            // Clears the flag before anything else, so the following back press uses the normal
            // mapping again. The dialog opens even while an error dialog fragment is attached.
            backPending = false;
            viewModel.reset();
            showErrorDialog();
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.close_layout: {
                // Routes the close button through onBackPressed with the flag set, so it always
                // ends at the leave dialog.
                backPending = true;
                onBackPressed();
                break;
            }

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

        if (intent.getExtras() != null) {
            // Stays null when no extras are present.
            username = intent.getStringExtra("Username");
        }

        progressDialog = new HPProgressDialog();

        titleText = findViewById(R.id.screen_title);
        titleText.setText(getResources().getString(R.string.button_login));
        backLayout = findViewById(R.id.back_layout);
        helpLayout = findViewById(R.id.close_layout);

        progressIconOne = findViewById(R.id.first_progress_icon);
        progressIconTwo = findViewById(R.id.second_progress_icon);

        backLayout.setOnClickListener(this);
        helpLayout.setOnClickListener(this);

        // On recreation the restored fragments are kept, so the form is shown only on first creation.
        if (savedInstanceState == null) {
            showResetPinFragment();
        }
    }

    @Override
    protected void onRestoreInstanceState(Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);

        // Note this setter must match with the onSaveInstance
        username = savedInstanceState.getString("EXTRA_CELLPHONE_NUMBER");
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);

        // Note this setter must match with the onRestoreInstance
        outState.putString("EXTRA_CELLPHONE_NUMBER", username);
    }

    @Override
    protected void onStart() {
        super.onStart();

        // Obtain ResetPinViewModel to handle all requests
        if (viewModel == null) {
            viewModel = new ViewModelProvider(this).get(ResetPinViewModel.class);
            observeViewModel();
        }
    }

    @Override
    public void onRetry() {

        TelephonyManager tm = (TelephonyManager) getSystemService(Context.TELEPHONY_SERVICE);
        // A missing TelephonyManager is treated the same as a SIM that is not ready.
        boolean isSIMAvailable = tm != null && tm.getSimState() == TelephonyManager.SIM_STATE_READY;

        if (isSIMAvailable) {

            // ACTION_DIAL only opens the dialer with the call-center number filled in; the user
            // still has to start the call.
            startActivity(new Intent(Intent.ACTION_DIAL, Uri.fromParts("tel", getResources().getString(R.string.main_activity_call_center), null)));

        } else {

            Toast.makeText(this, getString(R.string.login_error_no_sim_card), Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void onBack() {
        // Behaves like onPinResetRequested: the flag forces the leave dialog on the back call
        // below.
        backPending = true;
        onBackPressed();
    }
}
