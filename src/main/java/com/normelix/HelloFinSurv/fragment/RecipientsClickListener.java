/*
 * Click listener bound to a RecipientsPerCountryFragment; on click it only reads the static
 * beneficiaryAccount into a local and changes no state.
 */
package com.normelix.HelloFinSurv.fragment;

import android.view.View;

class RecipientsClickListener implements View.OnClickListener {
    final RecipientsPerCountryFragment fragment;

    RecipientsClickListener(RecipientsPerCountryFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        String str = RecipientsPerCountryFragment.beneficiaryAccount;
    }

}
