package za.co.normelix.bank.dialog;

import android.app.Dialog;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;

import com.normelix.HelloFinSurv.bankmodule.R;

import za.co.normelix.bank.model.StatementResponse;

/**
 * Asks whether to download a paid statement, showing its fee. Yes and Cancel each close the dialog
 * and tell the listener.
 */
public class DialogDownload extends DialogFragment {

    public final String DialogTag = "DialogDownload";

    private String fee;
    private StatementResponse.Statement statement;
    private DialogDownloadClickListener listener;

    /**
     * The arguments keep the fee and statement for a dialog that the system recreates; its host
     * sets the listener again.
     */
    public static DialogDownload getInstance(String fee, StatementResponse.Statement statement) {
        DialogDownload dialog = new DialogDownload();
        dialog.fee = fee;
        dialog.statement = statement;
        Bundle args = new Bundle();
        args.putString("fee", fee);
        args.putSerializable("statement", statement);
        dialog.setArguments(args);
        return dialog;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (savedInstanceState != null) {
            fee = getArguments().getString("fee");
            statement = (StatementResponse.Statement) getArguments().getSerializable("statement");
        }
    }

    public void setListener(DialogDownloadClickListener listener) {
        this.listener = listener;
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        View view = getLayoutInflater().inflate(R.layout.download_dialog_bank, null, false);
        ((TextView) view.findViewById(R.id.textViewFee)).setText(fee);
        view.findViewById(R.id.buttonYes).setOnClickListener(v -> {
            dismiss();
            if (listener != null) {
                listener.onYes(statement);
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

    public interface DialogDownloadClickListener {
        void onYes(StatementResponse.Statement statement);

        void onCancel();
    }
}
