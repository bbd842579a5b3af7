/*
 * Spinner listener that maps the selected row back to a sub-document type and stores its id on the
 * SOF fragment. It shows the description layout only for a type whose code is OTHR, ignoring case.
 * The hint row sets the id to -1 instead.
 */
package com.normelix.HelloFinSurv.fragment;

import android.view.View;
import android.widget.AdapterView;

import com.normelix.HelloFinSurv.model.HelloSubDocChildType;

import java.util.List;

class SubDocTypeItemSelectedListener implements AdapterView.OnItemSelectedListener {
    final SubDocTypeCallback parent;
    final List subDocTypes;

    SubDocTypeItemSelectedListener(SubDocTypeCallback callback, List list) {
        parent = callback;
        subDocTypes = list;
    }

    @Override
    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
        // For example, position 2 picks the type at index 1 of the list.
        if (position > 0) {
            // position 0 is the "select one" hint, so the list is offset by one
            this.parent.fragment.subDocChildTypeId =
                    ((HelloSubDocChildType) subDocTypes.get(position - 1)).getId();
            if (((HelloSubDocChildType) subDocTypes.get(position - 1)).getCode().
                    equalsIgnoreCase("OTHR")) {
                this.parent.fragment.sourceOfFundsDescLayout.setVisibility(View.VISIBLE);
            } else {
                // Any type other than OTHR hides the description layout again, so switching away
                // from OTHR removes it.
                this.parent.fragment.sourceOfFundsDescLayout.setVisibility(View.GONE);
            }
        } else {
            // -1 marks that no type is chosen; the description layout keeps whatever visibility it
            // had last.
            this.parent.fragment.subDocChildTypeId = -1;
        }
    }

    /**
     * When nothing is selected, the stored id and the layout visibility are left unchanged.
     */
    @Override
    public void onNothingSelected(AdapterView<?> parent) {

    }
}
