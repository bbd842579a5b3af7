/*
 * Collects a login PIN on a keypad view, asks for call-phone and then location permission, and
 * passes the mobile number, PIN and latest coordinates to PinPresenter. When the keypad reports a
 * full PIN, onComplete stores it and either shows CallPhonePermissionDialogFragment or goes
 * straight on. The granted callback chains to requestLocationPermission. Both location outcomes
 * read the IMEI through Util and submit the PIN if it is still held. Latitude and longitude come
 * from LocationHelper callbacks, and public methods such as showWrongPin, resetPinEntry,
 * startLockoutTimer and onPinVerified let other code change the keypad state or finish the login
 * through the host's PinLoginListener.
 */
package com.normelix.HelloFinSurv.login;

import android.content.Context;
import android.content.Intent;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.location.Location;
import android.os.Build;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.andrognito.pinlockview.IndicatorDots;
import com.andrognito.pinlockview.PinLockView;
import com.normelix.HelloFinSurv.R;
import com.normelix.HelloFinSurv.activity.FlixiUpdateService;
import com.normelix.HelloFinSurv.dialog.DialogForcedUpdate;
import com.normelix.HelloFinSurv.dialog.DialogOptionalUpdate;
import com.normelix.HelloFinSurv.hellopaisa.DialogClassForHpError;
import com.normelix.HelloFinSurv.login.contract.RegistrationView;
import com.normelix.HelloFinSurv.login.fragment.BaseFragment;
import com.normelix.HelloFinSurv.login.presentation.PinPresenter;
import com.normelix.HelloFinSurv.util.AppUpdateHelper;
import com.normelix.HelloFinSurv.util.HPProgressDialog;
import com.normelix.HelloFinSurv.util.LocationHelper;
import com.normelix.HelloFinSurv.util.Navigate;
import com.normelix.HelloFinSurv.util.NetworkErrorType;
import com.normelix.HelloFinSurv.util.Prefs;
import com.normelix.HelloFinSurv.util.Util;
import com.normelix.HelloFinSurv.util.runtimepermission.CallPhonePermissionDialogFragment;
import com.normelix.HelloFinSurv.util.runtimepermission.LocationPermissionDialogFragment;
import com.normelix.HelloFinSurv.util.runtimepermission.PermissionManagerUtil;

import org.apache.http.util.TextUtils;

