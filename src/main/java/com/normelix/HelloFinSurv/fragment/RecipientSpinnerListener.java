/*
 * Spinner listener for the service-method choice on the add-recipient screen. Each choice resets
 * the branch state, and a real method is also stored and its banking partners are reloaded.
 */
package com.normelix.HelloFinSurv.fragment;

import android.view.View;
import android.widget.AdapterView;

import com.normelix.HelloFinSurv.util.Logger;

class RecipientSpinnerListener implements AdapterView.OnItemSelectedListener {

    final AddRecipientFragment fragment;

    RecipientSpinnerListener(AddRecipientFragment f){
        fragment = f;
    }

    @Override
    public void onItemSelected(AdapterView<?> parent, View v, int position, long id) {
        fragment.resetBranchState();
        Logger.d(RecipientSpinnerListener.class.getSimpleName()+" POSITION == ",Integer.toString(position));
        // The position equal to methodNames.size() lies past the last method and only resets
        // state; with 3 methods, position 3 loads nothing.
        if(position!=fragment.methodNames.size()){
            AddRecipientFragment.serviceType=fragment.methodNames.get(position);
            AddRecipientFragment.loadBankingPartners(fragment);
        }
    }

    @Override
    public void onNothingSelected(AdapterView<?> arg0) { }
}
