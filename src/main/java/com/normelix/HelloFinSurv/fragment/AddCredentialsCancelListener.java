/*
 * A MessageDialog button listener whose click does nothing. Its constructor discards the
 * submission it is given.
 */
package com.normelix.HelloFinSurv.fragment;

import com.normelix.HelloFinSurv.dialog.MessageDialog;

class AddCredentialsCancelListener implements MessageDialog.ButtonClickListener
{
    AddCredentialsCancelListener(AddCredentialsFragment.Submission submission) {}

    @Override
    public void onButtonClick()
    {
    }
}
