/*
 * A MessageDialog button listener whose click does nothing. Its constructor ignores the fragment
 * it receives.
 */
package com.normelix.HelloFinSurv.fragment;

import com.normelix.HelloFinSurv.dialog.MessageDialog;

class RemittanceCancelListener implements MessageDialog.ButtonClickListener
{
    RemittanceCancelListener(RemittanceFragment fragment) {}

    @Override
    public void onButtonClick()
    {
    }
}
