/*
 * Handles a tap on one recipient row: it keeps the holder, beneficiary and bound position, and on
 * click casts the owning adapter's callback to SelectRecipientFragment and calls
 * onRecipientSelected with them; any other callback type throws there.
 */
package za.co.normelix.bank.adapters;

import android.view.View;

import za.co.normelix.bank.model.Beneficiary;
import za.co.normelix.bank.payment.fragments.SelectRecipientFragment;

class RecipientClickListener implements View.OnClickListener {
  final RecipientListAdapter.RecipientViewHolder holder;
  final Beneficiary beneficiary;
  final int position;

  RecipientClickListener(RecipientListAdapter.RecipientViewHolder holder, Beneficiary beneficiary,
      int position) {
    this.holder = holder;
    this.beneficiary = beneficiary;
    this.position = position;
  }

  @Override public void onClick(View v) {
    ((SelectRecipientFragment) holder.adapter.callback).onRecipientSelected(beneficiary, position);
  }
}
