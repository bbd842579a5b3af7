package com.normelix.HelloFinSurv.util;

import android.app.Dialog;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;

/** Shows a server error: a title and the error code the response carried. */
public class ErrorDialogFragment extends DialogFragment {
    private String title = "";
    private String errorResponse = "";

    public void setErrorResponse(String errorResponse) {
        this.errorResponse = errorResponse;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    @Override
    public void onSaveInstanceState(@NonNull Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putString("title", title);
        outState.putString("errorResponse", errorResponse);
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        if (savedInstanceState != null) {
            title = savedInstanceState.getString("title", "");
            errorResponse = savedInstanceState.getString("errorResponse", "");
        }
        return new AlertDialog.Builder(requireContext())
                .setTitle(title)
                .setMessage(errorResponse)
                .setPositiveButton(android.R.string.ok, (dialog, which) -> dismiss())
                .create();
    }
}
