/*
 * Handles the keyboard Done action on the mobile number field. It hides the keyboard, then runs
 * the international number check or the local validation, depending on the flow.
 */
package za.co.normelix.bank.airtime

import android.view.KeyEvent
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.TextView
import com.google.android.material.textfield.TextInputEditText
import za.co.normelix.bank.R
import za.co.normelix.bank.utils.Utils

internal class MobileEditorActionListener(private val fragment: AddPrepaidRecipientFragment) : TextView.OnEditorActionListener {
    override fun onEditorAction(v: TextView?, actionId: Int, event: KeyEvent?): Boolean {
        if (actionId == EditorInfo.IME_ACTION_DONE) {
            Utils.hideSoftKeyboard(fragment.getContext(), fragment.view)
            if (fragment.flowType == AirtimeType.INTERNATIONAL.name) {
                fragment.checkMobileNumber()
            } else {
                // Local validation clears the validated flag first. An empty entry also hides any
                // earlier error message before validateMobileInput runs.
                fragment.validated = false
                val msisdn = fragment.requireView().findViewById<TextInputEditText>(R.id.editTextMobileNumber).text.toString().trim()
                if (msisdn.isEmpty())
                    fragment.requireView().findViewById<TextView>(R.id.textViewMobileNumberErrorMessage).visibility = View.GONE
                fragment.validateMobileInput(msisdn)
            }
        }
        // True is returned for every action, not only Done, so the editor's default handling never
        // runs.
        return true
    }
}
