/*
 * On click, builds an AddBillRequest from the confirmation fragment's subscriber check and account
 * number, then hands it to the fragment's submitAddBill.
 */
package za.co.normelix.bank.billpayments

import android.view.View
import za.co.normelix.bank.model.AddBillRequest

internal class ConfirmLocalBillClickListener(private val fragment: LocalBillConfirmationFragment) :
    View.OnClickListener {

    override fun onClick(v: View?) {
        // subscriberCheckResponse must already be set, or each !! throws.
        val request = AddBillRequest(
            fragment.subscriberCheckResponse!!.customerInitials,
            fragment.subscriberCheckResponse!!.customerSurname,
            fragment.multichoiceAccountNumber,
            fragment.subscriberCheckResponse!!.paymentType
        )
        fragment.submitAddBill(request)
    }

}
