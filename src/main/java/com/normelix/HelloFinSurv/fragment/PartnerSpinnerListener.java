/*
 * Handles partner spinner picks on the add-recipient screen. Every pick first clears branch state
 * and branch selection. Any position other than partnerEntries.size() then clears the dynamic
 * fields and rebuilds them for that position.
 */
package com.normelix.HelloFinSurv.fragment;

import android.view.View;
import android.widget.AdapterView;

class PartnerSpinnerListener implements AdapterView.OnItemSelectedListener {
    final AddRecipientFragment fragment;

    PartnerSpinnerListener(AddRecipientFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onItemSelected(AdapterView<?> parent, View view, int pos, long id) {
        fragment.resetBranchState();
        AddRecipientFragment.resetBranchSelection(fragment);
        // When pos equals partnerEntries.size(), the dynamic fields built for the previous pick
        // are left in place.
        if (pos != fragment.partnerEntries.size()) {
            fragment.clearDynamicFields();
            fragment.buildDynamicFields(pos);
        }
    }

    @Override
    public void onNothingSelected(AdapterView<?> parent) {
    }
}
