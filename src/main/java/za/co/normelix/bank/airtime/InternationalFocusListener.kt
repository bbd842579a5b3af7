/*
 * Checks the mobile number when the field loses focus, but only in the international flow. Local
 * flows and focus gains are ignored.
 */
package za.co.normelix.bank.airtime

import android.view.View

internal class InternationalFocusListener(private val fragment: AddPrepaidRecipientFragment) : View.OnFocusChangeListener {
    override fun onFocusChange(v: View?, hasFocus: Boolean) {
        if ((fragment.flowType == AirtimeType.INTERNATIONAL.name) && !hasFocus)
            fragment.checkMobileNumber()
    }
}
