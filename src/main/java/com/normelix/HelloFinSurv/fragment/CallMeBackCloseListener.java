/*
 * A MessageDialog button listener with an empty click handler. The constructor keeps no reference
 * to the holder.
 */
package com.normelix.HelloFinSurv.fragment;

import com.normelix.HelloFinSurv.dialog.MessageDialog;

class CallMeBackCloseListener implements MessageDialog.ButtonClickListener
{
    CallMeBackCloseListener(CallMeBackFragment.MessageHolder holder) {}

    @Override
    public void onButtonClick()
    {
    }
}
