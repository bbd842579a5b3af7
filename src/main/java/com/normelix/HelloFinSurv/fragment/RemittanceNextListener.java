/*
 * Click handler that calls callbacks.onPendingTransaction while a transaction is pending, and
 * otherwise passes RemittanceFragment's add-remittance bundle to onAddRemittance; callbacks must
 * be set before a click.
 */
package com.normelix.HelloFinSurv.fragment;

import android.view.View;

class RemittanceNextListener implements View.OnClickListener {
    final RemittanceFragment fragment;

    RemittanceNextListener(RemittanceFragment host) {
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
