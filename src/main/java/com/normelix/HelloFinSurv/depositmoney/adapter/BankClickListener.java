/*
 * Click listener that PayInPointAdapter attaches to its rows. It sends the bank and position it
 * was built with to the adapter's OnPayInPointClickListener, which it reaches through the holder's
 * adapter field. A null listener makes the click throw.
 */
package com.normelix.HelloFinSurv.depositmoney.adapter;

import android.view.View;

import com.normelix.HelloFinSurv.model.Bank;

public final class BankClickListener implements View.OnClickListener {
    public final PayInPointAdapter.PayInPointViewHolder holder;
    public final Bank bank;
    public final int position;

    public final void onClick(View view) {
        PayInPointAdapter.PayInPointViewHolder viewHolder = this.holder;
        viewHolder.adapter.listener.onPayInPointClicked(this.bank,this.position);
    }

    public BankClickListener(PayInPointAdapter.PayInPointViewHolder holder, Bank bank, int position) {
        super();
        this.holder = holder;
        this.bank = bank;
        this.position = position;
    }
}
