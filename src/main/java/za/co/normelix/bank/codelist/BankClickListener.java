/*
 * Reports a tapped bank row, passing its bank code and list position to the adapter's listener.
 * onClick casts that listener to SelectBankFragment, so the adapter must have been given one.
 */
package za.co.normelix.bank.codelist;

import android.view.View;

import za.co.normelix.bank.model.BankCode;
import za.co.normelix.bank.payment.onceoffpayment.fragments.SelectBankFragment;

class BankClickListener implements View.OnClickListener {
    final BankAdapter.BankViewHolder holder;
    final BankCode bankCode;
    final int position;

    BankClickListener(BankAdapter.BankViewHolder holder, BankCode bankCode, int position) {
        this.holder = holder;
        this.bankCode = bankCode;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        ((SelectBankFragment) holder.adapter.listener).onBankSelected(bankCode,position);
    }
}
