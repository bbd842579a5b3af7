/*
 * Second step of pin setup: shows the pin pad with confirm headings and compares what the user
 * types with the pin passed to newInstance. When the pad reports a complete pin, the dots turn
 * active and validatePin runs. A match detaches the pad and reports the pin to the host at once; a
 * mismatch shows an error and greys the dots. Any later key press clears the stored pin and the
 * error, so the next complete entry is checked afresh. The host activity must implement
 * ConfirmPinListener.
 */
package com.normelix.HelloFinSurv.login.fragment;

import android.content.Context;
import android.os.Bundle;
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

public class ConfirmNewPinFragment extends BaseFragment implements View.OnClickListener {

    public static final String tag = ConfirmNewPinFragment.class.getName();

    private View rootView;
    private ConfirmPinListener listener;

    /**
     * Holds the last complete pin. It is set back to null by any change or clearing of the pad, so
     * it is non-null only between a completed entry and the next key press.
     */
    private String enteredPin = null;
    /**
     * Read in onCreate from the arguments that newInstance sets. It must be non-null before a
     * complete pin is validated.
     */
    private String originalPin = null;
    private static final String ARG_ORIGINAL_PIN = "original_pin";
    /**
     * Guards onComplete so that a complete pin is handled once, until the entry changes again.
     */
    private boolean hasPinEntered = false;

    private Button confirmButton;
    private PinLockView pinLockView;
    private IndicatorDots indicatorDots;
    private TextView errorText;

    public ConfirmNewPinFragment() {
        // Required empty public constructor
    }

    /**
     * Stores the first-step pin in the arguments, which onCreate reads back into originalPin. A
     * fragment built through the empty constructor skips this, so originalPin stays null.
     */
    public static ConfirmNewPinFragment newInstance(String pin) {
        ConfirmNewPinFragment fragment = new ConfirmNewPinFragment();
        Bundle args = new Bundle();
        args.putString(ARG_ORIGINAL_PIN, pin);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // A host context that does not implement ConfirmPinListener makes attach throw a
        // RuntimeException.
        if (context instanceof ConfirmPinListener) {
            listener = (ConfirmPinListener) context;
        } else {
            throw new RuntimeException(context.toString() + " must implement OnFragmentInteractionListener");
        }
    }

    @Override
    public void onClick(View view) {
        int viewId = view.getId();
        if (viewId == R.id.button_confirm) {
            if (listener != null) {
                // Detaching the pad listener and dots before reporting means later pad input no
                // longer reaches pinListener or the dots.
                pinLockView.setPinLockListener(null);
                pinLockView.attachIndicatorDots(null);
                listener.onPinConfirmed(enteredPin);
            }
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            originalPin = getArguments().getString(ARG_ORIGINAL_PIN);
        }
        hideKeyboard();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        // Uses the same layout as NewPinFragment; only the heading texts set below differ.
        rootView = inflater.inflate(R.layout.fragment_set_new_pin, container, false);

        confirmButton = rootView.findViewById(R.id.button_confirm);
        confirmButton.setOnClickListener(this);

        errorText = rootView.findViewById(R.id.text_pin_error);

        TextView mainHeading = rootView.findViewById(R.id.heading_main);
        mainHeading.setText(getString(R.string.info_heading_confirm_pin));

        TextView subHeading = rootView.findViewById(R.id.text_sub_heading);
        subHeading.setText(getString(R.string.info_sub_heading_confirm_pin));

        pinLockView = rootView.findViewById(R.id.pin_lock_view);
        indicatorDots = rootView.findViewById(R.id.indicator_dots);

        // Resets the pad before wiring the listener, so the view starts with no digits entered.
        pinLockView.resetPinLockView();
        pinLockView.setPinLockListener(pinListener);
        pinLockView.attachIndicatorDots(indicatorDots);

        return rootView.getRootView();
    }

    private PinLockListener pinListener = new PinLockListener() {
        @Override
        public void onComplete(String pin) {
            if (!hasPinEntered) {
                // All dots are set active on completion. validatePin turns them back to inactive
                // on a mismatch, so this loop must run before that call.
                int childCount = indicatorDots.getChildCount();
                for (int i = 0; i < childCount; i++) {
                    indicatorDots.getChildAt(i).setBackgroundResource(R.drawable.pin_enter_dot_active);
                }
                enteredPin = pin;
                validatePin();
                // Set after validatePin, so a mismatch still leaves the flag true and repeated
                // onComplete calls are ignored until onPinChange or onEmpty clears it.
                hasPinEntered = true;
            }
        }

        @Override
        public void onPinChange(int pinLength, String intermediatePin) {
            // Any key press hides a shown mismatch error and discards the completed pin, so the
            // next onComplete validates again.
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
     * The comparison ignores case, and originalPin must be non-null here. With original "4821", an
     * entry of "4821" enables the button and reports the pin immediately; "4812" disables the
     * button, shows the mismatch text and greys every dot.
     */
    private void validatePin() {
        if (enteredPin != null) {
            if (originalPin.equalsIgnoreCase(enteredPin)) {
                confirmButton.setBackgroundResource(R.drawable.button_background_active);
                confirmButton.setEnabled(true);
                pinLockView.setPinLockListener(null);
                pinLockView.attachIndicatorDots(null);
                // A match is reported right away, without waiting for the confirm button.
                listener.onPinConfirmed(enteredPin);
            } else {
                confirmButton.setBackgroundResource(R.drawable.button_background_inactive);
                confirmButton.setEnabled(false);
                errorText.setVisibility(View.VISIBLE);
                errorText.setText(getString(R.string.info_pin_match_failed));

                int noOfDots = 0;
                if (indicatorDots != null)
                    noOfDots = indicatorDots.getChildCount();

                for (int i = 0; i < noOfDots; i++) {
                    indicatorDots.getChildAt(i).setBackgroundResource(R.drawable.pin_enter_dot_inactive);
                }
            }
        } else {
            // Reached only when no complete pin is stored; the button stays off.
            confirmButton.setBackgroundResource(R.drawable.button_background_inactive);
            confirmButton.setEnabled(false);
        }
    }

    /**
     * Implemented by the hosting activity. It receives the confirmed pin once that pin matches,
     * either directly from validatePin or from the confirm button.
     */
    public interface ConfirmPinListener {
        void onPinConfirmed(String pin);
    }
}
