/*
 * Handles a tap on a prepaid amount row by checking the adapter's balance against that amount's
 * cost. If the balance covers it, the amount is reported to the adapter's listener and the row is
 * marked selected; otherwise an insufficient-amount toast is shown.
 */
package za.co.normelix.bank.airtime.adapter

import android.view.View
import android.widget.Toast
import com.normelix.HelloFinSurv.bankmodule.R
import za.co.normelix.bank.airtime.AirtimeType
import za.co.normelix.bank.airtime.data.PrepaidAmount
import za.co.normelix.bank.format.AppUtils
import za.co.normelix.bank.utils.Utils

internal class PrepaidAmountClickListener(
        private val viewHolder: PrepaidAmountAdapter.PrepaidAmountViewHolder,
        private val airtimeData: PrepaidAmount
) : View.OnClickListener {


    override fun onClick(p0: View?) {
        Utils.hideSoftKeyboard(viewHolder.getView().context, viewHolder.getView())
        // For enabled international amounts the fee is the cost to cover; otherwise the face value
        // is. With value 50 and fee 55, the balance must be at least 55.
        val minAmount = if (airtimeData.isEnabled && viewHolder.adapter.airtimeType == AirtimeType.INTERNATIONAL.name) {
            airtimeData.fee
        } else {
            airtimeData.value
        }

        // The balance must be set on the adapter before any tap, because it is asserted non-null
        // here.
        if (viewHolder.adapter.balance!! >= minAmount) {
            val amountText = if (airtimeData.isEnabled) {
                airtimeData.amountText
            } else {
                "${airtimeData.amountText} | R${AppUtils.formatAmount(airtimeData.value.toFloat())}"
            }
            viewHolder.adapter.listener.onAmountSelected(
                    airtimeData.index,
                    airtimeData.value,
                    amountText,
                    airtimeData.fee.toFloat()
            )
            // Storing the position and rebinding all rows lets the adapter redraw the selection.
            viewHolder.adapter.selectedPosition = viewHolder.adapterPosition
            viewHolder.adapter.notifyDataSetChanged()


        } else {
            Toast.makeText(viewHolder.getView().context,
                    viewHolder.getView().context.getString(R.string.insufficient_amount_selected),
                    Toast.LENGTH_SHORT
            ).show()
        }
    }
}
