/*
 * Clears the add-recipient fragment's branch selection and branch state whenever the spinner
 * reports a new item, first through the static helper and then the instance method; losing the
 * selection does nothing.
 */
package com.normelix.HelloFinSurv.fragment;

import android.view.View;
import android.widget.AdapterView;

class AddRecipientSpinnerListener implements AdapterView.OnItemSelectedListener {
    final AddRecipientFragment fragment;

    AddRecipientSpinnerListener(AddRecipientFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onItemSelected(AdapterView<?> adapterView, View view, int position, long id) {
        AddRecipientFragment.resetBranchSelection(fragment);
        fragment.resetBranchState();
    }

    @Override
    public void onNothingSelected(AdapterView<?> adapterView) {}
}
