/*
 * First step of pin setup: shows the pin pad with choose-pin headings and checks each complete
 * entry with isAcceptablePin. A complete entry turns every dot active and runs validatePin. That
 * enables the confirm button for an acceptable pin; otherwise it disables the button, shows an
 * error and greys the dots. Nothing is reported until the confirm button is pressed, and onClick
 * repeats the check before passing the pin to the host through NewPinListener. Any key press after
 * completion discards the stored pin.
 */
package com.normelix.HelloFinSurv.login.fragment;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.andrognito.pinlockview.IndicatorDots;
import com.andrognito.pinlockview.PinLockListener;
import com.andrognito.pinlockview.PinLockView;
import com.normelix.HelloFinSurv.R;

public class NewPinFragment extends BaseFragment implements View.OnClickListener {

    public static final String tag = NewPinFragment.class.getName();

    private View rootView;
    private NewPinListener listener;

    /**
     * Non-null only from a completed entry until the next change or clearing of the pad.
     */
    private String enteredPin = null;
    /**
     * Stops onComplete from handling the same complete pin twice.
     */
    private boolean hasPinEntered = false;

    private Button confirmButton;
    private PinLockView pinLockView;
    private IndicatorDots indicatorDots;
    private TextView errorText;

    public NewPinFragment() {
        // Required empty public constructor
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        if (context instanceof NewPinListener) {
            listener = (NewPinListener) context;
        } else {
            throw new RuntimeException(context.toString() + " must implement OnFragmentInteractionListener");
        }
    }

    @Override
    public void onClick(View view) {
        int viewId = view.getId();
        if (viewId == R.id.button_confirm) {
            if (listener != null) {
                // The pin is checked again on click because a key press after completion clears
                // enteredPin while the button stays enabled. A null or empty pin, or one that
                // isAcceptablePin rejects, disables the button instead of being reported.
                if(!TextUtils.isEmpty(enteredPin) && isAcceptablePin(enteredPin)) {
                    // Detaching the pad first means later input no longer reaches pinListener once
                    // the pin has been handed over.
                    pinLockView.setPinLockListener(null);
                    pinLockView.attachIndicatorDots(null);
                    listener.onNewPinConfirmed(enteredPin);
                }
                else {
                    setConfirmEnabled(false);
                }
            }
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        hideKeyboard();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        // Uses the same layout as ConfirmNewPinFragment; only the headings and the checks differ.
        rootView = inflater.inflate(R.layout.fragment_set_new_pin, container, false);

        confirmButton = rootView.findViewById(R.id.button_confirm);
        confirmButton.setOnClickListener(this);

        errorText = rootView.findViewById(R.id.text_pin_error);

        TextView mainHeading = rootView.findViewById(R.id.heading_main);
        mainHeading.setText(getString(R.string.info_heading_choose_pin));

        TextView subHeading = rootView.findViewById(R.id.text_sub_heading);
        subHeading.setText(getString(R.string.info_sub_heading_choose_pin));

        pinLockView = rootView.findViewById(R.id.pin_lock_view);
        indicatorDots = rootView.findViewById(R.id.indicator_dots);

        // Starts the pad empty before the listener and dots are attached.
        pinLockView.resetPinLockView();
        pinLockView.setPinLockListener(pinListener);
        pinLockView.attachIndicatorDots(indicatorDots);

        return rootView.getRootView();
    }

    private PinLockListener pinListener = new PinLockListener() {
        @Override
        public void onComplete(String pin) {
            if (!hasPinEntered) {
                // Dots turn active first; validatePin turns them inactive again if the pin is
                // rejected.
                int childCount = indicatorDots.getChildCount();
                for (int i = 0; i < childCount; i++) {
                    indicatorDots.getChildAt(i).setBackgroundResource(R.drawable.pin_enter_dot_active);
                }
                enteredPin = pin;
                validatePin();
                // Set after validation, so a rejected pin also blocks repeated onComplete calls
                // until the entry changes.
                hasPinEntered = true;
            }
        }

        @Override
        public void onPinChange(int pinLength, String intermediatePin) {
            // Any key press hides the error and drops the stored pin, so the click check in
            // onClick fails until there is a new complete entry.
            if (errorText.getVisibility() == View.VISIBLE) {
                errorText.setVisibility(View.GONE);
            }
            hasPinEntered = false;
            enteredPin = null;
        }

        @Override
        public void onEmpty() {
            enteredPin = null;
            hasPinEntered = false;
        }
    };

    /**
     * Worked cases: "5831" passes and enables the button. "1234" matches defaultPin and shows the
     * default-not-allowed text. "7777" fails the repeat rule and shows the format text.
     */
    private void validatePin() {
        if (enteredPin != null) {
            // The error is hidden first, so only the outcome of this check is visible.
            errorText.setVisibility(View.GONE);
            if ( !TextUtils.isEmpty(enteredPin) && isAcceptablePin(enteredPin)) {
                setConfirmEnabled(true);
            } else {
                setConfirmEnabled(false);
                errorText.setVisibility(View.VISIBLE);
                // A case-insensitive match with the base default pin selects the more specific
                // message; every other rejection gets the format message.
                if(enteredPin.equalsIgnoreCase(defaultPin)) {
                    errorText.setText(getString(R.string.info_new_pin_default_not_allowed));
                }
                else {
                    errorText.setText(getString(R.string.info_new_pin_valid_format));
                }

                int noOfDots = 0;
                if (indicatorDots != null)
                    noOfDots = indicatorDots.getChildCount();

                for (int i = 0; i < noOfDots; i++) {
                    indicatorDots.getChildAt(i).setBackgroundResource(R.drawable.pin_enter_dot_inactive);
                }
            }
        } else {
            setConfirmEnabled(false);
        }
    }

    /**
     * Keeps the button's background and its enabled state in step with each other.
     */
    private void setConfirmEnabled(boolean state){
        if(state) {
            confirmButton.setBackgroundResource(R.drawable.button_background_active);
            confirmButton.setEnabled(true);
        }
        else {
            confirmButton.setBackgroundResource(R.drawable.button_background_inactive);
            confirmButton.setEnabled(false);
        }
    }

    /**
     * Implemented by the hosting activity; it receives the pin only from the confirm button after
     * the click-time check passes.
     */
    public interface NewPinListener {
        void onNewPinConfirmed(String pin);
    }
}
