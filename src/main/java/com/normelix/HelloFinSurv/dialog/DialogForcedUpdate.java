package com.normelix.HelloFinSurv.dialog;

import android.app.Dialog;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

import com.normelix.HelloFinSurv.R;

/**
 * Tells the user this app version can no longer be used and offers only the update. It cannot be
 * cancelled and stays shown after the click, so the user cannot go on with the old version.
 */
public class DialogForcedUpdate extends DialogFragment {

    private UpdateListener listener;

    public interface UpdateListener {
        void onUpdateClick();
    }

    public void setListener(UpdateListener listener) {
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
        View view = requireActivity().getLayoutInflater().inflate(R.layout.dialog_forced_update, null, false);
        view.findViewById(R.id.btn_update).setOnClickListener(v -> {
            if (listener != null) {
                listener.onUpdateClick();
            }
        });
        Dialog dialog = new Dialog(requireActivity());
        dialog.requestWindowFeature(android.view.Window.FEATURE_NO_TITLE);
        dialog.setContentView(view);
        dialog.setCanceledOnTouchOutside(false);
        return dialog;
    }
}
