/*
 * Hides the empty text and the recipients list of the loader's fragment, using INVISIBLE so both
 * keep their layout space. It then shows a fixed message on the fragment's shared static toast.
 * Because it touches views, it must run on the UI thread.
 */
package com.normelix.HelloFinSurv.fragment;

import android.view.View;

class ShowMessageRunnable implements Runnable {
    final RecipientsPerCountryFragment.RecipientsLoader loader;

    ShowMessageRunnable(RecipientsPerCountryFragment.RecipientsLoader loader) {
        this.loader = loader;
    }

    @Override
    public void run() {
        this.loader.outer.emptyText.setVisibility(View.INVISIBLE);
        this.loader.outer.recipientsList.setVisibility(View.INVISIBLE);
        RecipientsPerCountryFragment.toast.setText(this.loader.outer.getResources().getString(2131951811));
        RecipientsPerCountryFragment.toast.show();
    }
}
