/*
 * Back-button handler for the add-prepaid-recipient screen; it presses back on the hosting
 * activity unless the fragment reports its chevron as hidden.
 */
package za.co.normelix.bank.airtime;

import android.view.View;

import androidx.activity.ComponentActivity;

final class AddPrepaidBackClickListener implements View.OnClickListener {
    final AddPrepaidRecipientFragment fragment;

    AddPrepaidBackClickListener(AddPrepaidRecipientFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        if (!AddPrepaidRecipientFragment.isChevronHidden(fragment)) {
            ComponentActivity activity = fragment.getActivity();
            // The fragment may be detached, in which case getActivity returns null.
            if (activity != null) {
                activity.onBackPressed();
            }
        }
    }
}
