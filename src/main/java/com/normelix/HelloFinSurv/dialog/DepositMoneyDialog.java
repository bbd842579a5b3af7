package com.normelix.HelloFinSurv.dialog;

import android.app.Dialog;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;

import com.normelix.HelloFinSurv.R;

/**
 * Information dialog shown by the deposit screens (DepositAtPayInFragment, DepositAtAtmListFragment,
 * DepositAtAtmDetailsFragment): it tells how a cash deposit reaches the account; "Got it" closes it.
 */
public class DepositMoneyDialog extends DialogFragment {

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        View view = requireActivity().getLayoutInflater().inflate(R.layout.dialog_deposit_money, null, false);
        Button gotIt = view.findViewById(R.id.btn_deposit_money_ok);
        gotIt.setOnClickListener(v -> dismiss());
        return new AlertDialog.Builder(requireActivity()).setView(view).create();
    }
}
