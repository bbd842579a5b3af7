/*
 * On click, builds a PayLocalBillRequest from the confirmation fragment's subscriber check,
 * account numbers and amount, then passes it to the presenter's payBill.
 */
package za.co.normelix.bank.billpayments

import android.view.View
import za.co.normelix.bank.format.AppUtils
import za.co.normelix.bank.model.PayLocalBillRequest

internal class PayLocalBillClickListener(private val fragment: PayLocalBillConfirmationFragment) :
    View.OnClickListener {

    override fun onClick(v: View) {
        val request = PayLocalBillRequest(
            fragment.subscriberCheck!!.paymentType,
            fragment.multichoiceAccountNumber,
            fragment.amountToPay.toString(),
            fragment.customerAccountNumber.toString(),
            AppUtils.generateNonce()
        )
        fragment.presenter!!.payBill(request)
    }
}
