/*
 * Click handler that forwards every click to the fragment's static onContinueClick, passing the
 * fragment it was built with.
 */
package za.co.normelix.bank.airtime;

import android.view.View;

final class AddPrepaidSubmitClickListener implements View.OnClickListener {
    final AddPrepaidRecipientFragment fragment;

    AddPrepaidSubmitClickListener(AddPrepaidRecipientFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        AddPrepaidRecipientFragment.onContinueClick(fragment);
    }
}
