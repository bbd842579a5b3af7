/*
 * Reacts to a country being picked in the add-recipient country spinner. It clears branch state,
 * copies the chosen row's id, dial prefix, country code and name into the fragment, then rebuilds
 * the method spinner from that country's bank types and attaches RecipientSpinnerListener to it.
 * The lookups depend on pendingRows and partnerList being in the same order as the spinner items.
 * A position equal to partnerList.size() is the extra trailing entry, so it gets only the resets.
 */
package com.normelix.HelloFinSurv.fragment;

import android.view.View;
import android.widget.AdapterView;

import com.normelix.HelloFinSurv.hellopaisa.StringSpinnerAdapter;
import com.normelix.HelloFinSurv.network.response.BankType;
import com.normelix.HelloFinSurv.network.response.Countries;
import com.normelix.HelloFinSurv.util.Logger;

import java.util.ArrayList;
import java.util.List;

class CountrySelectListener implements AdapterView.OnItemSelectedListener {
    CountrySelectListener(AddRecipientFragment fragment) {
        this.fragment = fragment;
    }

    public void onNothingSelected(AdapterView<?> temp) {
    }

    public void onItemSelected(AdapterView<?> list, View view, int position, long id) {

        Logger.d(CountrySelectListener.class.getSimpleName() + " POSITION == ", Integer.toString(position));
        fragment.resetBranchState();

        AddRecipientFragment.resetBranchSelection(fragment);

        // With 3 countries, positions 0 to 2 load data and position 3 only resets the branch
        // fields.
        if (position != fragment.partnerList.size()) {
            fragment.countryId = (fragment.pendingRows.get(position).get("Id"));
            fragment.phoneCodeInput.setText(fragment.pendingRows.get(position).get("Prefix"));
            fragment.selectedCountryCode = fragment.pendingRows.get(position).get("CountryCode");
            fragment.selectedState = (fragment.pendingRows.get(position).get("Country"));

            final Countries temp = (Countries) fragment.partnerList
                    .get(position);
            //Get bank details
            List<BankType> listBankTypes = temp.getBankTypes();


            //List of bank types
            fragment.methodNames = new ArrayList<String>();
            //List of branch names
            fragment.branchNames = new ArrayList<String>();

            //Loop to populate two lists
            for (int i = 0; i < listBankTypes.size(); i++) {
                // methodNames and branchNames are filled in step, so index i in each refers to the
                // same bank type.
                fragment.methodNames.add(listBankTypes
                        .get(i).getType());
                fragment.branchNames.add(listBankTypes.get(i)
                        .getDescription());
            }
            Logger.e(
                    CountrySelectListener.class.getSimpleName() + " listBankTypes ",
                    fragment.methodNames.toString());
            Logger.e(
                    CountrySelectListener.class.getSimpleName() + " listBankTypesNames ",
                    fragment. branchNames
                            .toString());

            //Show other fields

            fragment.methodLabel.setVisibility(View.VISIBLE);
            fragment.methodSpinner.setVisibility(View.VISIBLE);

            fragment.setupPartnerSpinner();
            fragment.clearDynamicFields();
            // The prompt is appended after every bank description, so it is always the last
            // adapter item and the setSelection below can target it.
            fragment.branchNames.add("Recipient will collect:");

            fragment.methodSpinner.setAdapter(new StringSpinnerAdapter(fragment.getActivity(), fragment. branchNames));
            fragment.methodSpinner.performClick();
            fragment.methodSpinner.setOnItemSelectedListener(new RecipientSpinnerListener(fragment));
            // size() - 1 is the appended prompt, so no real method starts out chosen; e.g. two
            // bank types fill items 0 and 1, and the prompt sits at 2.
            fragment.methodSpinner.setSelection(fragment. branchNames.size() - 1);
        }
    }

    final AddRecipientFragment fragment;
}
