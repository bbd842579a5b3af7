/*
 * Handles a tap on one account-type row: it keeps the row's holder, item and bound position, and
 * on click casts the owning adapter's listener to BankAccountTypeFragment and calls
 * onAccountTypeSelected with the item and that position.
 */
package za.co.normelix.bank.adapters;

import android.view.View;

import za.co.normelix.bank.model.AccountType;
import za.co.normelix.bank.payment.onceoffpayment.fragments.BankAccountTypeFragment;

class AccountTypeClickListener implements View.OnClickListener {
    final AccountTypeAdapter.AccountTypeViewHolder holder;
    final AccountType accountType;
    final int position;

    AccountTypeClickListener(AccountTypeAdapter.AccountTypeViewHolder holder, AccountType accountType, int position) {
        this.holder= holder;
        this.accountType =accountType;
        this.position=position;
    }

    @Override
    public void onClick(View v) {
        ((BankAccountTypeFragment) holder.adapter.listener).onAccountTypeSelected(accountType, position);
    }
}
