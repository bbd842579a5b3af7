/*
 * Shows the PIN passed in its arguments, with the confirm button locked until a four-second
 * countdown ends, then reports a tap to the hosting activity through PinConfirmListener. onAttach
 * binds the listener and onCreateView builds the screen. onStart starts the timer, whose ticks
 * write the remaining seconds onto the button.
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

public class ConfirmAppPinFragment extends Fragment {

	Button confirmButton;
	private PinConfirmListener listener;

	private CountDownTimer countDownTimer;

	@Override
	public void onAttach(Context context) {
		super.onAttach(context);

		// Attaching to a context that does not implement PinConfirmListener throws, so the
		// fragment only works inside such a host.
		if (context instanceof PinConfirmListener) {
			listener = (PinConfirmListener) context;
		} else {
			throw new RuntimeException(context.toString() + " must implement OnFragmentInteractionListener");
		}
	}

	@Override
	public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
		View root = inflater.inflate(R.layout.fragment_confirm_pin, container, false);

		TextView titleText = root.findViewById(R.id.titleText);
		TextView confirmMsg = root.findViewById(R.id.confirmMsg);
		TextView messageText = root.findViewById(R.id.messageText);
		TextView pinText = root.findViewById(R.id.pinText);
		TextView reEnterText = root.findViewById(R.id.reEnterText);

		root.findViewById(R.id.pinPicture).setVisibility(View.VISIBLE);
		reEnterText.setVisibility(View.VISIBLE);
		titleText.setText(getString(R.string.hello_paisa_select_pin));
		confirmMsg.setText(getString(R.string.please_enter_pin_again));
		messageText.setText(getString(R.string.use_this_app_pin_for_logins));
		reEnterText.setText(getString(R.string.re_enter_pin));

		confirmButton = root.findViewById(R.id.confirmButton);
		// Disabled until the countdown's onFinish enables it, so an early tap does nothing.
		confirmButton.setEnabled(false);
		confirmButton.setOnClickListener(view -> onConfirmClicked());

		// The arguments must carry the PIN under the key pin, as NewLoginActivity.onPinReentered
		// sets it.
		pinText.setText(getArguments().getString("pin"));

		return root;
	}

	private void onConfirmClicked() {
		listener.onPinConfirmed();
	}

	@Override
	public void onDestroy() {
		super.onDestroy();

		countDownTimer.cancel();
	}

	@Override
	public void onStart() {
		super.onStart();

		// Each start cancels any earlier timer and begins a fresh four-second count, so returning
		// to the screen restarts the lock.
		if (countDownTimer != null) {
			countDownTimer.cancel();
		}
		countDownTimer = new CountDownTimer(4000, 1000) {
			@Override
			public void onTick(long millisUntilFinished) {
				// With 2500 ms left, toSeconds gives 2 and 2 % 60 is 2, so the button reads 2.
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

	interface PinConfirmListener {
		void onPinConfirmed();
	}
}
