/*
 * Handles a click on a store row by passing the store and its position at bind time to the pick-up
 * location fragment, which it reaches through the holder's adapter.
 */
package za.co.normelix.bank.stopcard.adapter;

import android.view.View;

import za.co.normelix.bank.model.HpStores;
import za.co.normelix.bank.stopcard.CardLocationPickUpFragment;

class StoreClickListener implements View.OnClickListener {

    final HpStores store;
    final int position;
    final HpStoresAdapter.StoreViewHolder holder;

    /**
     * Values are fixed when the row is bound; each rebind creates a new listener.
     */
    StoreClickListener(HpStoresAdapter.StoreViewHolder viewHolder, HpStores store, int position) {
        this.holder = viewHolder;
        this.store = store;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        // the listener is always the pick-up location fragment
        ((CardLocationPickUpFragment) this.holder.adapter.clickListener).selectStore(store, position);
    }
}