public class PinFragment extends BaseFragment implements
        CallPhonePermissionDialogFragment.CallPhonePermissionsGrantedCallback, RegistrationView, DialogClassForHpError.ErrorDialogListener, DialogOptionalUpdate.OptionalUpdateListener, DialogForcedUpdate.UpdateListener, View.OnClickListener, LocationPermissionDialogFragment.LocationPermissionsGrantedCallback, LocationHelper.Callback {

    public static final String TAG = PinFragment.class.getName();
    /**
     * Filled from the "userName" argument in onCreateView, defaulting to an empty string, which
     * onClick treats as no number.
     */
    private String mobileNumber;
    /**
     * Holds the last completed PIN. Any keypad change or empty state sets it back to null, so the
     * permission callbacks submit only while a full entry is still present.
     */
    private String pin = null;
    private PinPresenter presenter;
    private HPProgressDialog progressDialog;
    /**
     * Cancelled in onDetach so it does not keep ticking after the fragment leaves its activity.
     */
    private CountDownTimer lockoutTimer;
    private TextView headerText;
    /**
     * Static, so it holds the flag from the latest newInstance call for every instance;
     * onActivityCreated reads the copy kept in the arguments instead.
     */
    private static boolean isNewUser;
    private View rootView;

    TextView titleText;
    TextView messageText;
    TextView attemptsText;
    private Prefs prefs;
    /**
     * Guards against a single completed entry starting the permission chain twice. Only
     * onPinChange and onEmpty clear it.
     */
    private boolean pinSubmitted = false;
    PinLockView pinLockView;
    private IndicatorDots pinIndicators;
    private LocationHelper locationHelper;
    /**
     * Stays 0.0 until onLastKnownLocation or onLocationUpdate fires. The submit methods pass
     * whatever is held at that moment.
     */
    double longitude;
    double latitude;

    /**
     * Compares the count as a string against "3" and leaves the view untouched when they match.
     * For example, 2 shows the plural string with "2", and 1 shows the singular string with "1".
     */
    final void showRemainingAttempts() {
        String rawAttempts = "" + prefs.getNumberOfRemainingAttempts();
        if (!rawAttempts.equalsIgnoreCase("3")) {
            attemptsText.setVisibility(View.VISIBLE);
            if (prefs.getNumberOfRemainingAttempts() > 1) {
                attemptsText.setText(getString(R.string.attempts_left_otp, rawAttempts));

            } else {
                attemptsText.setText(getString(R.string.attempt_left_otp, rawAttempts));

            }
        }
    }

    /**
     * Kept in a field so setupPinLockView can reattach the same listener after showWrongPin
     * detaches it.
     */
    private com.andrognito.pinlockview.PinLockListener pinListener = new com.andrognito.pinlockview.PinLockListener() {
        @Override
        public void onComplete(String pinSubmitted) {
            if (!PinFragment.this.pinSubmitted) {
                pin = pinSubmitted;
                if (getActivity() != null) {
                    // Without the permission, the dialog's granted callback continues the chain.
                    // onCallPhonePermissionRejected is empty, so a rejection leaves the PIN
                    // unsubmitted.
                    if (!PermissionManagerUtil.isCallPhonePermissionGranted(getActivity())) {
                        CallPhonePermissionDialogFragment callPhonePermissionDialogFragment = CallPhonePermissionDialogFragment.newInstance();
                        callPhonePermissionDialogFragment.setListener(PinFragment.this);
                        callPhonePermissionDialogFragment.show(getActivity().getSupportFragmentManager(), CallPhonePermissionDialogFragment.class.getName());
                    } else {
                        onCallPhonePermissionGranted();
                    }
                }
                // Set whether or not an activity was present, so a further completion is ignored
                // until the entry is edited or cleared.
                PinFragment.this.pinSubmitted = true;
            }
        }

        @Override
        public void onPinChange(int i10, String str) {
            // Any keystroke hides the error or lockout message and drops the stored PIN, so a
            // partial entry can never be submitted.
            if (messageText.getVisibility() == View.VISIBLE) {
                messageText.setVisibility(View.GONE);
            }
            PinFragment.this.pinSubmitted = false;
            pin = null;
        }

        @Override
        public void onEmpty() {
            pin = null;
            PinFragment.this.pinSubmitted = false;
            if (messageText.getVisibility() == View.VISIBLE) {
                messageText.setVisibility(View.GONE);
            }
            // Restores the prompt title after showWrongPin changed it, then repeats the attempts
            // display from showRemainingAttempts.
            titleText.setText(getString(R.string.enter_pin));
            String rawAttempts = "" + prefs.getNumberOfRemainingAttempts();
            if (!rawAttempts.equalsIgnoreCase("3")) {
                attemptsText.setVisibility(View.VISIBLE);
                if (prefs.getNumberOfRemainingAttempts() > 1) {
                    attemptsText.setText(getString(R.string.attempts_left_otp, rawAttempts));
                } else {
                    attemptsText.setText(getString(R.string.attempt_left_otp, rawAttempts));
                }
            }
        }
    };


    /**
     * Unlike setIndicatorsBackground, this assumes pinIndicators is not null.
     */
    private void resetIndicators() {
        int childCount = pinIndicators.getChildCount();
        for (int i = 0; i < childCount; i++) {
            pinIndicators.getChildAt(i).setBackgroundResource(R.drawable.pin_dot_default);
        }
    }

    private void setIndicatorsBackground(int drawable) {
        int i = 0;
        // With no indicator view the count is 0 and the loop does nothing.
        int childCount = pinIndicators != null ? pinIndicators.getChildCount() : 0;
        while (i < childCount) {
            pinIndicators.getChildAt(i).setBackgroundResource(drawable);
            i++;
        }
    }

    public void setupPinLockView() {
        // restores the keypad listener and dots cleared in showWrongPin
        pinLockView.setPinLockListener(pinListener);
        pinLockView.attachIndicatorDots(pinIndicators);
        // Clears the entered digits so the next entry starts empty.
        pinLockView.resetPinLockView();
    }

    /**
     * Hides the progress dialog, then asks the host to choose OTP or PIN for this number. The cast
     * requires that the host is a NewLoginActivity.
     */
    public void goBackToLogin() {
        showError();
        if (getActivity() != null) {
            ((NewLoginActivity) getActivity()).showOtpOrPin(mobileNumber, pin);
        }

    }

    /**
     * Same steps as goBackToLogin.
     */
    public void returnToLogin() {
        showError();
        if (getActivity() != null) {
            ((NewLoginActivity) getActivity()).showOtpOrPin(mobileNumber, pin);
        }

    }

    /**
     * Only hides the progress dialog. Nothing is done when onCreateView has not created the
     * dialog, the fragment is detached, or the activity is finishing.
     */
    @Override
    public void showError() {
        if (progressDialog == null) {
            return;
        }
        if (getActivity() != null && isAdded() && !getActivity().isFinishing()) {
            progressDialog.hideProgress();
        }
    }

    /**
     * If no update is available, the presenter resends the PIN at once. An optional update instead
     * shows DialogOptionalUpdate, whose onUpdate and onSkip callbacks each resend it.
     */
    public void checkForUpdate(String userName) {
        AppUpdateHelper.checkForUpdate(getActivity(), new AppUpdateHelper.AppUpdateHelperCallback() {
            @Override
            public void showOptionalUpdate() {
                DialogOptionalUpdate dialogOptionalUpdate = new DialogOptionalUpdate();
                dialogOptionalUpdate.show(PinFragment.this.getChildFragmentManager(), "DialogOptionalUpdate");
                dialogOptionalUpdate.setListener(PinFragment.this);
            }

            @Override
            public void onNoUpdateAvailable() {
                presenter.resendPin();
            }

            @Override
            public void launchPlaystore() {

            }

            @Override
            public void startFlexiUpdateService() {

            }
        });
    }

    /**
     * Whatever the error type, pops the activity's back stack once.
     */
    @Override
    public void onDialogAction(NetworkErrorType networkErrorType) {
        if (getActivity() != null) {
            getActivity().getSupportFragmentManager().popBackStack();
        }
    }

    @Override
    public void onUpdate() {
        // Only the flexible-service callback acts. From API 26 (O) the service must be started
        // with startForegroundService, so the SDK check chooses between the two start calls.
        AppUpdateHelper.startFlexibleUpdateService(getActivity(), new AppUpdateHelper.AppUpdateHelperCallback() {
            @Override
            public void startFlexiUpdateService() {
                Intent i = new Intent(getActivity(), FlixiUpdateService.class);
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    getActivity().startForegroundService(i);
                } else {
                    getActivity().startService(i);
                }
            }

            @Override
            public void launchPlaystore() {

            }

            @Override
            public void onNoUpdateAvailable() {

            }

            @Override
            public void showOptionalUpdate() {

            }
        }, 1001);

        // The resend runs right after the update is requested and does not wait for the update to
        // finish.
        presenter.resendPin();
    }

    @Override
    public void onSkip() {
        presenter.resendPin();
    }

    @Override
    public void showLoader() {
        // Needs onCreateView to have run first, because progressDialog is created there.
        progressDialog.showProgress(getContext());
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // A true flag swaps the header to the reset-PIN text. headerText must already be bound,
        // which onCreateView does before this callback.
        if (getArguments() != null && getArguments().getBoolean("isRandomPasswordUsed", false)) {
            headerText.setText(getString(R.string.reset_pin));
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Forwards every result whatever the request code. locationHelper is only created in
        // onStart or onLocationPermissionGranted.
        locationHelper.onActivityResult(requestCode, resultCode);
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The host must implement PinLoginListener, otherwise attaching fails with a
        // RuntimeException.
        if (context instanceof PinLoginListener) {
            this.listener = (PinLoginListener) context;
            return;
        }
        throw new RuntimeException(context.toString() + " must implement OnFragmentInteractionListener");
    }

    @Override
    public void onCallPhonePermissionGranted() {
        // Moves the submission chain on to the location permission step.
        requestLocationPermission();
    }

    @Override
    public void onCallPhonePermissionRejected() {

    }

    @Override
    public void onClick(View view) {
        int id = view.getId();
        // Both links open the reset-PIN screen, but only when the number is non-empty. An empty
        // number left by the missing-argument default does nothing.
        if ((id == R.id.forgot_password_main || id == R.id.reset_password) && !TextUtils.isEmpty(mobileNumber) && getActivity() != null) {
            Navigate.toResetPinActivity(getActivity(), mobileNumber);
        }
    }

    /**
     * Order matters here: views, prefs and the presenter are bound before showRemainingAttempts
     * and checkLockout run.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup viewGroup, Bundle bundle) {
        ((AppCompatActivity) getActivity()).getSupportActionBar().setTitle("");
        ((AppCompatActivity) getActivity()).getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        ((AppCompatActivity) getActivity()).getSupportActionBar().setDisplayShowHomeEnabled(true);
        Drawable up = getResources().getDrawable(R.drawable.ic_arrow_back_white_24dp);
        up.setColorFilter(getResources().getColor(R.color.primaryText), PorterDuff.Mode.SRC_ATOP);
        ((AppCompatActivity) getActivity()).getSupportActionBar().setHomeAsUpIndicator(up);
        rootView = inflater.inflate(R.layout.fragment_pin_verification_new, viewGroup, false);
        progressDialog = new HPProgressDialog();

        pinLockView = rootView.findViewById(R.id.pin_lock_view);
        messageText = rootView.findViewById(R.id.message_text);
        attemptsText = rootView.findViewById(R.id.attempts_left_text);
        pinIndicators = rootView.findViewById(R.id.indicator_dots);

        // getArguments must not be null, which newInstance guarantees.
        mobileNumber = getArguments().getString("userName", "");
        titleText = rootView.findViewById(R.id.title_pin_text);
        presenter = new PinPresenter(this);

        // Runs before prefs exists. That is fine because the listener reads prefs only on later
        // keypad input.
        setupPinLockView();
        this.hideKeyboard();
        this.prefs = new Prefs(this.getContext());
        // headerText and titleText refer to the same view. The reset-PIN header set in
        // onActivityCreated is overwritten by any later title change, such as the one in onEmpty.
        headerText = rootView.findViewById(R.id.title_pin_text);
        rootView.findViewById(R.id.forgot_password_main).setOnClickListener(this);
        rootView.findViewById(R.id.reset_password).setOnClickListener(this);

        showRemainingAttempts();
        presenter.checkLockout();

        return this.rootView;
    }

    @Override
    public void onDetach() {
        // Cancels both the presenter's timer and the local lockout timer.
        super.onDetach();
        if (presenter != null) {
            presenter.cancelTimer();
        }
        if (lockoutTimer != null)
            lockoutTimer.cancel();
    }

    @Override
    public void onLastKnownLocation(Location lastKnownLocation) {
        // Coordinates are only stored here and are read when the PIN is submitted.
        latitude = lastKnownLocation.getLatitude();
        longitude = lastKnownLocation.getLongitude();
    }

    @Override
    public void onLocationPermissionGranted() {
        // Built with the activity here but with the application context in onStart. The null check
        // keeps it to one helper.
        if (locationHelper == null) {
            locationHelper = new LocationHelper(getActivity(), this);
        }

        if (getActivity() != null) {
            Util.readImei(getActivity());
        }

        // The PIN may have been cleared by an edit while the dialog was open, and then nothing is
        // submitted.
        if (pin != null)
            presenter.submitPin(mobileNumber, pin, latitude, longitude);
    }

    @Override
    public void onLocationPermissionRejected() {

        if (getActivity() != null) {
            Util.readImei(getActivity());
        }

        // Submits even without location permission, using the held coordinates, which are 0.0 if
        // none arrived.
        if (pin != null)
            presenter.submitPin(mobileNumber, pin, latitude, longitude);
    }

    @Override
    public void onLocationUpdate(Location location) {
        latitude = location.getLatitude();
        longitude = location.getLongitude();
    }

    @Override
    public void onResolvableException(Exception e, int resultCode) {
        locationHelper.showResovableDialog(e, getActivity(), resultCode);
    }

    @Override
    public void onStart() {
        super.onStart();
        // Recreates the helper on each start only when permission exists and no helper is held
        // yet.
        if (PermissionManagerUtil.isLocationPermissionGranted(getActivity()) && locationHelper == null) {
            locationHelper = new LocationHelper(getActivity().getApplicationContext(), this);
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        if (locationHelper != null) {
            // Stops updates while the fragment is not visible. onStart does not restart them for
            // an existing helper.
            locationHelper.stopLocationUpdates();
        }
    }

    @Override
    public void requestLocationPermission() {
        // When permission is already held, the chain runs on directly without a dialog.
        if (!PermissionManagerUtil.isLocationPermissionGranted(getActivity())) {
            LocationPermissionDialogFragment locationPermissionDialogFragment = LocationPermissionDialogFragment.newInstance();
            locationPermissionDialogFragment.setListener(this);
            locationPermissionDialogFragment.show(getActivity().getSupportFragmentManager(), LocationPermissionDialogFragment.class.getName());
        } else {
            onLocationPermissionGranted();
        }
    }

    /**
     * Detaching the listener and dots means further keys neither fire callbacks nor repaint the
     * red dots. resetPinEntry or setupPinLockView restores them.
     */
    public void showWrongPin() {
        pinLockView.setPinLockListener(null);
        pinLockView.attachIndicatorDots(null);
        setIndicatorsBackground(R.drawable.pin_dot_error);
        titleText.setText(getString(R.string.entered_pin_wrong));
        if (messageText.getVisibility() == View.GONE) {
            messageText.setVisibility(View.VISIBLE);
        }
    }

    /**
     * The timer text is put into the lockout string unchanged.
     */
    public void showLockoutMessage(String timer) {
        if (messageText.getVisibility() == View.GONE) {
            messageText.setVisibility(View.VISIBLE);
        }
        messageText.setText(getString(R.string.lockout_message, timer));
        attemptsText.setVisibility(View.GONE);
    }

    public void resetPinEntry() {
        setupPinLockView();
        titleText.setText(getString(R.string.enter_pin));
        messageText.setVisibility(View.GONE);
        // Runs after setupPinLockView so the dots show the normal drawable instead of the error
        // one.
        setIndicatorsBackground(R.drawable.pin_dot);
    }


    public void startLockoutTimer(String remainingTime) {
        // Skipped when the fragment is detached or its activity is finishing.
        if (getActivity() != null && !getActivity().isFinishing() && isAdded()) {
            messageText.setVisibility(View.VISIBLE);
            messageText.setText(R.string.too_many_attempts_pin);
            setIndicatorsBackground(R.drawable.pin_dot_error);
            lockoutTimer = new PinResendTimer(this, 1000, 1000L);
            lockoutTimer.start();
            // A remaining value of "1" keeps the current title. Any other value, such as "2",
            // switches it to the wrong-PIN text.
            if (!remainingTime.equalsIgnoreCase("1")) {
                titleText.setText(getString(R.string.entered_pin_wrong));
            }
            attemptsText.setVisibility(View.GONE);
        }
    }

    /**
     * Logs a LOGIN event carrying the mobile number, hides the attempts line and resets the dots,
     * then hands the number and PIN to the host.
     */
    public void onPinVerified() {
        String mobile = mobileNumber;
        Bundle params = new Bundle();
        params.putString("MOBILE NUMBER", mobile);
        com.normelix.HelloFinSurv.analytics.FacebookLoggerProvider.getFacebookLogger().logEvent("LOGIN", params);
        attemptsText.setVisibility(View.GONE);
        resetIndicators();
        if (listener != null) {
            listener.onLoginRequested(mobileNumber, pin);
        }
    }

    /**
     * Same as goBackToLogin, but also resets the dots first.
     */
    public void proceedAfterLogin() {
        resetIndicators();
        showError();
        if (getActivity() != null) {
            ((NewLoginActivity) getActivity()).showOtpOrPin(mobileNumber, pin);
        }

    }

    @Override
    public void onUpdateClick() {
        // Starts a forced update with request code 1001. Only the Play Store fallback callback
        // acts.
        AppUpdateHelper.startForcedUpdate(getActivity(), 1001, new AppUpdateHelper.AppUpdateHelperCallback() {
            @Override
            public void launchPlaystore() {
                AppUpdateHelper.launchPlayStore(getActivity());
            }

            @Override
            public void showOptionalUpdate() {

            }

            @Override
            public void onNoUpdateAvailable() {

            }

            @Override
            public void startFlexiUpdateService() {

            }
        });
    }

    /**
     * The host activity must implement this, as onAttach enforces.
     */
    public interface PinLoginListener {
        void onLoginRequested(String mobileNumber, String pin);
    }

    private PinLoginListener listener;

    /**
     * The flag goes into the static field and the arguments Bundle, together with the mobile
     * number.
     */
    public static PinFragment newInstance(String mobileNumber, boolean isRandomPasswordUsed) {
        isNewUser = isRandomPasswordUsed;
        PinFragment fragment = new PinFragment();
        Bundle args = new Bundle();
        args.putString("userName", mobileNumber);
        args.putBoolean("isRandomPasswordUsed", isRandomPasswordUsed);
        fragment.setArguments(args);
        return fragment;
    }
}
