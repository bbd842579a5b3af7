/*
 * On click, builds a SubscriberCheckRequest from the fragment's payment type and account number
 * and starts the subscriber check, but only while the Find button is enabled.
 */
package za.co.normelix.bank.billpayments

import android.view.View
import android.widget.Button
import za.co.normelix.bank.R.id
import za.co.normelix.bank.model.SubscriberCheckRequest

internal class FindBillAccountClickListener(private val fragment: LocalBillAccountNumberFragment) :
    View.OnClickListener {

    override fun onClick(v: View) {
        if (fragment.requireView().findViewById<Button>(id.btnFindBillAccount).isEnabled) {
            val request = SubscriberCheckRequest(
                fragment.paymentType!!,
                fragment.multichoiceAccountNumber
            )
            fragment.checkSubscriber(request)
        }
    }

}
