/*
 * Drives PIN login with a stored lockout. Each failed attempt lowers a remaining-attempts count in
 * Prefs, and when the count runs out a lockout end time two minutes ahead is stored. checkLockout
 * reads that time to set pinUnlocked, and submitPin only reaches the LoginInteractor while
 * pinUnlocked is true, so checkLockout must run first. A CountDownTimer shows the time left and
 * clears the lockout when it ends. Successful results reset the count to 3 and the end time to 0,
 * and every view call casts the RegistrationView to PinFragment.
 */
package com.normelix.HelloFinSurv.login.presentation;

import android.os.CountDownTimer;

import com.normelix.HelloFinSurv.dialog.DialogForcedUpdate;
import com.normelix.HelloFinSurv.dialog.MessageDialog;
import com.normelix.HelloFinSurv.hellopaisa.DialogClassForHpError;
import com.normelix.HelloFinSurv.login.PinFragment;
import com.normelix.HelloFinSurv.login.contract.LoginPresenter;
import com.normelix.HelloFinSurv.login.contract.RegistrationView;
import com.normelix.HelloFinSurv.login.presenter.LoginInteractor;
import com.normelix.HelloFinSurv.model.AuthResponse;
import com.normelix.HelloFinSurv.util.NetworkErrorType;
import com.normelix.HelloFinSurv.util.Prefs;

import java.text.DateFormat;
import java.text.DecimalFormat;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.TimeZone;

public class PinPresenter extends LoginPresenter {

    /**
     * Source of the remaining-attempts count and the lockout end time; this presenter reads and
     * writes both only through it.
     */
    private Prefs prefs;
    DateFormat timeFormat = new SimpleDateFormat("mm:ss");
    DecimalFormat twoDigitFormat = new DecimalFormat("00");
    private RegistrationView view;
    /**
     * False until checkLockout or the timer's onFinish sets it, so submitPin does nothing before a
     * lockout check.
     */
    private boolean pinUnlocked = false;
    private LoginInteractor pinInteractor;
    /**
     * Non-null only while a lockout countdown runs; it is cleared on finish or cancel so that a
     * new countdown can start.
     */
    private CountDownTimer countdownTimer;

    public PinPresenter(RegistrationView registrationView) {
        super(registrationView);
        view = registrationView;
        pinInteractor = new LoginInteractor(this);
        prefs = new Prefs(registrationView.getContext());
    }


    @Override
    public void onNetworkError(NetworkErrorType errorType, int mStatus) {
        PinFragment fragment = (PinFragment) view;
        fragment.showError();
        // The error dialog is shown only when the activity exists and is not finishing, since a
        // dialog cannot be attached to a closing screen.
        if (fragment.getActivity() != null && !fragment.getActivity().isFinishing())
        {
            DialogClassForHpError newFragment = DialogClassForHpError.newInstance(errorType, false);
            newFragment.setListener(fragment);
            newFragment.show(fragment.getActivity().getSupportFragmentManager(), DialogClassForHpError.class.getSimpleName());
        }
    }

    @Override
    public void onRequestFailed() {
        int numberOfRemaining = prefs.getNumberOfRemainingAttempts();
        numberOfRemaining--;
        // Example: a stored count of 3 becomes 2 and the fragment gets "3", the count before this
        // failure; a stored 1 becomes 0 and takes the lockout branch.
        if (numberOfRemaining > 0) {
            // Decrement the number of remaining attempts
            prefs.setNumberOfRemainingAttempts(numberOfRemaining);
            // Show # Of attempts remaining
            ((PinFragment) view).showError();

            ((PinFragment) view).startLockoutTimer((numberOfRemaining + 1) + "");
        }
        else {
            ((PinFragment) view).showWrongPin();
            long currentTime = Calendar.getInstance().getTimeInMillis();
            // Account Locked for x minutes
            Calendar cal = Calendar.getInstance();
            cal.add(Calendar.MINUTE, 2);

            // The stored value is the moment the lockout ends, not the time of the failed try;
            // checkLockout and startLockoutTimer both compare it with the current time.
            prefs.setLastTryForLogin(cal.getTimeInMillis());
            pinUnlocked = false;
            startLockoutTimer();
        }
        ((PinFragment) view).showError();
    }

    @Override
    public void onInfo(String currentVer) {
        ((PinFragment) view).showError();
        PinFragment fragment = (PinFragment) view;
        DialogForcedUpdate forcedUpdateDialog = new DialogForcedUpdate();
        forcedUpdateDialog.show(fragment.getChildFragmentManager(), "DialogForcedUpdate");
        forcedUpdateDialog.setListener(fragment);
    }

    @Override
    public void onWarning(String message) {
        ((PinFragment) view).showError();
        ((PinFragment) view).checkForUpdate(message);
    }

