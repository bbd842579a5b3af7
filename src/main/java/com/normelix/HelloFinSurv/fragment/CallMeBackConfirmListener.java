/*
 * Implements MessageDialog.ButtonClickListener with a click that does nothing. The holder given to
 * the constructor is discarded.
 */
package com.normelix.HelloFinSurv.fragment;

import com.normelix.HelloFinSurv.dialog.MessageDialog;

class CallMeBackConfirmListener implements MessageDialog.ButtonClickListener
{
    CallMeBackConfirmListener(CallMeBackFragment.MessageHolder holder) {}

    @Override
    public void onButtonClick()
    {
    }
}
