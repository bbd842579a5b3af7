/*
 * Click handler that calls proceedToConfirm on the remittance fragment it was built with,
 * whichever view was clicked.
 */
package com.normelix.HelloFinSurv.fragment;

import android.view.View;

class AddRemittanceCalculateClickListener implements View.OnClickListener {
    final AddRemittanceFragment fragment;

    AddRemittanceCalculateClickListener(AddRemittanceFragment remittanceFragment) {
        fragment = remittanceFragment;
    }

    @Override
    public void onClick(View view) {
        fragment.proceedToConfirm();
    }
}
