/*
 * View click handler that sends every click to AddRecipientFragment.handleBackPress for the
 * fragment passed to its constructor.
 */
package com.normelix.HelloFinSurv.fragment;

import android.view.View;

class AddRecipientClickListener implements View.OnClickListener {
    final AddRecipientFragment fragment;

    AddRecipientClickListener(AddRecipientFragment host) {
        fragment = host;
    }

    @Override
    public void onClick(View view) {
        AddRecipientFragment.handleBackPress(fragment);
    }
}
