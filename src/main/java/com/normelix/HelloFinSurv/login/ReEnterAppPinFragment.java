/*
 * Asks for the app PIN a second time, on the same layout as the login PIN screen, and hands each
 * completed entry to the host through ReEnterPinListener. The header and message are set once to
 * the re-entry texts. The keypad listener tracks only the latest full PIN: any change or empty
 * state clears it, and completion resets the dots and reports it. This class does not compare the
 * entry with an earlier PIN.
 */
package com.normelix.HelloFinSurv.login;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.andrognito.pinlockview.IndicatorDots;
import com.andrognito.pinlockview.PinLockView;
import com.normelix.HelloFinSurv.R;
import com.normelix.HelloFinSurv.util.HPProgressDialog;

public class ReEnterAppPinFragment extends Fragment {

    private ReEnterPinListener listener;
    private IndicatorDots pinIndicators;
    private String pin = null;

    public ReEnterAppPinFragment() {
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The host must implement ReEnterPinListener, otherwise attaching throws a
        // RuntimeException.
        if (context instanceof ReEnterPinListener) {
            this.listener = (ReEnterPinListener) context;
        } else {
            throw new RuntimeException(context.toString() + " must implement OnFragmentInteractionListener");
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {


        View rootView = inflater.inflate(R.layout.fragment_pin_verification_new, container, false);
        HPProgressDialog progressDialog = new HPProgressDialog();
        PinLockView pinLockView = rootView.findViewById(R.id.pin_lock_view);
        pinIndicators = rootView.findViewById(R.id.indicator_dots);
        TextView messageText = rootView.findViewById(R.id.message_text);
        TextView headerText = rootView.findViewById(R.id.title_pin_text);
        headerText.setText(getString(R.string.re_enter_passcode));
        messageText.setText(getString(R.string.re_enter_app_pin_message));
        // The message starts visible because the layout is shared with screens where it is hidden
        // by default.
        messageText.setVisibility(View.VISIBLE);

        pinLockView.setPinLockListener(pinListener);
        pinLockView.attachIndicatorDots(pinIndicators);

        return rootView;
    }

    /**
     * Package-private, so only hosts in this package can implement it.
     */
    interface ReEnterPinListener {
        void onPinReentered(String pin);
    }

    private com.andrognito.pinlockview.PinLockListener pinListener = new com.andrognito.pinlockview.PinLockListener() {
        @Override
        public void onComplete(String pinSubmitted) {
            // Dots are set back to the default look before reporting, so the screen appears
            // cleared.
            int childCount = pinIndicators.getChildCount();
            for (int i = 0; i < childCount; i++) {
                pinIndicators.getChildAt(i).setBackgroundResource(R.drawable.pin_dot_default);
            }

            pin = pinSubmitted;
            // Called on each completion, so editing and completing again reports the new PIN
            // again.
            listener.onPinReentered(pin);
        }

        @Override
        public void onPinChange(int i10, String str) {
            pin = null;
        }

        @Override
        public void onEmpty() {
            pin = null;
        }
    };
}
