/*
 * Closes the add-remittance screen by finishing the fragment's host activity when the listened
 * view is clicked.
 */
package com.normelix.HelloFinSurv.fragment;

import android.view.View;

class AddRemittanceCloseClickListener implements View.OnClickListener {
  private final AddRemittancePerCountryFragment fragment;

  AddRemittanceCloseClickListener(AddRemittancePerCountryFragment fragment) {
    this.fragment = fragment;
  }

  @Override public void onClick(View v) {
    fragment.getActivity().finish();
  }
}
