/*
 * Error-dialog listener that closes the dialog it was built with whenever that dialog reports an
 * action, whatever network error type it carries.
 */
package com.normelix.HelloFinSurv.homepage;

import com.normelix.HelloFinSurv.hellopaisa.DialogClassForHpError;
import com.normelix.HelloFinSurv.util.NetworkErrorType;

public final class DialogDismissListener implements DialogClassForHpError.ErrorDialogListener {
    public final DialogClassForHpError dialog;

    public DialogDismissListener(DialogClassForHpError dialog) {
        this.dialog = dialog;
    }

    @Override
    public final void onDialogAction(NetworkErrorType errorType) {
        this.dialog.dismiss();
    }
}
