/*
 * Reports a tapped row of the local bills list to the adapter's listener. It keeps the adapter and
 * the row's view holder, looks up the bill at the holder's current position in the adapter's list,
 * and passes that bill to onBillClick.
 */
package za.co.normelix.bank.billpayments.adapter;

import android.view.View;

import za.co.normelix.bank.model.LocalBillResponse;

final class LocalBillClickListener implements View.OnClickListener {

    final LocalBillsAdapter adapter;
    final LocalBillsAdapter.LocalBillsViewHolder holder;

    @Override
    public final void onClick(View it) {
        // The position is read on click. It is -1 during removal, so the click is ignored then.
        int position = holder.getAdapterPosition();
        if (position < 0) {
            return;
        }
        LocalBillResponse response = (LocalBillResponse) adapter.getLocalBillList().get(position);
        adapter.getListener().onBillClick(response);
    }

    LocalBillClickListener(LocalBillsAdapter adapter, LocalBillsAdapter.LocalBillsViewHolder holder) {
        this.adapter = adapter;
        this.holder = holder;
    }
}
