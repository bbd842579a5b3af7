package za.co.normelix.bank.dialog;

import android.app.Dialog;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;

import com.normelix.HelloFinSurv.bankmodule.R;

/**
 * Asks whether to leave the current flow. Yes and Cancel each close the dialog and tell the
 * listener.
 */
public class DialogExit extends DialogFragment {

    public final String DialogTag = "DialogExit";

    private DialogExitClickListener listener;

    public static DialogExit getInstance() {
        return new DialogExit();
    }

    public void setListener(DialogExitClickListener listener) {
        this.listener = listener;
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        View view = getLayoutInflater().inflate(R.layout.exit_dialog_bank, null, false);
        view.findViewById(R.id.buttonYes).setOnClickListener(v -> {
            dismiss();
            if (listener != null) {
                listener.onExit();
            }
        });
        view.findViewById(R.id.buttonNo).setOnClickListener(v -> {
            dismiss();
            if (listener != null) {
                listener.onCancel();
            }
        });
        return new AlertDialog.Builder(requireContext()).setView(view).create();
    }

    public interface DialogExitClickListener {
        void onExit();

        void onCancel();
    }
}
