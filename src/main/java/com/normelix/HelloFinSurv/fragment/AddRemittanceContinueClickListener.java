/*
 * Forwards a click to the fragment's static proceedToRecipients step and passes the fragment
 * stored at construction, so the view itself holds no logic.
 */
package com.normelix.HelloFinSurv.fragment;

import android.view.View;

class AddRemittanceContinueClickListener implements View.OnClickListener {
  private final AddRemittancePerCountryFragment fragment;

  AddRemittanceContinueClickListener(AddRemittancePerCountryFragment fragment) {
    this.fragment = fragment;
  }

  @Override public void onClick(View v) {
    AddRemittancePerCountryFragment.proceedToRecipients(fragment);
  }
}
