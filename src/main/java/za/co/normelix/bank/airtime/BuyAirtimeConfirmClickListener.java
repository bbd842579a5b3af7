/*
 * Confirm click on the airtime confirmation screen; it marks the recipient as loaded from the edit
 * screen, then goes back.
 */
package za.co.normelix.bank.airtime;

import android.view.View;

import za.co.normelix.bank.airtime.data.AirtimeRecipient;
import za.co.normelix.bank.base.BaseActivity;

final class BuyAirtimeConfirmClickListener implements View.OnClickListener {
    final BuyAirtimeConfirmationFragment fragment;

    BuyAirtimeConfirmClickListener(BuyAirtimeConfirmationFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        AirtimeRecipient recipient = fragment.getRecipient();
        if (recipient != null) {
            // The flag is set on the object the fragment returns, before going back; a null
            // recipient skips it.
            recipient.setLoadedFromEditScreen(true);
        }
        BaseActivity baseActivity = (BaseActivity) fragment.getActivity();
        if (baseActivity != null) {
            baseActivity.onBackPressed();
        }
    }
}
