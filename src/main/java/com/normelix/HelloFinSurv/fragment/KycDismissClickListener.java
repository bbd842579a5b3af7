/*
 * Click handler that sets the user-self-KYC-closed flag in the RemittanceFragment's Prefs and then
 * hides its statusLayout with GONE, so the layout takes no space.
 */
package com.normelix.HelloFinSurv.fragment;

import android.view.View;

class KycDismissClickListener implements View.OnClickListener
{
    final RemittanceFragment fragment;

    KycDismissClickListener(RemittanceFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view)
    {
        this.fragment.prefs.setUserSelfKycClosed(true);
        this.fragment.statusLayout.setVisibility(View.GONE);
    }
}
