/*
 * A MessageDialog button listener with an empty click handler. The constructor keeps no reference
 * to the submission it receives.
 */
package com.normelix.HelloFinSurv.fragment;

import com.normelix.HelloFinSurv.dialog.MessageDialog;

class AddCredentialsCloseListener implements MessageDialog.ButtonClickListener
{
    AddCredentialsCloseListener(AddCredentialsFragment.Submission submission) {}

    @Override
    public void onButtonClick()
    {
    }
}
