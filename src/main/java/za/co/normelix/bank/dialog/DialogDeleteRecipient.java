package za.co.normelix.bank.dialog;

import android.app.Dialog;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;

import com.normelix.HelloFinSurv.bankmodule.R;

/**
 * Asks whether to delete a saved prepaid recipient. Delete and Cancel each tell the listener, which
 * decides what happens to the dialog.
 */
public class DialogDeleteRecipient extends DialogFragment {

    private OnDeleteRecpClickListener listener;

    public void setListener(OnDeleteRecpClickListener listener) {
        this.listener = listener;
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        View view = getLayoutInflater().inflate(R.layout.dialog_delete_recipient, null, false);
        view.findViewById(R.id.btnDelete).setOnClickListener(v -> listener.onConfirm());
        view.findViewById(R.id.btnCancel).setOnClickListener(v -> listener.onCancel());
        return new AlertDialog.Builder(requireContext()).setView(view).create();
    }

    public interface OnDeleteRecpClickListener {
        void onCancel();

        void onConfirm();
    }
}
