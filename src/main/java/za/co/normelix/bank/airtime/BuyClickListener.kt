/*
 * Builds a recharge request from the confirmed recipient. It then sends the request to the
 * presenter's international or local purchase call, depending on the recipient's airtime type.
 */
package za.co.normelix.bank.airtime

import android.view.View
import za.co.normelix.bank.format.AppUtils as Helper
import za.co.normelix.bank.model.RechargeRequest

internal class BuyClickListener(private val fragment: BuyAirtimeConfirmationFragment) : View.OnClickListener {

    override fun onClick(v: View?) {
        // Every recipient field used here must be non-null, or its !! throws before any request
        // exists. A fresh nonce is generated on each click.
        val request = RechargeRequest(
                fragment.recipient?.productId!!,
                Helper.toInternationalMsisdn(fragment.recipient?.msisdn!!),
                fragment.recipient?.account!!,
                Helper.generateNonce(),
                fragment.recipient?.prepaidType!!,
                fragment.recipient?.value!!
        )
        // Any other airtimeType, including null, takes the local purchase path.
        if (fragment.recipient?.airtimeType == AirtimeType.INTERNATIONAL.name) {
            fragment.presenter?.buyInternationalAirtime(request)
        } else {
            fragment.presenter?.buyLocalAirtime(request)
        }
    }
}
