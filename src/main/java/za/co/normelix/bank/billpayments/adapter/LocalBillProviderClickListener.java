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
        // The position is read at click time. It is -1 while the item is being removed, and the
        // click is then ignored.
        int position = holder.getAdapterPosition();
        if (position == -1) {
            return;
        }
        LocalBillProvider provider = (LocalBillProvider) adapter.getProvidersList().get(position);
        adapter.getListener().onProviderClick(provider);
    }

    LocalBillProviderClickListener(LocalBillProviderAdapter adapter, LocalBillProviderAdapter.LocalBillProviderViewHolder holder) {
        this.adapter = adapter;
        this.holder = holder;
    }
}
