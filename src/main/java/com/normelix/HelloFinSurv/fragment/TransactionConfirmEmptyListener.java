/*
 * Dialog button listener that does nothing on click. Its constructor ignores the fragment.
 */
package com.normelix.HelloFinSurv.fragment;

import com.normelix.HelloFinSurv.dialog.MessageDialog;

class TransactionConfirmEmptyListener implements MessageDialog.ButtonClickListener {
  TransactionConfirmEmptyListener(TransactionConfirmScreenFragment fragment) {
  }

  @Override
  public void onButtonClick() {
  }
}
