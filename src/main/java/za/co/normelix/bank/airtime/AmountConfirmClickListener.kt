/*
 * Passes the fragment's chosen recipient to its navigator on click. Both the navigator and the
 * recipient must be set, or the !! operators throw NullPointerException.
 */
package za.co.normelix.bank.airtime

import android.view.View

internal class AmountConfirmClickListener(private val fragment: SelectPrepaidAmountFragment) : View.OnClickListener {
    override fun onClick(v: View?) {
        fragment.navigator!!.onRecipientChosen(fragment.airtimeRecipient!!)
    }
}
