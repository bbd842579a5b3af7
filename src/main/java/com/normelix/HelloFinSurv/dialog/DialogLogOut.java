package com.normelix.HelloFinSurv.dialog;

import android.app.Dialog;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

import com.normelix.HelloFinSurv.R;

/**
 * Asks the user to confirm logging out. Either button closes the dialog and then tells the
 * listener which one was chosen.
 */
public class DialogLogOut extends DialogFragment {

    private DialogLogOutListener listener;

    public interface DialogLogOutListener {
        void onYesSelected();

        void onNoSelected();
    }

    public void setListener(DialogLogOutListener listener) {
        this.listener = listener;
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
        View view = requireActivity().getLayoutInflater().inflate(R.layout.dialog_log_out, null, false);
        view.findViewById(R.id.btn_yes).setOnClickListener(v -> {
            dismiss();
            if (listener != null) {
                listener.onYesSelected();
            }
        });
        view.findViewById(R.id.btn_no).setOnClickListener(v -> {
            dismiss();
            if (listener != null) {
                listener.onNoSelected();
            }
        });
        Dialog dialog = new Dialog(requireActivity());
        dialog.requestWindowFeature(android.view.Window.FEATURE_NO_TITLE);
        dialog.setContentView(view);
        return dialog;
    }
}
