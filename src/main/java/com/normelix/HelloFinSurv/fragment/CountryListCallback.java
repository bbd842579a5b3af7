/*
 * Handles the country-list reply for the add-recipient screen. It returns at once if the activity
 * is null or finishing or the fragment is not added. On code 200 it stores the countries and
 * appends one string map per country to countryItems, followed by a hint row. It then binds a flag
 * adapter to the country spinner, selects the hint and closes the progress dialog. Other codes,
 * and Error results, close the dialog and show the server error or a connectivity toast.
 */
package com.normelix.HelloFinSurv.fragment;

import com.normelix.HelloFinSurv.R;
import com.normelix.HelloFinSurv.hellopaisa.CountryFlagAdapter;
import com.normelix.HelloFinSurv.network.ApiResult;
import com.normelix.HelloFinSurv.network.response.Countries;
import com.normelix.HelloFinSurv.network.response.GetCountriesResponse;
import com.normelix.HelloFinSurv.network.response.error.ApiErrors;
import com.normelix.HelloFinSurv.repository.RemitRepo;
import com.normelix.HelloFinSurv.util.Logger;

import java.util.HashMap;

class CountryListCallback implements RemitRepo.RemitResultCallback {
    final AddRecipientFragment.MethodLoader loader;

    CountryListCallback(AddRecipientFragment.MethodLoader methodLoader) {
        loader = methodLoader;
    }

    @Override
    public void onResult(ApiResult<?> apiResult) {
        // Dropping late results keeps the callback from touching the views of a fragment that is
        // gone.
        if (loader.fragment.getActivity() == null || loader.fragment.getActivity().isFinishing() || !loader.fragment.isAdded()) {
            return;
        }
        if (apiResult instanceof ApiResult.Success) {
            GetCountriesResponse response = (GetCountriesResponse) ((ApiResult.Success) apiResult).getData();
            int code = Integer.parseInt(response.getResponseCode());
            String msg = response.getResponseDetail();
            if (code == 200) {
                // partnerList and countries end up referring to the same list object returned by
                // the response.
                loader.fragment.partnerList = loader.fragment.countries = response.getCountries();
                for (Countries country : response.getCountries()) {
                    String id = country.getCountryId();
                    String prefix = country.getPrefix();
                    String countryName = country.getCountry();
                    String currencyCode = country.getCurrencyCode();
                    HashMap<String, String> item = new HashMap<>();
                    item.put("Id", id);
                    item.put("Prefix", prefix);
                    item.put("Country", countryName);
                    item.put("CurrencyCode", currencyCode);
                    // The country code is lower-cased, so "IN" is stored as "in".
                    item.put("CountryCode", country.getCountryCode().toLowerCase());
                    // BankTypes is wrapped as text, so a value X is stored as "{BankTypes:X}".
                    item.put("BankTypes", "{BankTypes:" + country.getBankTypes() + "}");
                    // Rows are appended to the existing list rather than replacing it, so another
                    // successful load adds the countries again after the rows already there.
                    loader.fragment.countryItems.add(item);
                }
                // placeholder entry shown as the initial spinner selection
                HashMap<String, String> hint = new HashMap<>();
                hint.put("Id", "");
                hint.put("Prefix", "");
                hint.put("Country", "Select a country");
                hint.put("CurrencyCode", "");
                hint.put("CountryCode", "");
                // The hint is added after every country, so its index is countryItems.size() - 1,
                // which the selection below relies on. It has no BankTypes key.
                loader.fragment.countryItems.add(hint);
                // pendingRows refers to the same list object as countryItems, not a copy.
                loader.fragment.pendingRows = loader.fragment.countryItems;
                AddRecipientFragment fragment = loader.fragment;
                if (fragment.getActivity() != null) {
                    CountryFlagAdapter adapter = fragment.countryAdapter = new CountryFlagAdapter(fragment.getActivity(),
                            fragment.countryItems);
                    fragment.countrySpinner.setAdapter(adapter);
                    // countrySpinnerOpened makes the automatic dropdown open happen only on the
                    // first load for this fragment.
                    if (!fragment.countrySpinnerOpened) {
                        fragment.countrySpinner.performClick();
                        fragment.countrySpinnerOpened = true;
                    }
                }
                // The listener is attached before setSelection, so selecting the hint is reported
                // to CountrySelectListener too.
                fragment.countrySpinner.setOnItemSelectedListener(new CountrySelectListener(fragment));
                // With 5 countries the list holds 6 rows, and index 5 is the hint.
                fragment.countrySpinner.setSelection(fragment.countryItems.size() - 1);
                if (loader.fragment.progressDialog != null && loader.fragment.progressDialog.isShowing() && !AddRecipientFragment.isActivityGone(loader.fragment)) {
                    loader.fragment.progressDialog.dismiss();
                }
                Logger.d(AddRecipientFragment.MethodLoader.class.getSimpleName() + " JSON ARRAY",
                        loader.fragment.countryItems.toString());
            } else if (loader.fragment.progressDialog != null && loader.fragment.progressDialog.isShowing() && !AddRecipientFragment.isActivityGone(loader.fragment)) {
                loader.fragment.progressDialog.dismiss();
                AddRecipientFragment.showServerError(loader.fragment, code, msg);
            }
        } else if (apiResult instanceof ApiResult.Error) {
            if (!AddRecipientFragment.isActivityGone(loader.fragment)) {
                loader.fragment.progressDialog.dismiss();
            }
            ApiResult.Error error = (ApiResult.Error) apiResult;
            // Without a parsed error body, the code falls back to 0 and the message stays empty.
            if (error.getException() instanceof ApiErrors.UnHandledException) {
                int errorCode = 0;
                String errorMessage = "";
                if (error.getParsedErrorBody() != null) {
                    errorCode = error.getParsedErrorBody().getResolvedCode();
                    errorMessage = error.getParsedErrorBody().getResolvedDetail();
                }
                AddRecipientFragment.showServerError(loader.fragment, errorCode, errorMessage);
            } else {
                // Any exception other than UnHandledException is reported as a connectivity
                // problem and logged.
                loader.fragment.showResourceToast(R.string.connectivity_issue);
                if (!AddRecipientFragment.isActivityGone(loader.fragment)) {
                    loader.fragment.progressDialog.dismiss();
                }
                Logger.d(AddRecipientFragment.MethodLoader.class.getSimpleName() + " ServiceHandler",
                        "Couldn't get any data from the url");
            }
        }
    }
}
