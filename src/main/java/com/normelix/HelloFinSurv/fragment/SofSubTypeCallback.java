/*
 * Handles the result of SOFFragment's document sub-type request. On an exception or an API failure
 * it hides progress, clears docSubTypesCall and reports the error through the fragment. On success
 * it fills the sub-type spinner and records the SELDEC entry's id as noDocTypeId. It then installs
 * a SourceOfFundSpinnerListener over the same list, hides progress and finally starts loading the
 * child types.
 */
package com.normelix.HelloFinSurv.fragment;

import android.widget.ArrayAdapter;

import com.normelix.HelloFinSurv.R;
import com.normelix.HelloFinSurv.model.ErrorResult;
import com.normelix.HelloFinSurv.model.HelloDocSubType;
import com.normelix.HelloFinSurv.model.RetrofitCallBack;

import java.util.List;

class SofSubTypeCallback implements RetrofitCallBack {

    final SOFFragment fragment;

    SofSubTypeCallback(SOFFragment fragment) {
        super();
        this.fragment = fragment;
    }

    @Override
    public void onExceptionThrow(Throwable throwable) {
        fragment.hideProgress();
        // All three outcomes clear docSubTypesCall.
        this.fragment.docSubTypesCall = null;
        fragment.showNetworkError(throwable);
    }

    @Override
    public void onFailure(ErrorResult result) {
        this.fragment.hideProgress();
        this.fragment.docSubTypesCall = null;
        this.fragment.handleApiError(result);
    }

    @Override
    public void onSuccess(Object data) {
        List subDocTypeList = (List) data;
        this.fragment.docSubTypesCall = null;

        // The array is one longer than the list: slot 0 holds the prompt and sub-type i goes to
        // slot i + 1, so three sub-types give four entries.
        String[] subTypeArray = new String[subDocTypeList.size() + 1];
        subTypeArray[0] = this.fragment.getString(R.string.select_doc_sub_type);
        int i = 0;
        for ( ; i < subDocTypeList.size(); ++i) {
            subTypeArray[i + 1] = ((HelloDocSubType) subDocTypeList
                    .get(i)).getName();

            // The code is compared case-insensitively. If several entries match, the last one's id
            // is kept, and with no match noDocTypeId keeps its earlier value.
            if (((HelloDocSubType) subDocTypeList.get(i)).getCode()
                    .equalsIgnoreCase("SELDEC")) {
                this.fragment.noDocTypeId = ((HelloDocSubType) subDocTypeList
                        .get(i)).getId();
            }
        }

        ArrayAdapter adapter = new ArrayAdapter(this.fragment.getActivity(),
                android.R.layout.simple_dropdown_item_1line, subTypeArray);
        this.fragment.docTypeSpinner.setAdapter(adapter);
        this.fragment.docTypeSpinner
                .setOnItemSelectedListener(new SourceOfFundSpinnerListener(this,
                        subDocTypeList));
        this.fragment.hideProgress();
        SOFFragment.loadSubDocChildTypes(this.fragment);
    }
}
