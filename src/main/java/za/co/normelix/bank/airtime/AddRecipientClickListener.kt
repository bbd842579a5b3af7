/*
 * Opens the add-recipient screen prefilled with the customer name and MSISDN stored in
 * preferences. The recipient starts as the customer's own details, and the screen is opened with
 * the current airtime type.
 */
package za.co.normelix.bank.airtime

import android.view.View
import za.co.normelix.bank.airtime.data.AirtimeRecipient
import za.co.normelix.bank.base.BaseActivity
import za.co.normelix.bank.utils.PreferenceHelper

internal class AddRecipientClickListener(private val fragment: BuyPrepaidAirtimeFragment) : View.OnClickListener {
    override fun onClick(v: View?) {
        val recipient = AirtimeRecipient()
        val prefs = PreferenceHelper.getInstance(fragment.getContext())
        val name = prefs.getCustomerName("")
        recipient.name = name
        val msisdn = prefs.getCustomerMsisdn("")
        recipient.msisdn = msisdn
        // The cast is nullable, so a detached fragment does nothing, but a host that is not a
        // BaseActivity throws ClassCastException.
        val activity: BaseActivity? = fragment.activity as BaseActivity?
        if (activity != null) {
            val recipientFragment = AddPrepaidRecipientFragment.newInstance(recipient, fragment.airtimeType, false)
            // A separate new instance is created only to read its fragmentTag.
            activity.replaceFragment(recipientFragment, AddPrepaidRecipientFragment().fragmentTag)
        }
    }
}
