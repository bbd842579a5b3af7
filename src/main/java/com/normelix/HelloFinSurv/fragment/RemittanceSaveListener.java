/*
 * Behaves like RemittanceNextListener: a pending transaction goes to onPendingTransaction, and
 * otherwise the fragment's add-remittance bundle goes to onAddRemittance. callbacks must be
 * non-null when clicked.
 */
package com.normelix.HelloFinSurv.fragment;

import android.view.View;

class RemittanceSaveListener implements View.OnClickListener {
    final RemittanceFragment fragment;

    RemittanceSaveListener(RemittanceFragment host) {
        fragment = host;
    }

    @Override
    public void onClick(View view) {
        if (fragment.pendingTransaction) {
            fragment.callbacks.onPendingTransaction();
            return;
        }

        fragment.callbacks.onAddRemittance(RemittanceFragment.buildAddRemittanceBundle(fragment));
    }
}
