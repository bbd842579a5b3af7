/*
 * Tracks the relationship chosen in AddRecipientFragment's spinner. It copies the chosen typeList
 * entry's id and relation into the fragment's selectedBranchCode and selectedBranchName, and
 * clears them through resetBranchSelection when nothing is selected.
 */
package com.normelix.HelloFinSurv.fragment;

import android.view.View;

import com.normelix.HelloFinSurv.util.Logger;

class RelationshipSpinnerListener implements android.widget.AdapterView.OnItemSelectedListener {

    final AddRecipientFragment fragment;

    RelationshipSpinnerListener(AddRecipientFragment fragment) {
        super();
        this.fragment = fragment;
    }

    @Override
    public void onItemSelected(android.widget.AdapterView<?> parent, View view, int position, long id) {
        Logger.d(RelationshipSpinnerListener.class.getSimpleName() + " POSITION == ", Integer.toString(position));

        // A position equal to typeList.size() has no list entry, so it leaves the stored selection
        // as it was.
        if (position != this.fragment.typeList.size()) {
            this.fragment.selectedBranchCode = this.fragment
                    .typeList.get(position).getId();
            this.fragment.selectedBranchName = this.fragment
                    .typeList.get(position).getRelation();
        }
    }

    @Override
    public void onNothingSelected(android.widget.AdapterView<?> parent) {
        AddRecipientFragment.resetBranchSelection(this.fragment);
    }
}
