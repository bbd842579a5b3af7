/*
 * Formats the local amount field with grouping commas as the user types, keeping any typed decimal
 * part and the cursor position. It also clears the foreign amount field so that only one of the
 * two amounts holds a value. onTextChanged disables Continue, enables the rate button and resets
 * the fragment's fields. afterTextChanged reparses and rewrites the text. Each callback detaches
 * the relevant watchers before its own setText calls, so the change does not re-enter them, and
 * reattaches them afterwards.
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

class LocalAmountTextWatcher implements TextWatcher {
    private final AddRemittancePerCountryFragment fragment;

    LocalAmountTextWatcher(AddRemittancePerCountryFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void afterTextChanged(Editable editable) {

        fragment.fromListFlag = 0;

        fragment.showLimitError(true, false, null);
        Logger.d(getClass().getSimpleName() + " REACHES AFTER LOCAL ", "YES");

        // The symbols are fixed to '.' and ',' so the result does not depend on the device locale.
        // The pattern allows at most three fraction digits.
        DecimalFormat decimalFormat = new DecimalFormat("#,##0.###");
        decimalFormat.setDecimalSeparatorAlwaysShown(true);
        Locale loc = new Locale("en", "UK");

        DecimalFormatSymbols custommSymbol = new DecimalFormatSymbols(loc);
        custommSymbol.setDecimalSeparator('.');
        custommSymbol.setGroupingSeparator(',');
        decimalFormat.setDecimalFormatSymbols(custommSymbol);

        DecimalFormat decimalFormat1 = new DecimalFormat("#,##0.###", custommSymbol);

        fragment.rootView.findViewById(R.id.errorMessage).setVisibility(View.INVISIBLE);
        fragment.zarAmountInput.removeTextChangedListener(fragment.zarWatcher);

        try {
            int formalAmountLenghBeforeChange = fragment.zarAmountInput.getText().length();

            Number number = decimalFormat.parse
                    (editable.toString().replace(String.valueOf(decimalFormat1.getDecimalFormatSymbols().getGroupingSeparator()), ""));

            int selection = fragment.zarAmountInput.getSelectionStart();

            // keep a typed decimal point and the fraction digits typed so far
            int decimalIndex = editable.toString().indexOf(custommSymbol.getDecimalSeparator());
            // Typed "1234.5" has its dot at index 4, which forces one fraction digit and gives
            // "1,234.5". Typed "1234." forces none but keeps the point, giving "1,234.". Typed
            // "1.50" keeps its trailing zero.
            if (decimalIndex >= 0) {
                decimalFormat1.setDecimalSeparatorAlwaysShown(true);
                decimalFormat1.setMinimumFractionDigits(Math.min(decimalFormat1.getMaximumFractionDigits(),
                        editable.length() - decimalIndex - 1));
            }

            String value = decimalFormat1.format(number);

            fragment.zarAmountInput.setText(value);

            int formalAmountLenghAfterChange = fragment.zarAmountInput.getText().length();

            // keep the cursor at the same place relative to the added or removed separators
            int newSelection = selection + (formalAmountLenghAfterChange - formalAmountLenghBeforeChange);

            // Positions out of range, including 0, fall back to the end of the text.
            if (newSelection > 0 && newSelection <= fragment.zarAmountInput.getText().length())
                fragment.zarAmountInput.setSelection(newSelection);
            else {
                fragment.zarAmountInput.setSelection(fragment.zarAmountInput.getText().length());
            }

        } catch (NumberFormatException e) {

        } catch (ParseException pe) {
        }

        // Reached after either catch, so a failed parse, such as on empty text, still restores the
        // watcher and leaves the text as typed.
        fragment.zarAmountInput.addTextChangedListener(fragment.zarWatcher);
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        Logger.d(getClass().getSimpleName() + " REACHES BEFORE LOCAL", "YES");
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

        fragment.fromListFlag = 0;

        // Unlike the foreign watcher, every edit here disables Continue and enables the rate
        // button, whatever the charges field holds.
        fragment.continueButton.setEnabled(false);

        fragment.rateButton.setEnabled(true);
        fragment.rateButton.setTextColor(ContextCompat.getColor(fragment.getContext(), R.color.white));

        // Both watchers come off so that clearing the foreign field and calling resetFields cannot
        // fire formatting on either input.
        fragment.zarAmountInput.removeTextChangedListener(fragment.zarWatcher);
        fragment.foreignAmountInput.removeTextChangedListener(fragment.foreignWatcher);

        // An edit that empties this field leaves the foreign amount as it is.
        if (!Util.isNullOrEmpty(s.toString())) {
            fragment.foreignAmountInput.setText("");

            fragment.resetFields();     // if either foreign amount or local amount text is set the other text will reset.
        }
        fragment.zarAmountInput.addTextChangedListener(fragment.zarWatcher);
        fragment.foreignAmountInput.addTextChangedListener(fragment.foreignWatcher);


    }
}
