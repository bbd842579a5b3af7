/*
 * Shows a chosen user name on the PIN confirmation layout, with its confirm button locked for a
 * four-second countdown, then reports a tap to the host activity through UserNameConfirmListener.
 * The host must implement that interface, and the user name comes from the arguments. onStart
 * restarts the countdown each time the fragment becomes visible.
 */
package com.normelix.HelloFinSurv.login;

import android.content.Context;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.normelix.HelloFinSurv.R;

import java.util.concurrent.TimeUnit;

public class ConfirmSetUserName extends Fragment {
    Button confirmButton;
    private UserNameConfirmListener listener;

    private CountDownTimer countDownTimer;

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);

        if (context instanceof UserNameConfirmListener) {
            listener = (UserNameConfirmListener) context;
        } else {
            throw new RuntimeException(context.toString() + " must implement OnFragmentInteractionListener");
        }
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The PIN confirmation layout is reused. The user name goes into its pinText view, and the
        // other texts stay as the layout sets them.
        View root = inflater.inflate(R.layout.fragment_confirm_pin, container, false);
        TextView pinText = root.findViewById(R.id.pinText);

        confirmButton = root.findViewById(R.id.confirmButton);
        confirmButton.setEnabled(false);
        confirmButton.setOnClickListener(this::onConfirmClicked);

        // The arguments must hold the key userName, which NewLoginActivity.onUserNameEntered
        // supplies.
        pinText.setText(getArguments().getString("userName"));

        return root;
    }

    /**
     * Public and taking a View, so it can serve as the button's click listener through a method
     * reference.
     */
    public void onConfirmClicked(View view) {
        listener.onUserNameConfirmed();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        countDownTimer.cancel();
    }

    @Override
    public void onStart() {
        super.onStart();

        // Cancelling first keeps a single timer running when onStart is called again.
        if (countDownTimer != null) countDownTimer.cancel();
        countDownTimer = new CountDownTimer(4000, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                String text = String.valueOf(TimeUnit.MILLISECONDS.toSeconds(millisUntilFinished) % 60);
                confirmButton.setText(text);
            }

            @Override
            public void onFinish() {
                confirmButton.setText("Confirm");
                confirmButton.setEnabled(true);
                confirmButton.setBackgroundResource(R.drawable.blue_long_button);
            }
        }.start();
    }

    interface UserNameConfirmListener {
        void onUserNameConfirmed();
    }
}
