/*
 * Opens recipient editing for one rate row. On click it copies that row's fields and the rate
 * text, as it was shown, into an EditRecipientFragmentBundel and passes the bundle to the
 * adapter's listener.
 */
package com.normelix.HelloFinSurv.adapter;

import android.view.View;

import com.normelix.HelloFinSurv.fragment.RemittanceFragment;
import com.normelix.HelloFinSurv.model.EditRecipientFragmentBundel;

class RateRecipientClickListener implements View.OnClickListener {
    final FxRateAdapter adapter;
    final int position;
    final String rate;

    RateRecipientClickListener(FxRateAdapter adapter, int position, String rate) {
        this.adapter = adapter;
        this.position = position;
        this.rate = rate;
    }

    @Override
    public void onClick(View view) {

        // Map keys are used as spelled, including "BeneficairyId". "From List Fx Rates" marks
        // where the bundle came from, and the rate string is the one shown in the row.
        EditRecipientFragmentBundel bundel = EditRecipientFragmentBundel.getInstance("From List Fx Rates", adapter.rates.get(position).get("BeneficairyId"), adapter.rates.get(position).get("CurrencyCode"), adapter.rates.get(position).get("Name"), adapter.rates.get(position).get("BankDetails"), adapter.rates.get(position).get("CountryCode"), adapter.rates.get(position).get("CellNumber"), adapter.rates.get(position).get("Fields"), adapter.rates.get(position).get("Country"), adapter.rates.get(position).get("BankType"), adapter.rates.get(position).get("PartnerId"), adapter.rates.get(position).get("CountryId"), rate, adapter.rates.get(position).get("MultipleCurrencyCode"), adapter.rates.get(position).get("BankId"), adapter.rates.get(position).get("RateZar"));

        ((RemittanceFragment) adapter.listener).startEditRecipient(bundel);
    }
}
