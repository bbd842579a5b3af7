/*
 * Dialog button listener whose click does nothing. Its constructor takes the fragment but stores
 * nothing.
 */
package com.normelix.HelloFinSurv.fragment;

import com.normelix.HelloFinSurv.dialog.MessageDialog;

class AddRemittanceEmptyDialogListener implements MessageDialog.ButtonClickListener {
  AddRemittanceEmptyDialogListener(AddRemittancePerCountryFragment fragment) {
  }

  @Override public void onButtonClick() {
  }
}
