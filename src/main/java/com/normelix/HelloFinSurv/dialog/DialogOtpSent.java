package com.normelix.HelloFinSurv.dialog;

import android.app.Dialog;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

import com.normelix.HelloFinSurv.R;

/**
 * Tells the user a new OTP was sent to the number given in the "phoneNumber" argument. OK closes
 * it.
 */
public class DialogOtpSent extends DialogFragment {

    @NonNull
    @Override
    public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
        View view = requireActivity().getLayoutInflater().inflate(R.layout.dialog_otp_sent, null, false);
        String phoneNumber = null;
        if (getArguments() != null) {
            phoneNumber = (String) getArguments().getSerializable("phoneNumber");
        }
        ((TextView) view.findViewById(R.id.txt_otp_sent_message))
                .setText(getString(R.string.otp_sent_to, phoneNumber == null ? "" : phoneNumber));
        view.findViewById(R.id.btn_ok).setOnClickListener(v -> dismiss());
        Dialog dialog = new Dialog(requireActivity());
        dialog.requestWindowFeature(android.view.Window.FEATURE_NO_TITLE);
        dialog.setContentView(view);
        return dialog;
    }
}
