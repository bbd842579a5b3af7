package za.co.normelix.bank.billpayments

import android.view.View

/**
 * OK on the bill payment success screen: the payment is done, so the flow's activity closes.
 */
internal class Enquiry(private val fragment: LocalBillPaymentSuccessFragment) : View.OnClickListener {
    override fun onClick(v: View) {
        fragment.activity?.finish()
    }
}
