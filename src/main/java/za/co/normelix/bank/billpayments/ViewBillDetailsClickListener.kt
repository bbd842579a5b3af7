/*
 * On click, opens ViewLocalBillDetailsFragment for the newly created bill, passing the success
 * fragment's paymentDetails and the id from its add-bill response.
 */
package za.co.normelix.bank.billpayments

import android.view.View
import za.co.normelix.bank.base.BaseActivity

internal class ViewBillDetailsClickListener(private val fragment: CreateLocalBillSuccessFragment) :
    View.OnClickListener {
    override fun onClick(v: View) {
        val baseActivity = fragment.activity as BaseActivity?
        if (baseActivity != null) {
            // Both values must be set by now; either being null throws before any navigation.
            val subscriberCheck = fragment.paymentDetails!!
            val billId = fragment.addBillResponse!!.id
            baseActivity.showFragment(
                ViewLocalBillDetailsFragment.Companion.newInstance(
                    subscriberCheck,
                    billId
                ), ViewLocalBillDetailsFragment::class.java.name
            )
        }
    }

}
