/*
 * Reports a tapped branch row, passing its branch code and position to the adapter's listener.
 * onClick casts that listener to BankBranchCodesFragment, so the adapter must have been built with
 * one.
 */
package za.co.normelix.bank.codelist;

import android.view.View;

import za.co.normelix.bank.model.BranchCode;
import za.co.normelix.bank.payment.onceoffpayment.fragments.BankBranchCodesFragment;

class BranchClickListener implements View.OnClickListener {
    final BranchAdapter adapter;
    final BranchCode branchCode;
    final int position;

    BranchClickListener(BranchAdapter adapter, BranchCode branchCode, int position) {
        this.adapter = adapter;
        this.branchCode = branchCode;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        ((BankBranchCodesFragment) adapter.listener).onBranchSelected(branchCode,position);
    }
}
