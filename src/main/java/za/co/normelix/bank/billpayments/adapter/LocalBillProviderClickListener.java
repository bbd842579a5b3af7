package za.co.normelix.bank.billpayments.adapter;

import android.view.View;

import za.co.normelix.bank.model.LocalBillProvider;

/**
 * Passes the tapped provider to the adapter's listener.
 */
final class LocalBillProviderClickListener implements View.OnClickListener {

    final LocalBillProviderAdapter adapter;
    final LocalBillProviderAdapter.LocalBillProviderViewHolder holder;

    @Override
    public final void onClick(View it) {
        // The position is read at click time. It is -1 while the item is being removed, and get
        // then throws.
        LocalBillProvider provider = (LocalBillProvider) adapter.getProvidersList().get(holder.getAdapterPosition());
        adapter.getListener().onProviderClick(provider);
    }

    LocalBillProviderClickListener(LocalBillProviderAdapter adapter, LocalBillProviderAdapter.LocalBillProviderViewHolder holder) {
        this.adapter = adapter;
        this.holder = holder;
    }
}
