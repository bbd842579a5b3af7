/*
 * Handles source-of-funds subtype picks for SOFFragment. Position 0 clears the doc type id. Any
 * other position selects items[position - 1], applies its upload options, and limits the amount
 * field to digits, capping the length by how many digits the relevant maximum amount has. Every
 * pick then hides the overlay if it is shown and refreshes form visibility.
 */
package com.normelix.HelloFinSurv.fragment;

import android.text.InputFilter;
import android.view.View;
import android.widget.AdapterView;

import com.normelix.HelloFinSurv.model.HelloDocSubType;

import java.util.List;

class SourceOfFundSpinnerListener implements AdapterView.OnItemSelectedListener {
    final SofSubTypeCallback holder;
    final List items;

    SourceOfFundSpinnerListener(SofSubTypeCallback holder, List items) {
        this.holder = holder;
        this.items = items;
    }

    @Override
    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
        // Position 0 has no list item, so list indices are shifted by one; position 3 reads
        // items.get(2).
        if (position > 0) {
            // The form is refreshed once with no doc type before the real id is assigned.
            holder.fragment.docTypeId = -1;
            holder.fragment.updateFormVisibility();
            holder.fragment.docTypeId = ((HelloDocSubType) this.items.get(position - 1)).getId();
            SOFFragment.applyUploadOptions(holder.fragment, this.items, position);
            SOFFragment fragment = holder.fragment;
            // Digits filter first, length filter second; the second slot is always filled below.
            InputFilter[] filters = new InputFilter[]{DigitsOnlyFilter.instance, null};
            // Any doc type other than noDocTypeId uses the non-self-declaration maximum. For
            // example, a maximum of 50000 gives "50000".length() = 5 allowed digits.
            if (fragment.docTypeId != fragment.noDocTypeId) {
                filters[1] = new InputFilter.LengthFilter(String.valueOf(fragment.amountRange.getMaxAmountNoneSelfDeclaration()).length());
            } else {
                filters[1] = new InputFilter.LengthFilter(String.valueOf(fragment.amountRange.getMaxAmountSelfDeclaration()).length());
            }
            fragment.amountField.setFilters(filters);
        } else {
            holder.fragment.docTypeId = -1;
        }
        SOFFragment fragment = holder.fragment;
        // Closes the overlay on every pick, whatever the position.
        if (fragment.overlayShown) {
            fragment.hidePanel(fragment.overlayView);
        }
        holder.fragment.updateFormVisibility();
    }

    @Override
    public void onNothingSelected(AdapterView<?> parent) {
    }
}
