/*
 * Stops the user from deleting characters of a number that was filled in beforehand on the
 * add-recipient screen. Each text change clears the fragment's validation flag and compares the
 * field's length with the stored recipient number. If the field is shorter, it puts back the
 * fragment's number builder and moves the cursor to the end of that number.
 */
package za.co.normelix.bank.airtime

import android.text.Editable
import android.text.TextWatcher
import com.google.android.material.textfield.TextInputEditText
import za.co.normelix.bank.R

class MobileNumberWatcher(private val fragment: AddPrepaidRecipientFragment) : TextWatcher {
    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
        // do nothing
    }

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
        // Any edit makes the number count as unvalidated again, so it has to be checked again
        // after every change.
        fragment.mobileNumberValidated = false
        // The field is looked up again on every change, so the fragment must still have a view
        // here; requireView throws otherwise.
        val mobileNumberEditText = fragment.requireView().findViewById<TextInputEditText>(R.id.editTextMobileNumber)
        val mobileNumberLength = mobileNumberEditText.text.toString().length
        // Keep the prefilled number from being shortened
        if (mobileNumberLength < fragment.airtimeRecipient?.msisdn!!.length) {
            // The double-bang calls need airtimeRecipient and its msisdn to be set, or they throw.
            // Calling setText from inside onTextChanged runs this watcher again on the restored
            // text.
            mobileNumberEditText.setText(fragment.mobileNumberBuilder)
            mobileNumberEditText.setSelection(fragment.airtimeRecipient?.msisdn!!.length)
        }
    }

    override fun afterTextChanged(s: Editable?) {
        // do nothing
    }
}
