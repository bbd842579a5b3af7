/*
 * Forwards a row tap to the adapter's ItemClickCallback, passing the position fixed at bind time
 * and the item at that position in the adapter's current list.
 */
package za.co.normelix.bank.recipient.thirdpartybeneficiaries.adapter;

import android.view.View;

class BankItemClickListener implements View.OnClickListener {
    final BankAdapter adapter;
    final int position;

    BankItemClickListener(BankAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        adapter.itemClickCallback.onItemClick(position, adapter.beneficiaries.get(position));
    }
}