    @Override
    public void onLoading() {
        ((PinFragment) view).showError();
        ((PinFragment) view).proceedAfterLogin();
        // A successful result clears the lockout and restores the full count of three attempts.
        prefs.setLastTryForLogin(0);
        prefs.setNumberOfRemainingAttempts(3);
    }

    @Override
    public void onAuthenticated(AuthResponse response) {
        ((PinFragment) view).showError();
        ((PinFragment) view).onPinVerified();
        prefs.setLastTryForLogin(0);
        prefs.setNumberOfRemainingAttempts(3);
    }

    @Override
    public void onValidationError(String message) {
        PinFragment fragment = (PinFragment) view;
        // The dialog has an empty title and negative label; the positive button calls
        // goBackToLogin and the negative listener calls returnToLogin.
        MessageDialog.ButtonClickListener positiveButtonListener = fragment::goBackToLogin;
        MessageDialog.ButtonClickListener negativeButtonListener = () -> fragment.returnToLogin();
        MessageDialog messageDialog = new MessageDialog(fragment.getActivity(),
                positiveButtonListener,
                negativeButtonListener,
                "", message,
                fragment.getString(2131952223), "", false);
        messageDialog.show();
    }

    @Override
    public void onFailureMessage(String message) {
        PinFragment fragment = (PinFragment) view;
    }

    /**
     * To stop the lockout timer.
     */
    public void cancelTimer() {
        // If the timer is currently running
        if (countdownTimer != null) {
            // Stop the timer
            countdownTimer.cancel();
            // Clearing the field lets a later startLockoutTimer create a fresh timer.
            countdownTimer = null;
        }
    }

    /**
     * To check if the timer is done.
     */
    public void checkLockout() {
        long currentTime = Calendar.getInstance().getTimeInMillis();
        long lastTry = prefs.getlastTryForLogin();
        // Negative while locked: with an end time 90000 ms ahead this is -90000. A stored 0 means
        // no lockout is set.
        long lockoutTimeLeft = currentTime - lastTry;

        if (lockoutTimeLeft < 0 && lastTry != 0) { // Still locked out
            // Show error message
            startLockoutTimer();
            pinUnlocked = false;
            ((PinFragment) view).showWrongPin();
        }
        else if (lockoutTimeLeft >=0 && lastTry != 0){ // lockout expired
            // The lockout has passed without the timer finishing, so the state is reset here just
            // as onFinish would reset it.
            prefs.setLastTryForLogin(0);
            prefs.setNumberOfRemainingAttempts(3);
            pinUnlocked = true;
        } else pinUnlocked = true; // no lockout set
    }

    /**
     * To start the lockout timer.
     */
    private void startLockoutTimer() {
        ((PinFragment) view).showError();
        // Time left is the end time minus now, so nothing starts once the end time has passed or
        // is 0, and an already running timer is kept.
        long currentTime = Calendar.getInstance().getTimeInMillis();
        long lastTry = prefs.getlastTryForLogin();

        // Get the time different between the current time and lockout time
        long lockoutTimeLeft = lastTry - currentTime;
        // Should be above 0
        if(lockoutTimeLeft > 0) {
            timeFormat.setTimeZone(TimeZone.getTimeZone("UTC"));

            // if the timer isn't running already
            if (countdownTimer == null) {
                // if the time has not expired. Start the timer.
                countdownTimer = new CountDownTimer(lockoutTimeLeft, 1000) {
                    @Override
                    public void onTick(long millis) {
                        // Example: 95000 ms left gives 95000 / 60000 = 1 and 95000 % 60000 / 1000
                        // = 35, shown as "01:35".
                        String timeToDisplay = twoDigitFormat.format(millis / 60000) + ":" +
                                twoDigitFormat.format(millis % 60000 / 1000);
                        ((PinFragment) view).showLockoutMessage(timeToDisplay);
                    }

                    @Override
                    public void onFinish() {
                        // Clears the lockout, unlocks submission and drops the timer so the next
                        // lockout can start its own.
                        prefs.setLastTryForLogin(0);
                        prefs.setNumberOfRemainingAttempts(3);
                        pinUnlocked = true;
                        ((PinFragment) view).resetPinEntry();
                        countdownTimer = null;
                    }
                };
                // Start the timer
                countdownTimer.start();
            }
        }
    }

    /**
     * To resend the PIN.
     */
    public void resendPin() {
        pinInteractor.dispatchLoginResult();

    }

    /**
     * Calls the login service.
     */
    public void submitPin(String pin, String mobile, double lat, double lng) {
        // Submissions made while locked, or before checkLockout has run, are dropped with no view
        // feedback.
        if (pinUnlocked) {
            ((PinFragment) view).showLoader();
            pinInteractor.login(pin, mobile, lat, lng);
        }

    }

}
