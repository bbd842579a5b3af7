/*
 * Spinner listener that stores the chosen branch index on the add-recipient fragment and uses -1
 * when no usable branch is chosen.
 */
package com.normelix.HelloFinSurv.fragment;

import android.view.View;
import android.widget.AdapterView;

import com.normelix.HelloFinSurv.util.Logger;

class SpinnerPositionListener implements AdapterView.OnItemSelectedListener {

    final AddRecipientFragment fragment;

    SpinnerPositionListener(AddRecipientFragment f) {
        fragment = f;
    }

    @Override
    public void onItemSelected(AdapterView<?> parent, View v, int position, long id) {
        Logger.d(SpinnerPositionListener.class.getSimpleName()+" POSITION == ",Integer.toString(position));
        // The last entry of branchList is not treated as a branch; with 4 entries, positions 0 to
        // 2 are kept and position 3 sets -1.
        if(position!=(fragment.branchList.size()-1)){
            fragment.selectedBranchIndex=position;
        }else{
            fragment.selectedBranchIndex=-1;
        }
    }

    @Override
    public void onNothingSelected(AdapterView<?> parent) { fragment.selectedBranchIndex=-1; }
}
