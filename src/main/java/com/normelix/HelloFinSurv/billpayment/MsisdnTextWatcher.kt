/*
 * Keeps the MSISDN field from getting shorter than the fragment's prefix and clears shown form
 * errors on each edit.
 */
package com.normelix.HelloFinSurv.billpayment

import android.text.Editable
import android.text.TextWatcher
import androidx.appcompat.widget.AppCompatEditText
import com.google.android.material.textfield.TextInputEditText
import com.normelix.HelloFinSurv.R

class MsisdnTextWatcher(private val fragment: AddBillDetailsFragment): TextWatcher {

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
        // If a deletion cuts into the prefix, for example "+27" reduced to "+2", the text is reset
        // to prefixBuilder and the cursor is placed right after the prefix.
        if (fragment.requireView().findViewById<TextInputEditText>(R.id.edt_msisdn).text.toString().length < fragment.prefix.length) {
            fragment.requireView().findViewById<AppCompatEditText>(R.id.edt_msisdn)
                .setText(fragment.prefixBuilder)
            fragment.requireView().findViewById<TextInputEditText>(R.id.edt_msisdn)
                .setSelection(fragment.prefix.length)
        }

        // This runs on every change, including the reset above, so errors vanish as soon as the
        // user edits the number.
        AddBillDetailsFragment.clearErrorViews(fragment)
    }

    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
        return
    }

    override fun afterTextChanged(s: Editable?) {
        return
    }
}
