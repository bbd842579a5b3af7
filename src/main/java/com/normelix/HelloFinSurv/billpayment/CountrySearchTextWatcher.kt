/*
 * Re-filters the country list on every keystroke in the search field, while the before and after
 * callbacks do nothing.
 */
package com.normelix.HelloFinSurv.billpayment

import android.text.Editable
import android.text.TextWatcher
import android.widget.EditText
import com.normelix.HelloFinSurv.R

class CountrySearchTextWatcher(private val fragment: ChooseBillCountryFragment): TextWatcher {

    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
        return
    }

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
        // Filtering is skipped until the section list is loaded and non-empty. The query is read
        // from the search view itself rather than from s.
        if (!fragment.countrySectionList.isNullOrEmpty())
            fragment.filterCountries(
                fragment.requireView().findViewById<EditText>(R.id.edittxt_search_country).text.toString()
            )
    }

    override fun afterTextChanged(s: Editable?) {
        return
    }
}
