/*
 * Spinner selection listener that copies the chosen row's Id and Description into the
 * CallMeBackFragment reached through ResumeState, and marks the form valid.
 */
package com.normelix.HelloFinSurv.fragment;

import android.view.View;
import android.widget.AdapterView;

import com.normelix.HelloFinSurv.util.Logger;

class CallMeBackSpinnerListener implements AdapterView.OnItemSelectedListener {
    final CallMeBackFragment.ResumeState host;

    CallMeBackSpinnerListener(CallMeBackFragment.ResumeState host) {
        this.host = host;
    }

    @Override
    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
        Logger.d(CallMeBackSpinnerListener.class.getSimpleName() + " POSITION == ", Integer.toString(position));
        // A position equal to items.size() changes nothing; only positions below the list size
        // read from items, so get is never called with an index past the data.
        if(position == host.owner.items.size()) {

        }
        else if(position < host.owner.items.size())
        {
            host.owner.recipientId = host.owner.items.get(position).get("Id");
            host.owner.country = host.owner.items.get(position).get("Description");
            host.owner.formValid = true;
        }
    }

    @Override
    public void onNothingSelected(AdapterView<?> parent) {

    }
}
