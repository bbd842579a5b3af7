/*
 * Handles a tap on an account row: records the holder's current adapter position as the selection,
 * rebinds every row so only that radio is checked, and reports the account to the fragment.
 */
package za.co.normelix.bank.accountletter.adapter;

import android.view.View;

import za.co.normelix.bank.accountletter.AccountConfirmationLetterFragment;
import za.co.normelix.bank.model.Accounts;

class ItemClickListener implements View.OnClickListener {
    final AccountsAdapter.AccountViewHolder holder;
    final Accounts account;
    final int position;

    ItemClickListener(AccountsAdapter.AccountViewHolder holder, Accounts account, int position) {
        this.holder = holder;
        this.account = account;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        holder.adapter.selectedPosition = holder.getAdapterPosition();
        // A full refresh is needed to clear the previously checked row.
        holder.adapter.notifyDataSetChanged();
        ((AccountConfirmationLetterFragment) holder.adapter.listener).onAccountSelected(account, position);
    }
}
