package com.normelix.HelloFinSurv.dialog;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.normelix.HelloFinSurv.R;

/**
 * Bottom sheet that shows a server error message with its code and one action button. Tapping the
 * button closes the sheet and runs the caller's action (retry, or hand the code to the host).
 */
public class ErrorBottomSheetDialog extends BottomSheetDialogFragment {

    public interface ActionListener {
        void onAction();
    }

    private static final String ARG_MESSAGE = "message";
    private static final String ARG_CODE = "code";

    private ActionListener actionListener;

    public static ErrorBottomSheetDialog newInstance(String message, int code, ActionListener listener) {
        ErrorBottomSheetDialog dialog = new ErrorBottomSheetDialog();
        Bundle args = new Bundle();
        args.putString(ARG_MESSAGE, message);
        args.putInt(ARG_CODE, code);
        dialog.setArguments(args);
        dialog.actionListener = listener;
        return dialog;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.dialog_error_bottom_sheet, container, false);
        Bundle args = getArguments();
        String message = args != null ? args.getString(ARG_MESSAGE) : null;
        int code = args != null ? args.getInt(ARG_CODE) : 0;
        ((TextView) view.findViewById(R.id.error_sheet_message)).setText(message);
        ((TextView) view.findViewById(R.id.error_sheet_code)).setText(getString(R.string.error_sheet_code_dsend, code));
        Button action = view.findViewById(R.id.error_sheet_action);
        // Code 5247 hands the error to the host; any other code offers a retry.
        action.setText(code == 5247 ? R.string.ok_title : R.string.error_sheet_retry_dsend);
        action.setOnClickListener(v -> {
            dismiss();
            if (actionListener != null) {
                actionListener.onAction();
            }
        });
        return view;
    }
}
