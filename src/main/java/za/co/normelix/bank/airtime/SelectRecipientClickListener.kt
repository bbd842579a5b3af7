/*
 * Opens the network operator picker for local flows and waits for its result. Before that it
 * clears any prepaid types and products from the previous choice. International flows ignore the
 * click.
 */
package za.co.normelix.bank.airtime

import android.content.Intent
import android.view.View

internal class SelectRecipientClickListener(private val fragment: AddPrepaidRecipientFragment) : View.OnClickListener {
    override fun onClick(v: View?) {
        if (fragment.flowType == AirtimeType.INTERNATIONAL.name)
            return

        fragment.clearPrepaidTypes(null)
        fragment.clearProducts(null)
        val intent = Intent(fragment.getActivity(), AirtimeDetailsActivity::class.java)
        intent.putExtra("airtime_details", 5001)
        intent.putExtra("data", fragment.airtimeRecipient)
        // The chosen operator comes back to the fragment under networkRequestCode.
        fragment.startActivityForResult(intent, fragment.networkRequestCode)
    }
}
