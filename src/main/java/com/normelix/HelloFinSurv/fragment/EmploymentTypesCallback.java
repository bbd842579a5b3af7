/*
 * Handles the result of the employment-types request for the SOF fragment. Every outcome clears
 * the fragment's pending call reference. Failures hide progress and show an error. Success fills
 * the employment-type spinner, records the self-employed and employed ids in static fields, wires
 * the selection listener and then asks the fragment to load the amount range.
 */
package com.normelix.HelloFinSurv.fragment;

import android.widget.ArrayAdapter;

import com.normelix.HelloFinSurv.R;
import com.normelix.HelloFinSurv.model.EmploymentType;
import com.normelix.HelloFinSurv.model.ErrorResult;
import com.normelix.HelloFinSurv.model.RetrofitCallBack;
import com.normelix.HelloFinSurv.util.Logger;

import java.util.List;

class EmploymentTypesCallback implements RetrofitCallBack {
    EmploymentTypesCallback(SOFFragment outer) {
        this.outer = outer;
    }


    /**
     * On error, progress is hidden and the pending employment-types call is still cleared before the
     * error is shown.
     */
    public void onExceptionThrow(Throwable error) {
        Logger.d("Exception", error.getMessage());
        outer.hideProgress();
        outer.employmentTypesCall = null;
        outer. showNetworkError(error);
    }

    public void onFailure(ErrorResult fail) {
        Logger.d("Failure", fail.toString());
        outer. hideProgress();
        outer.employmentTypesCall = null;
        outer. handleApiError(fail);
    }

    @SuppressWarnings("unchecked")
    public void onSuccess(Object payload) {
        List<EmploymentType> employmentTypes = (List) payload;
        outer.employmentTypesCall = null;
        Logger.d("Success",employmentTypes.toString());

        // Populate spinner from API
        String[] employmentTypesData = new String[employmentTypes.size() + 1];
        // The array has one extra slot, so the prompt sits at 0 and type i lands at i + 1, which
        // matches the index - 1 lookup in EmploymentTypeSelectListener; e.g. 3 types give 4
        // entries.
        employmentTypesData[0] = outer.getString(R.string.sof_sel_prompt);
        int optionsIndex = 0;
        while (optionsIndex < employmentTypes.size()) {
            employmentTypesData[optionsIndex + 1] = ((EmploymentType) employmentTypes.get(optionsIndex)).getName();
            // Codes match ignoring case. If a code occurs twice, the later type's id wins. If it
            // is absent, the static id keeps whatever value it already held.
            if (((EmploymentType) employmentTypes.get(optionsIndex)).getCode().equalsIgnoreCase("SLFEMP")) {
                SOFFragment.selfEmployedTypeId = ((EmploymentType) employmentTypes.get(optionsIndex)).getId();
            } else if (((EmploymentType) employmentTypes.get(optionsIndex)).getCode().equalsIgnoreCase("COMEMP")) {
                SOFFragment.employedTypeId = ((EmploymentType) employmentTypes.get(optionsIndex)).getId();
            }
            optionsIndex++;
        }
        // The prompt row is part of the adapter data, so it can be selected like any other item.
        outer. employmentTypeSpinner.setAdapter(new ArrayAdapter(outer.getActivity(), android.R.layout.simple_dropdown_item_1line, employmentTypesData));
        outer. employmentTypeSpinner.setOnItemSelectedListener(new EmploymentTypeSelectListener(this, employmentTypes));
        outer.loadAmountRange();
    }

    final SOFFragment outer;
}
