/*
 * Moves on from operator selection. It first clears the view-recipient and confirmation flags. If
 * no prepaid types are cached, it asks the presenter to load the operator's denominations (local)
 * or products (international). Otherwise it opens the details activity to pick a prepaid type and
 * waits for its result.
 */
package za.co.normelix.bank.airtime

import android.content.Intent
import android.view.View
import android.widget.Toast

internal class ContinueClickListener(private val fragment: AddPrepaidRecipientFragment) : View.OnClickListener {
    override fun onClick(v: View?) {
        fragment.isFromViewRecipient = false
        fragment.isRecipientConfirmed = false
        // An operatorId of 0 is treated as no operator chosen, and a toast asks the user to pick
        // one.
        if (fragment.airtimeRecipient!!.operatorId != 0) {
            // A null or empty prepaidTypes list triggers a fetch instead of opening the picker.
            if (fragment.prepaidTypes == null || fragment.prepaidTypes!!.isEmpty()) {
                if (fragment.flowType == AirtimeType.LOCAL.name) {
                    fragment.addPresenter!!.loadDenominations(fragment.airtimeRecipient!!.operatorId)
                } else {
                    fragment.addPresenter!!.loadProducts(fragment.airtimeRecipient!!.operatorId)
                }
            } else {
                val intent = Intent(fragment.getActivity(), AirtimeDetailsActivity::class.java)
                intent.putExtra("airtime_details", 5002)
                intent.putExtra("data", fragment.airtimeRecipient)
                intent.putExtra("prepaidType", fragment.prepaidTypes)
                // The picker's result returns to the fragment under prepaidRequestCode.
                fragment.startActivityForResult(intent, fragment.prepaidRequestCode)
            }
        } else {
            Toast.makeText(fragment.getContext(), "Please select network operator", Toast.LENGTH_SHORT).show()
        }
    }
}
