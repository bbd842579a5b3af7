package za.co.normelix.bank.dialog;

import android.app.Dialog;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;

import com.normelix.HelloFinSurv.bankmodule.R;

/**
 * Asks whether to log out of the bank session. Yes and Cancel each close the dialog and tell the
 * listener.
 */
public class DialogLogOut extends DialogFragment {

    public final String DialogTag = "DialogLogOut";

    private DialogLogOutClickListener listener;

    public static DialogLogOut getInstance() {
        return new DialogLogOut();
    }

    public void setListener(DialogLogOutClickListener listener) {
        this.listener = listener;
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        View view = getLayoutInflater().inflate(R.layout.logout_dialog_bank, null, false);
        view.findViewById(R.id.buttonYes).setOnClickListener(v -> {
            dismiss();
            if (listener != null) {
                listener.onLogOut();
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

    public interface DialogLogOutClickListener {
        void onLogOut();

        void onCancel();
    }
}
