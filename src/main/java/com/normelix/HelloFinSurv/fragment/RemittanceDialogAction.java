/*
 * Dialog button listener whose action depends on the index it was built with.
 */
package com.normelix.HelloFinSurv.fragment;

import com.normelix.HelloFinSurv.dialog.MessageDialog;

class RemittanceDialogAction implements MessageDialog.ButtonClickListener {
    final int index;
    final RemittanceFragment fragment;

    RemittanceDialogAction(RemittanceFragment f, int i) {
        fragment = f;
        index = i;
    }

    @Override
    public void onButtonClick() {
        // Index 5277 goes to the fragment's callbacks when they are set; every other index
        // dismisses progress and finishes through the fragment.
        if (index == 5277) {
            if (fragment.callbacks != null) {
                fragment.callbacks.onErrorDialogConfirmed();
            }
        } else {
            RemittanceFragment.dismissProgressAndFinish(fragment, index);
        }
    }
}
