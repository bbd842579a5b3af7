/*
 * Click handler whose only action is to ask the recipient details fragment to open the
 * edit-recipient screen.
 */
package za.co.normelix.bank.airtime;

import android.view.View;

final class ViewRecipientEditClickListener implements View.OnClickListener {
    final ViewRecipientDetailsFragment fragment;

    ViewRecipientEditClickListener(ViewRecipientDetailsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        fragment.navigateToEditRecipient();
    }
}
