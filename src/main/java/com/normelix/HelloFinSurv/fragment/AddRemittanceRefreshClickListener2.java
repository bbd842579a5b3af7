package com.normelix.HelloFinSurv.fragment;

import android.view.View;

class AddRemittanceRefreshClickListener2 implements View.OnClickListener {
  private final AddRemittancePerCountryFragment fragment;

  AddRemittanceRefreshClickListener2(AddRemittancePerCountryFragment fragment) {
    this.fragment = fragment;
  }

  @Override public void onClick(View v) {
    // Delegates to the fragment's static onContinue for this fragment.
    AddRemittancePerCountryFragment.proceedToRecipients(fragment);
  }
}
