/*
 * Filters the country list again on every text change in the search box. Only onTextChanged does
 * any work.
 */
package za.co.normelix.bank.airtime

import android.text.Editable
import android.text.TextWatcher
import android.widget.EditText
import za.co.normelix.bank.R

class CountrySearchWatcher(private val fragment: SelectCountryFragment) : TextWatcher {
    override fun afterTextChanged(s: Editable?) {
    }

    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
    }

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
        // Reads the whole field by id instead of using s, then hands the fragment and that text to
        // the static filter helper.
        val searchText = fragment.requireView().findViewById<EditText>(R.id.edt_search_country).text.toString()
        SelectCountryFragment.filterCountries(fragment, searchText)
    }
}
