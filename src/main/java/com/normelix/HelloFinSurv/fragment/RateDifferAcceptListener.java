/*
 * Runs when the user accepts a changed rate. It reads the foreign amount, clears both amount
 * fields, resets the fragment, and opens the recipients screen with a bundle built from the
 * fragment's current fields.
 */
package com.normelix.HelloFinSurv.fragment;

import com.normelix.HelloFinSurv.dialog.RateDifferDialog;
import com.normelix.HelloFinSurv.model.RecipientsPerCountryFragmentBundel;

class RateDifferAcceptListener implements RateDifferDialog.RateListener {
    final AddRemittancePerCountryFragment fragment;

    RateDifferAcceptListener(AddRemittancePerCountryFragment addRemittancePerCountryFragment) {
        this.fragment = addRemittancePerCountryFragment;
    }

    @Override
    public void onConfirm() {
        // Both watchers are detached first so that clearing the two fields below does not fire
        // them.
        this.fragment.foreignAmountInput.removeTextChangedListener(this.fragment.foreignWatcher);
        this.fragment.zarAmountInput.removeTextChangedListener(this.fragment.zarWatcher);
        // Read before the fields are cleared. Commas are stripped, so "1,250.50" parses to 1250.5,
        // and equals then compares it exactly with rateLimit.
        Double valueOf = Double.valueOf(Double.parseDouble(this.fragment.foreignAmountInput.getText().toString().replace(",", "")));
        this.fragment.zarAmountInput.setText("");
        this.fragment.foreignAmountInput.setText("");
        // The flag becomes 1 only when the amount exactly equals rateLimit. Otherwise it is 0.
        this.fragment.fromListFlag = 0;
        if (valueOf.equals(this.fragment.rateLimit)) {
            this.fragment.fromListFlag = 1;
        }
        this.fragment.resetFields();
        // transactionAmount is turned into text by string concatenation.
        RecipientsPerCountryFragmentBundel recipientsPerCountryFragmentBundel = RecipientsPerCountryFragmentBundel.getInstance("From List Fx Rates", this.fragment.lastAmount, this.fragment.currencyCode, this.fragment.countryId, this.fragment.rateText, this.fragment.fromListFlag, this.fragment.transactionAmount + "");
        AddRemittancePerCountryFragment addRemittancePerCountryFragment = this.fragment;
        addRemittancePerCountryFragment.listener.openRecipients(recipientsPerCountryFragmentBundel);
    }
}
