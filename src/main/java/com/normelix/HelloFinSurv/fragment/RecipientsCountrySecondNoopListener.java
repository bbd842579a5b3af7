/*
 * Singleton button listener for the recipients-per-country screen; clicking only copies
 * RecipientsPerCountryFragment.TAG into an unused local.
 */
package com.normelix.HelloFinSurv.fragment;

import com.normelix.HelloFinSurv.dialog.MessageDialog;

public final class RecipientsCountrySecondNoopListener
        implements MessageDialog.ButtonClickListener {

    public static final RecipientsCountrySecondNoopListener instance = new RecipientsCountrySecondNoopListener();
    @Override
    public final void onButtonClick() {
        String tag = RecipientsPerCountryFragment.TAG;
    }

    /**
     * The constructor is private, so callers must use the static instance.
     */
    private RecipientsCountrySecondNoopListener() {

    }
}
