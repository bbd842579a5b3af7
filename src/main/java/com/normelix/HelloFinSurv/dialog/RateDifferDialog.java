package com.normelix.HelloFinSurv.dialog;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;

import com.normelix.HelloFinSurv.R;

/**
 * Tells the customer that the rate has changed since it was shown. Continue calls the listener's
 * onConfirm and closes the dialog; cancel only closes it.
 */
public class RateDifferDialog extends DialogFragment {

    private static final String ARG_MESSAGE = "message";

    private RateListener listener;

    public interface RateListener {
        void onConfirm();
    }

    public static RateDifferDialog newInstance(String message) {
        RateDifferDialog dialog = new RateDifferDialog();
        Bundle args = new Bundle();
        args.putString(ARG_MESSAGE, message);
        dialog.setArguments(args);
        return dialog;
    }

    public void setListener(RateListener listener) {
        this.listener = listener;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.dialog_rate_differ, container, false);
        TextView messageText = view.findViewById(R.id.rate_differ_message);
        messageText.setText(getArguments() != null ? getArguments().getString(ARG_MESSAGE) : "");
        Button continueButton = view.findViewById(R.id.rate_differ_continue);
        continueButton.setOnClickListener(v -> {
            dismiss();
            if (listener != null) {
                listener.onConfirm();
            }
        });
        view.findViewById(R.id.rate_differ_cancel).setOnClickListener(v -> dismiss());
        return view;
    }
}
