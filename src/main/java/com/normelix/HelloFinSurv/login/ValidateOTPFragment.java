/*
 * Drives entry of a one-time code. A pin view collects the code and hands it to
 * OtpPresenter.verifyOtp, and the presenter is given this fragment as its SignInView.
 * onAttemptFailed and onOtpVerified handle the outcome, and a success is passed to the host
 * activity. attemptsLeft and resendCount decide whether the entry, resend or end-state layout is
 * visible. After each failure, an OtpResendTimer restores the entry view.
 */
package com.normelix.HelloFinSurv.login;

import android.content.Context;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;

import com.andrognito.pinlockview.IndicatorDots;
import com.andrognito.pinlockview.PinLockListener;
import com.andrognito.pinlockview.PinLockView;
import com.normelix.HelloFinSurv.R;
import com.normelix.HelloFinSurv.dialog.DialogOtpSent;
import com.normelix.HelloFinSurv.login.contract.SignInView;
import com.normelix.HelloFinSurv.login.presentation.OtpPresenter;
import com.normelix.HelloFinSurv.util.HPProgressDialog;
import com.normelix.HelloFinSurv.util.Logger;
import com.normelix.HelloFinSurv.util.Prefs;

public class ValidateOTPFragment extends Fragment implements SignInView {

    public static final String TAG = ValidateOTPFragment.class.getName();
    PinLockView pinLockView;
    IndicatorDots indicatorDots;
    TextView titleText;
    TextView timerText;
    TextView resendText;
    ConstraintLayout otpLayout;
    ConstraintLayout resendLayout;
    ConstraintLayout pinEntryLayout;
    ConstraintLayout loadingLayout;
    Button changeButton;
    Button backButton;
    Button retryButton;
    HPProgressDialog progressDialog;


    private Prefs prefs;
    private OtpPresenter presenter;

    /**
     * OtpResendTimer reads this for its message; onAttemptFailed sets it to one less than the
     * count it receives.
     */
    int attemptsLeft = 3;
    /**
     * Starts at 1 and drops to 0 in onChangeNumberClicked or showResendDialog. Nothing here raises
     * it again, so once it is 0, resend requests stop and a final failure shows the resend layout.
     */
    private int resendCount = 1;

    private CountDownTimer timer;
    private OnOtpValidatedListener listener;

    /**
     * Applies one drawable to every indicator dot to mark a wrong or accepted code; with no dots
     * view, the loop runs zero times.
     */
    private void setDotsBackground(int resId) {
        int count = indicatorDots != null ? indicatorDots.getChildCount() : 0;
        for (int i = 0; i < count; i++) {
            indicatorDots.getChildAt(i).setBackgroundResource(resId);
        }
    }

    @Override
    public void showLoader() {
        // Both loader callbacks do nothing without a context. progressDialog is created in
        // onCreateView, so the loader can only be shown after the view exists.
        if (getContext() == null) {
            return;
        }
        progressDialog.showProgress(getContext());

    }

    @Override
    public void showError() {
        if (getContext() == null) {
            return;
        }
        // Hiding also requires a live, non-finishing activity, so a late error after leaving the
        // screen does not touch the dialog.
        if(progressDialog!=null && getActivity()!=null && isAdded()&& !getActivity().isFinishing()){
            progressDialog.hideProgress();
        }

    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);

