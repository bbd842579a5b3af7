/*
 * Handles the confirm screen's two buttons. Mode 0 builds an AddBillRecipientRequest from the
 * stored prefs and from the recipient, country, category and provider the fragment holds. It
 * stores that request on the fragment and then has the presenter submit it. Any other mode goes
 * back one step.
 */
package com.normelix.HelloFinSurv.billpayment

import android.view.View
import com.normelix.HelloFinSurv.network.request.AddBillRecipientRequest

class ConfirmBillDetailsClickListener(private val mode: Int, private val fragment: Any) : View.OnClickListener {

    override fun onClick(v: View?) {

        val fragment = fragment as ConfirmBillDetailsFragment
        if (mode == 0) {

            // The result is not used
            fragment.getCountryData()?.prefix?.let { prefix -> prefix.removeRange(1, prefix.length) }

            // A missing recipient name, surname or number becomes "", and a missing id becomes
            // "0", but the prefs values use !! and throw if absent. customerId fills two
            // arguments.
            fragment.setRecipientRequest(
                AddBillRecipientRequest(
                    fragment.getPrefs().imei!!,
                    fragment.getPrefs().customerId!!,
                    fragment.getPrefs().accessToken!!,
                    fragment.getRecipientData()?.name ?: "",
                    fragment.getRecipientData()?.surname ?: "",
                    fragment.getRecipientData()?.mobileNo ?: "",
                    fragment.getPrefs().customerId!!,
                    fragment.getCountryData()?.id?.toString() ?: "0",
                    fragment.getCategoryData()?.id?.toString() ?: "0",
                    fragment.getProviderData()?.id?.toString() ?: "0",
                    fragment.addBillRecipientPresenter.formatRecipients(
                        fragment.getRecipientData()?.dynamicFields
                    ),
                    "Android"
                )
            )

            // The request is read back from the fragment, so it must be set by the call above
            // first.
            fragment.addBillRecipientPresenter.submitBillRecipient(fragment.getRecipientRequest())

        } else {
            fragment.activity?.onBackPressed()
        }
    }
}
