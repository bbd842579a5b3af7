/*
 * Keeps the foreign-amount field formatted with grouping commas as the user types, and clears the
 * local amount field so that only one of the two amounts holds a value. When the charges field is
 * non-empty, onTextChanged disables Continue, enables the rate button and resets the fragment's
 * fields. afterTextChanged then reparses the text and writes it back formatted. Both callbacks
 * detach watchers around their own setText calls. For removal to work, the fragment's
 * foreignWatcher and zarWatcher fields must hold the instances actually registered.
 */
package com.normelix.HelloFinSurv.fragment;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

import androidx.core.content.ContextCompat;

import com.normelix.HelloFinSurv.R;
import com.normelix.HelloFinSurv.util.Logger;
import com.normelix.HelloFinSurv.util.Util;

import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.text.ParseException;
import java.util.Locale;

class ForeignAmountTextWatcher implements TextWatcher {
    private final AddRemittancePerCountryFragment fragment;

    ForeignAmountTextWatcher(AddRemittancePerCountryFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void afterTextChanged(Editable editable) {

        fragment.fromListFlag = 0;

        fragment.showLimitError(true, false, null);
        Logger.d(getClass().getSimpleName() + " REACHES AFTER FOREIGN", "YES");
        // The pattern keeps up to three fraction digits. The symbols are fixed to '.' and ',' so
        // parsing and formatting do not depend on the device locale.
        DecimalFormat decimalFormat = new DecimalFormat("#,##0.###");
        decimalFormat.setDecimalSeparatorAlwaysShown(true);
        Locale loc = new Locale("en", "UK");

        DecimalFormatSymbols custommSymbol = new DecimalFormatSymbols(loc);
        custommSymbol.setDecimalSeparator('.');
        custommSymbol.setGroupingSeparator(',');
        decimalFormat.setDecimalFormatSymbols(custommSymbol);
        DecimalFormat decimalFormat1 = new DecimalFormat("#,##0.###", custommSymbol);

        fragment.zarAmountInput.setText("");
        // detach the watcher so reformatting the text does not re-enter it
        fragment.foreignAmountInput.removeTextChangedListener(fragment.foreignWatcher);

        fragment.rootView.findViewById(R.id.errorMessage).setVisibility(View.INVISIBLE);
        try {
            // Commas are stripped before parsing and formatting puts them back, so "12345" becomes
            // "12,345". Typing "12." gives "12", because decimalFormat1 shows no trailing
            // separator.
            Number number = decimalFormat.parse
                    (editable.toString().replace(String.valueOf(decimalFormat1.getDecimalFormatSymbols().getGroupingSeparator()), ""));
            String value = decimalFormat1.format(number);
            fragment.foreignAmountInput.setText(value);
            // The cursor is moved to the end after every reformat.
            fragment.foreignAmountInput.setSelection(value.length());
        } catch (NumberFormatException e) {

        } catch (ParseException pe) {
        }

        // Both catch blocks fall through to here. The watcher is therefore reattached even when
        // parsing fails, for example on empty text, and the text stays as typed.
        fragment.foreignAmountInput.addTextChangedListener(fragment.foreignWatcher);
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        Logger.d(getClass().getSimpleName() + " REACHES BEFORE FOREIGN", "YES");
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        fragment.fromListFlag = 0;

        // The whole resetting step below is skipped while the charges field is empty.
        if (fragment.chargesInput.length() > 0) {
            fragment.continueButton.setEnabled(false);

            fragment.rateButton.setEnabled(true);
            fragment.rateButton.setTextColor(ContextCompat.getColor(fragment.getContext(), R.color.white));

            // Both watchers come off so that clearing the local field and calling resetFields do
            // not trigger formatting on either input.
            fragment.foreignAmountInput.removeTextChangedListener(fragment.foreignWatcher);
            fragment.zarAmountInput.removeTextChangedListener(fragment.zarWatcher);

            // An edit that empties this field leaves the local amount untouched.
            if (!Util.isNullOrEmpty(s.toString())) {
                fragment.zarAmountInput.setText("");

                fragment.resetFields();  // if either foreign amount or local amount text is set the other text will reset.
            }

            // Reattaching both watchers is needed, or later edits on either field would no longer
            // be formatted or reset the other.
            fragment.foreignAmountInput.addTextChangedListener(fragment.foreignWatcher);
            fragment.zarAmountInput.addTextChangedListener(fragment.zarWatcher);

        }

    }
}
