/*
 * Handles a tap directly on a row's radio button, with the same effect as a row tap: selection
 * stored, all rows rebound, fragment told.
 */
package za.co.normelix.bank.accountletter.adapter;

import android.view.View;

import za.co.normelix.bank.accountletter.AccountConfirmationLetterFragment;
import za.co.normelix.bank.model.Accounts;

class RadioClickListener implements View.OnClickListener {
    final AccountsAdapter.AccountViewHolder holder;
    final Accounts account;
    final int position;

    RadioClickListener(AccountsAdapter.AccountViewHolder holder, Accounts account, int position) {
        this.holder = holder;
        this.account = account;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        holder.adapter.selectedPosition = holder.getAdapterPosition();
        // Rebinding also resets the tapped radio from selectedPosition, so its own toggle does not
        // decide the checked state.
        holder.adapter.notifyDataSetChanged();
        ((AccountConfirmationLetterFragment) holder.adapter.listener).onAccountSelected(account, position);
    }
}
