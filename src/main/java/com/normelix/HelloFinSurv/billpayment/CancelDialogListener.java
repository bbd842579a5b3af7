/*
 * A dialog button listener whose click does nothing; the fragment passed in is not kept.
 */
package com.normelix.HelloFinSurv.billpayment;

import com.normelix.HelloFinSurv.dialog.MessageDialog;

class CancelDialogListener implements MessageDialog.ButtonClickListener {
    CancelDialogListener(BillPaymentTransactionFragment fragment) {
    }

    @Override
    public void onButtonClick() {
    }
}
