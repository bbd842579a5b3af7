/*
 * Spinner listener that copies the chosen city's name into the SOF fragment's selectedProvince.
 */
package com.normelix.HelloFinSurv.fragment;

import android.view.View;
import android.widget.AdapterView;

import com.normelix.HelloFinSurv.model.CityObject;

import java.util.ArrayList;

class CityItemSelectedListener implements AdapterView.OnItemSelectedListener {
    final SOFFragment fragment;
    final ArrayList cities;

    CityItemSelectedListener(SOFFragment sofFragment, ArrayList list) {
        fragment = sofFragment;
        cities = list;
    }

    @Override
    public void onItemSelected(
            AdapterView<?> adapterView, View view, int position, long id) {
        // A position equal to the list size is the slot after the last city, for example position
        // 3 in a 3-city list. That position leaves selectedProvince as it was.
        if (position != cities.size()) {
            fragment.selectedProvince = ((CityObject) cities.get(position)).getName();
        }
    }

    @Override
    public void onNothingSelected(AdapterView<?> adapterView) {
    }
}
