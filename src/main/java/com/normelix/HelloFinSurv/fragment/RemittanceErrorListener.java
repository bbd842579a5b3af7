/*
 * Message-dialog button handler for RemittanceFragment errors: code 5277 goes to the host's
 * onErrorDialogConfirmed when callbacks is set, and any other code goes to
 * dismissProgressAndFinish with that code.
 */
package com.normelix.HelloFinSurv.fragment;

import com.normelix.HelloFinSurv.dialog.MessageDialog;

class RemittanceErrorListener implements MessageDialog.ButtonClickListener {
    final RemittanceFragment fragment;
    final int code;

    RemittanceErrorListener(RemittanceFragment host, int errorCode) {
        fragment = host;
        code = errorCode;
    }

    @Override
    public void onButtonClick() {
        if(code == 5277){
            if( fragment.callbacks != null){
                fragment.callbacks.onErrorDialogConfirmed();
            }
        }else {
            RemittanceFragment.dismissProgressAndFinish(fragment, code);
        }
    }
}
