/*
 * Goes back from the delete-bill screen. A click runs the host activity's back handling, and does
 * nothing once the fragment has no activity.
 */
package za.co.normelix.bank.billpayments;

import android.view.View;

import androidx.activity.ComponentActivity;

final class DeleteLocalBillBackClickListener implements View.OnClickListener {

    final DeleteLocalBillFragment fragment;

    @Override
    public final void onClick(View view) {
        ComponentActivity activity = this.fragment.getActivity();
        if (activity != null) {
            activity.onBackPressed();
        }
    }

    DeleteLocalBillBackClickListener(DeleteLocalBillFragment fragment) {
        this.fragment = fragment;
    }
}
