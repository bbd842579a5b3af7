/*
 * Row click listener that BankAdapter attaches. onClick only casts the adapter's listener to
 * PayInPointsFragment and calls getClass on it, so a click throws ClassCastException when the
 * listener is of another type.
 */
package com.normelix.HelloFinSurv.depositmoney.adapter;

import android.view.View;

import com.normelix.HelloFinSurv.fragment.PayInPointsFragment;
import com.normelix.HelloFinSurv.model.Bank;

class PayInPointClickListener implements View.OnClickListener {
    final BankAdapter.BankViewHolder holder;
    final Bank bank;
    final int position;

    PayInPointClickListener(BankAdapter.BankViewHolder holder, Bank bank, int position) {
        this.holder = holder;
        this.bank = bank;
        this.position = position;
    }
    
    @Override
    public void onClick(View v) {
        ((PayInPointsFragment)holder.adapter.listener).getClass();
    }
}
