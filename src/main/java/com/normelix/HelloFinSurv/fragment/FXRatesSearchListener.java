/*
 * Filters the rates list on each change of the search text. It keeps the rates whose currency code
 * starts with the query, ignoring case, and rebuilds the adapter over the filtered list. It then
 * shows either the list or the empty text.
 */
package com.normelix.HelloFinSurv.fragment;

import android.view.View;

import androidx.appcompat.widget.SearchView;

import com.normelix.HelloFinSurv.adapter.FxRatesAdapter;

class FXRatesSearchListener implements SearchView.OnQueryTextListener {
    final FXRatesFragment fragment;

    FXRatesSearchListener(FXRatesFragment ratesFragment) {
        fragment = ratesFragment;
    }

    @Override
    public boolean onQueryTextChange(String query) {
        System.out.println("tap");
        int textLength = query.length();
        fragment.filteredRates.clear();
        for (int i = 0; i < fragment.rates.size(); i++) {
            String code = fragment.rates.get(i).getCurrency();
            // Codes shorter than the query are skipped, which also keeps substring in range. For
            // example, "us" matches "USD", and an empty query matches every rate.
            if (textLength <= code.length()) {
                if (query.equalsIgnoreCase(code.substring(0, textLength))) {
                    fragment.filteredRates.add(fragment.rates.get(i));
                }
            }
        }
        androidx.fragment.app.FragmentActivity activity = fragment.getActivity();
        fragment.getActivity().getSupportFragmentManager();
        // A new adapter is created on every text change over filteredRates, the same list that was
        // cleared and refilled above.
        fragment.adapter = new FxRatesAdapter(activity, fragment.filteredRates, fragment);
        fragment.countryList.setAdapter(fragment.adapter);
        if (fragment.filteredRates.size() == 0) {
            fragment.countryList.setVisibility(View.GONE);
            fragment.emptyText.setVisibility(View.VISIBLE);
        } else {
            fragment.countryList.setVisibility(View.VISIBLE);
            fragment.emptyText.setVisibility(View.GONE);
        }
        // Returning false lets the SearchView apply its default handling as well.
        return false;
    }

    @Override
    public boolean onQueryTextSubmit(String query) {
        System.out.println("search query submit");
        return false;
    }
}
