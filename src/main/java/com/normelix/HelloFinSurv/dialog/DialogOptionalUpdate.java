package com.normelix.HelloFinSurv.dialog;

import android.app.Dialog;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

import com.normelix.HelloFinSurv.R;
import com.normelix.HelloFinSurv.util.Prefs;

/**
 * Offers a newer app version that the user may take now or skip. Skipping stores the time, which
 * the login check compares with the remote-config skip interval before prompting again.
 */
public class DialogOptionalUpdate extends DialogFragment {

    private OptionalUpdateListener listener;

    public interface OptionalUpdateListener {
        void onUpdate();

        void onSkip();
    }

    public void setListener(OptionalUpdateListener listener) {
        this.listener = listener;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setCancelable(false);
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
        View view = requireActivity().getLayoutInflater().inflate(R.layout.dialog_optional_update, null, false);
        view.findViewById(R.id.btn_update).setOnClickListener(v -> {
            dismiss();
            if (listener != null) {
                listener.onUpdate();
            }
        });
        view.findViewById(R.id.btn_skip).setOnClickListener(v -> {
            new Prefs(requireContext()).setAppUpdateSkipTime(System.currentTimeMillis());
            dismiss();
            if (listener != null) {
                listener.onSkip();
            }
        });
        Dialog dialog = new Dialog(requireActivity());
        dialog.requestWindowFeature(android.view.Window.FEATURE_NO_TITLE);
        dialog.setContentView(view);
        dialog.setCanceledOnTouchOutside(false);
        return dialog;
    }
}
