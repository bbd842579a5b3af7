package za.co.normelix.bank.utils;

import android.app.Dialog;
import android.os.Bundle;
import android.view.View;
import android.widget.DatePicker;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;

import com.normelix.HelloFinSurv.bankmodule.R;

/**
 * A date picker dialog: OK hands the chosen date to the listener with a 1-based month.
 */
public class CustomDatePicker extends DialogFragment {

    private OnDateSetClickListner listener;

    public void setOnDateSetClickListner(OnDateSetClickListner listener) {
        this.listener = listener;
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        View view = getLayoutInflater().inflate(R.layout.dialog_date_picker, null, false);
        DatePicker picker = view.findViewById(R.id.dialog_date_picker_dp);
        picker.setMaxDate(System.currentTimeMillis());
        view.findViewById(R.id.dialog_date_picker_bt_ok).setOnClickListener(v -> {
            dismiss();
            if (listener != null) {
                listener.onDateSet(picker.getYear(), picker.getMonth() + 1, picker.getDayOfMonth());
            }
        });
        return new AlertDialog.Builder(requireContext()).setView(view).create();
    }

    public interface OnDateSetClickListner {
        void onDateSet(int year, int month, int dayOfMonth);
    }
}