        if (context instanceof OnOtpValidatedListener) {
            listener = (OnOtpValidatedListener) context;
        } else {
            throw new RuntimeException(context.toString()
                    + " must implement OnFragmentInteractionListener");
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        ((AppCompatActivity) getActivity()).getSupportActionBar().setTitle("");
        ((AppCompatActivity) getActivity()).getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        ((AppCompatActivity) getActivity()).getSupportActionBar().setDisplayShowHomeEnabled(true);
        Drawable upArrow = getResources().getDrawable(R.drawable.ic_arrow_back_black_24dp);
        upArrow.setColorFilter(getResources().getColor(R.color.white), PorterDuff.Mode.SRC_ATOP);
        ((AppCompatActivity) getActivity()).getSupportActionBar().setHomeAsUpIndicator(upArrow);
        View view = inflater.inflate(R.layout.fragment_pin, container, false);

        pinLockView = view.findViewById(R.id.pin_lock_view);
        indicatorDots = view.findViewById(R.id.indicator_dots);
        titleText = view.findViewById(R.id.pin_title);
        timerText = view.findViewById(R.id.timer_text);
        resendText = view.findViewById(R.id.send_pin_text);
        otpLayout = view.findViewById(R.id.pin_end_state_layout);
        resendLayout = view.findViewById(R.id.resend_otp_layout);
        pinEntryLayout = view.findViewById(R.id.pin_entry_layout);
        changeButton = view.findViewById(2131362023);
        loadingLayout = view.findViewById(R.id.loading_layout);
        retryButton = view.findViewById(R.id.change_button);
        backButton = view.findViewById(R.id.back_button);
        backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ((AppCompatActivity) getActivity()).getSupportActionBar().show();
                // Flag 1 is POP_BACK_STACK_INCLUSIVE, so the entry tagged PinFragment.TAG is
                // popped too. The action bar is shown again because a final failure may have
                // hidden it.
                getActivity().getSupportFragmentManager().popBackStack(PinFragment.TAG, 1);
            }
        });
        resendText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onResendClicked();
            }
        });
        changeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ((AppCompatActivity) getActivity()).getSupportActionBar().show();
                onChangeNumberClicked();
            }
        });
        retryButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Retry only swaps the loading layout back for a cleared entry view; it does not
                // contact the presenter.
                loadingLayout.setVisibility(View.GONE);
                pinEntryLayout.setVisibility(View.VISIBLE);
                pinLockView.resetPinLockView();


            }
        });

        // Prefs and the presenter are created here, so the click handlers and the pin listener
        // that use them work only after onCreateView.
        prefs = new Prefs(getContext());
        presenter = new OtpPresenter(this);


        pinLockView.setPinLockListener(pinListener);
        pinLockView.attachIndicatorDots(indicatorDots);
        progressDialog = new HPProgressDialog();
        return view;
    }


    @Override
    public void onDetach() {
        super.onDetach();
        // Cancelling the pending OtpResendTimer keeps its onFinish from touching this fragment's
        // views after detach.
        if (timer != null) {
            timer.cancel();
        }
    }

    public boolean isPinLayoutShown() {
        return otpLayout.getVisibility() == View.VISIBLE ||
                resendLayout.getVisibility() == View.VISIBLE;
    }

    public void onResendClicked() {
        if (resendCount > 0) {
            presenter.resendOtp();
        }

    }

    public void onChangeNumberClicked() {

        // While a resend is still available, the screen returns to a blank entry state, a new code
        // is requested and resendCount drops to 0. Otherwise only the resend layout is shown.
        if (resendCount > 0) {
            otpLayout.setVisibility(View.GONE);
            pinEntryLayout.setVisibility(View.VISIBLE);

            titleText.setText(R.string.otp_instructions);
            timerText.setVisibility(View.GONE);
            resendText.setVisibility(View.INVISIBLE);
            resendLayout.setVisibility(View.GONE);

            pinLockView.resetPinLockView();
            presenter.resendOtp();
            resendCount = 0;

        } else {
            resendLayout.setVisibility(View.VISIBLE);
            pinEntryLayout.setVisibility(View.GONE);
            otpLayout.setVisibility(View.GONE);
        }


    }

    /**
     * Marks the resend as used and hides and disconnects the resend link. It then shows
     * DialogOtpSent with the stored number under the key "phoneNumber".
     */
    public void showResendDialog() {
        resendCount = 0;
        resendText.setVisibility(View.INVISIBLE);
        resendText.setOnClickListener(null);
        String phone = prefs.getMsisdn();
        DialogOtpSent dialogOtpSent = new DialogOtpSent();

        Bundle args = new Bundle();
        args.putSerializable("phoneNumber", phone);
        dialogOtpSent.setArguments(args);
        dialogOtpSent.show(getFragmentManager(), "DialogOptionalUpdate");

    }

    // Submits the entered code only once until the pin is changed or cleared
    private PinLockListener pinListener = new PinLockListener() {
        @Override
        public void onComplete(String pin) {
            Logger.d("ada", ">>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>" + pin);
            if(!submitting){
                Logger.d("ada", ">>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>INN" + pin);
                // The code is checked against the number saved in Prefs, not one held by this
                // fragment.
                presenter.verifyOtp(prefs.getMsisdn(),pin);
                submitting = true;
            }

        }

        @Override
        public void onPinChange(int i, String s) {
            submitting = false;

        }

        @Override
        public void onEmpty() {
            submitting = false;

        }
    };

    public void onAttemptFailed(Object object,int attemptsRemaining) {

        // The stored count is one less than the one passed in. For attemptsRemaining 3 it keeps 2,
        // and for 1 it keeps 0, which ends pin entry.
        attemptsLeft = attemptsRemaining - 1;
        if (attemptsLeft == 0) {
            // At zero attempts, a used resend (resendCount 0) leads to the resend layout and an
            // unused one to the end-state layout. Both hide the action bar.
            if (resendCount == 0) {
                resendLayout.setVisibility(View.VISIBLE);
                ((AppCompatActivity) getActivity()).getSupportActionBar().hide();
                pinEntryLayout.setVisibility(View.GONE);
                otpLayout.setVisibility(View.GONE);
            } else {
                pinEntryLayout.setVisibility(View.GONE);
                otpLayout.setVisibility(View.VISIBLE);
                resendLayout.setVisibility(View.GONE);
                ((AppCompatActivity) getActivity()).getSupportActionBar().hide();

            }

        }
        // These steps run on every failure, including the last, so the timer still fires after the
        // layouts have switched.
        titleText.setText(R.string.incorrect_code_resend);
        setDotsBackground(R.drawable.otp_incorrect_pin_dot_selector);

        // A one-second timer whose onFinish clears the pin and refreshes the attempts text.
        // Reassigning timer leaves onDetach able to cancel only the newest one.
        timer = new OtpResendTimer(this,1000, 1000);
        timer.start();


    }

    public void onOtpVerified(Object object) {
        // The dots return to the normal style before the host is told; the host is called only if
        // onAttach set the listener.
        setDotsBackground(R.drawable.otp_normal_pin_dot_selector);

        if (listener != null) {
            listener.onOtpVerified();
        }
    }


    public interface OnOtpValidatedListener {
        void onOtpVerified();
    }
    /**
     * Shared by pinListener's three callbacks; false means the next completed code may be
     * submitted.
     */
    private boolean submitting = false;

}
