/*
 * Maps the employment-type spinner's selection to an id on the SOF fragment, then hides the
 * overlay if it is shown and refreshes which form parts are visible. Spinner item 0 is the prompt,
 * so the list is read at index - 1.
 */
package com.normelix.HelloFinSurv.fragment;

import android.view.View;
import android.widget.AdapterView;

import com.normelix.HelloFinSurv.model.EmploymentType;

import java.util.List;

class EmploymentTypeSelectListener implements AdapterView.OnItemSelectedListener {
    public void onNothingSelected(AdapterView<?> spinner) {
    }

    @SuppressWarnings("unchecked")
    public void onItemSelected(AdapterView<?> spinner, View gui, int index, long id) {
        // Index 0 yields -1, meaning none chosen; e.g. index 2 reads employmentTypes[1].
        if (index > 0) {
            callback.outer.employmentTypeId = ((EmploymentType) employmentTypes.get(index - 1)).getId();
        } else {
            callback.outer.employmentTypeId = -1;
        }
        if (callback.outer.overlayShown) {
            callback.outer.hidePanel(callback.outer.overlayView);
        }
        callback.outer.updateFormVisibility();
    }

    EmploymentTypeSelectListener(EmploymentTypesCallback callback, List employmentTypes) {
        this.callback = callback;
        this.employmentTypes = employmentTypes;
    }

    final EmploymentTypesCallback callback;
    final List employmentTypes;
}
