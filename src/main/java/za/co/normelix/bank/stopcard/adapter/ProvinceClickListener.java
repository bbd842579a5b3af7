/*
 * Handles a click on a province row by passing the province and its position at bind time to the
 * province selection fragment, which it reaches through the holder's adapter.
 */
package za.co.normelix.bank.stopcard.adapter;

import android.view.View;

import za.co.normelix.bank.model.Province;
import za.co.normelix.bank.stopcard.RequestCardProvinceFragment;

class ProvinceClickListener implements View.OnClickListener {

    final Province Province;
    final int position;
    final ProvinceAdapter.ProvinceViewHolder holder;

    /**
     * Values are fixed at bind time; a rebind replaces the listener rather than updating it.
     */
    ProvinceClickListener(ProvinceAdapter.ProvinceViewHolder viewHolder, Province Province, int position) {
        this.holder = viewHolder;
        this.Province = Province;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        // the listener is always the province selection fragment
        ((RequestCardProvinceFragment) this.holder.adapter.listener).onProvinceSelected(Province, position);
    }
}
