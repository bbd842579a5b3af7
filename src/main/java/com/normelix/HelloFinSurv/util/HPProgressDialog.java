/*
 * Shows and hides one progress dialog built from layout_alertdialog, which cannot be cancelled and
 * has a transparent window background. showProgress builds the dialog on first use and reuses it
 * afterwards; hideProgress dismisses it only while it is showing.
 */
package com.normelix.HelloFinSurv.util;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;

import androidx.appcompat.app.AlertDialog;

import com.normelix.HelloFinSurv.R;

public class HPProgressDialog {

    /**
     * Bound to the context of the first showProgress call with a non-null context; later contexts
     * are ignored.
     */
    private AlertDialog dialog = null;

    private void initCustomProgressDialog(Context context) {
        // With a null context no dialog is built, so showProgress shows nothing.
        if (null == context) {
            return;
        }
        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        builder.setView(R.layout.layout_alertdialog);
        builder.setCustomTitle(null);
        builder.setCancelable(false);
        dialog = builder.create();
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(0));
    }


    public void hideProgress() {

        if (dialog != null) {
            if (dialog.isShowing()) {
                dialog.dismiss();
            }
        }
    }

    public void showProgress(Context context) {
        if (null == dialog) {
            initCustomProgressDialog(context);
        }

        if (dialog != null && !dialog.isShowing()) {
            dialog.show();
        }
    }

}
