/*
 * Shared singleton message-dialog button listener for the recipients-per-country screen; its click
 * only reads the fragment's TAG into a local.
 */
package com.normelix.HelloFinSurv.fragment;

import com.normelix.HelloFinSurv.dialog.MessageDialog;

public final class RecipientsCountryFirstNoopListener
        implements MessageDialog.ButtonClickListener {

    public static final RecipientsCountryFirstNoopListener instance = new RecipientsCountryFirstNoopListener();
    @Override
    public final void onButtonClick() {
        String tag = RecipientsPerCountryFragment.TAG;
    }

    /**
     * The constructor is private, so the static instance is the only one.
     */
    private RecipientsCountryFirstNoopListener() {

    }
}
