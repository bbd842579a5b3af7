/*
 * Handles a tap on a rate row. It reads the map at its stored position from the adapter's rates
 * list and packs that map's fields, together with the given name, into an
 * AddRemittanceFragmentBundel. It then hands the bundle to the adapter's listener, treated as a
 * RemittanceFragment, through addRecipient.
 */
package com.normelix.HelloFinSurv.adapter;

import android.view.View;

import com.normelix.HelloFinSurv.fragment.RemittanceFragment;
import com.normelix.HelloFinSurv.model.AddRemittanceFragmentBundel;

class FxRateClickListener implements View.OnClickListener {

    final int position;
    final String name;
    final FxRateAdapter adapter;

    FxRateClickListener(FxRateAdapter adapter, int position, String name) {

        this.adapter = adapter;
        this.position = position;
        this.name = name;
    }

    @Override
    public void onClick(View view) {
        // The position is fixed when the listener is made, so the map read here is whatever sits
        // at that index at tap time. The listener must be a RemittanceFragment, or the cast below
        // throws ClassCastException.
        AddRemittanceFragmentBundel bundel = AddRemittanceFragmentBundel.getInstance(
            "From List Fx Rates",
            adapter.rates.get(position).get("BeneficairyId"),
            adapter.rates.get(position).get("CurrencyCode"),
            adapter.rates.get(position).get("Name"),
            adapter.rates.get(position).get("BankDetails"),
            adapter.rates.get(position).get("PartnerId"),
            adapter.rates.get(position).get("BankId"),
            adapter.rates.get(position).get("CountryCode"),
            adapter.rates.get(position).get("MultipleCurrencyCode"),
            adapter.rates.get(position).get("CountryId"),
            name,
            adapter.rates.get(position).get("BankType"),
            adapter.rates.get(position).get("RateZar"),
            adapter.rates.get(position).get("RateDisp"),
            false
        );

        ((RemittanceFragment)adapter.listener).addRecipient(bundel);
    }
}
