/*
 * Closes the remittance screen when this message-dialog button is pressed. If the host is
 * DetailsActivity the whole activity finishes. For any other host, one fragment back-stack entry
 * is popped, but only if the stack has entries.
 */
package com.normelix.HelloFinSurv.fragment;

import com.normelix.HelloFinSurv.dialog.MessageDialog;
import com.normelix.HelloFinSurv.hellopaisa.DetailsActivity;

class AddRemittanceBackListener implements MessageDialog.ButtonClickListener {
    final AddRemittanceFragment fragment;

    AddRemittanceBackListener(AddRemittanceFragment f) {
        this.fragment = f;
    }

    @Override
    public void onButtonClick() {
        if (fragment.getActivity() instanceof DetailsActivity) {
            fragment.getActivity().finish();
        } else if (fragment.getActivity().getSupportFragmentManager().getBackStackEntryCount() > 0) {
            fragment.getActivity().getSupportFragmentManager().popBackStack();
        }
    }
}
