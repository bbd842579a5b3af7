/*
 * Receives the reply for sub-document child types. On success it builds a string array with a
 * "select one" hint first, followed by each type's name, binds it to the spinner with a selection
 * listener over the same list, and hides the progress last.
 */
package com.normelix.HelloFinSurv.fragment;

import android.widget.ArrayAdapter;

import com.normelix.HelloFinSurv.R;
import com.normelix.HelloFinSurv.model.ErrorResult;
import com.normelix.HelloFinSurv.model.HelloSubDocChildType;
import com.normelix.HelloFinSurv.model.RetrofitCallBack;
import com.normelix.HelloFinSurv.util.Logger;

import java.util.List;

/**
 * Loads the sub-document types for the source-of-funds spinner. Both failure paths hide the
 * progress and clear the pending child-types call before showing the error.
 */
class SubDocTypeCallback implements RetrofitCallBack {
    final SOFFragment fragment;

    SubDocTypeCallback(SOFFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onExceptionThrow(Throwable t) {
        Logger.d("Exception", t.getMessage());
        this.fragment.hideProgress();
        this.fragment.subDocChildTypesCall = null;
        this.fragment.showNetworkError(t);
    }

    @Override
    public void onFailure(ErrorResult errorResult) {
        Logger.d("Failure", errorResult.toString());
        this.fragment.hideProgress();
        this.fragment.subDocChildTypesCall = null;
        this.fragment.handleApiError(errorResult);
    }

    @Override
    public void onSuccess(Object o) {
        // The cast is unchecked, so the payload must be a list of HelloSubDocChildType for the
        // name lookups below to work.
        List<HelloSubDocChildType> subDocTypes = (List<HelloSubDocChildType>) o;
        // On success the pending call is cleared before the spinner is built.
        fragment.subDocChildTypesCall = null;
        Logger.d("Success", subDocTypes.toString());
        // One extra slot holds the hint, so 3 types give 4 items with the names at indexes 1 to 3.
        String[] items = new String[subDocTypes.size() + 1];
        items[0] = fragment.getString(R.string.select_one);
        for (int i = 0; i < subDocTypes.size(); i++) {
            items[i + 1] = subDocTypes.get(i).getName();
        }
        fragment.sourceOfFundSpinner.setAdapter(new ArrayAdapter<String>(fragment.getActivity(), android.R.layout.simple_dropdown_item_1line, items));
        // The listener receives this callback and the original list, so it can map a spinner
        // position back to a type by subtracting one.
        fragment.sourceOfFundSpinner.setOnItemSelectedListener(new SubDocTypeItemSelectedListener(this, subDocTypes));

        fragment.hideProgress();
    }
}
