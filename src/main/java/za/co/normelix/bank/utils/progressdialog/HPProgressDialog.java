/*
 * Wraps a non-cancellable AlertDialog showing a custom loading layout on a transparent window;
 * show and hide calls do nothing when the dialog was never built or is already in the requested
 * state.
 */
package za.co.normelix.bank.utils.progressdialog;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;

import androidx.appcompat.app.AlertDialog;

import com.normelix.HelloFinSurv.bankmodule.R;

import timber.log.Timber;

public class HPProgressDialog {

    private AlertDialog dialog = null;

    private HPProgressDialog() {
    }

    public HPProgressDialog(Context parent) {
        // With a null context the dialog stays null, making every later show or hide call a no-op.
        if (parent == null) return;
        AlertDialog.Builder barProgressDialog = new AlertDialog.Builder(parent);
        barProgressDialog.setView(R.layout.custom_loading_dialog_layout_bank);
        barProgressDialog.setOnCancelListener(null);
        barProgressDialog.setCancelable(false);

        dialog = barProgressDialog.create();
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
    }

    /**
     * The context argument is not used; this behaves like the no-argument overload without the log
     * line.
     */
    public void showProgress(Context parent) {
        if (dialog == null) return;
        if (dialog.isShowing()) return;

        dialog.show();
    }

    public void showProgress() {
        Timber.d("showProgress");
        if (dialog == null) return;
        if (dialog.isShowing()) return;

        dialog.show();
    }

    public void hideProgress() {
        Timber.d("hideProgress");
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
    }
}
