/*
 * Implements MessageDialog.ButtonClickListener with a click handler that takes no action. The
 * submission passed to the constructor is not stored.
 */
package com.normelix.HelloFinSurv.fragment;

import com.normelix.HelloFinSurv.dialog.MessageDialog;

class AddCredentialsConfirmListener implements MessageDialog.ButtonClickListener
{
    AddCredentialsConfirmListener(AddCredentialsFragment.Submission submission) {}

    @Override
    public void onButtonClick()
    {
    }
}
