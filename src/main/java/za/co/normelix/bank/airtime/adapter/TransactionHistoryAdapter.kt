/*
 * Shows a recipient's past purchases, each row with an amount in rand and a network label. Only
 * the buy text is clickable, and it hands the listener the bound position and response. For
 * airtime purchases the label depends on airtimeType: local history shows just the airtime string,
 * while other types prefix the display name.
 */
package za.co.normelix.bank.airtime.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.normelix.HelloFinSurv.bankmodule.R
import za.co.normelix.bank.airtime.AirtimeType
import za.co.normelix.bank.format.AppUtils
import za.co.normelix.bank.model.RecipientHistoryResponse

class TransactionHistoryAdapter(
    val listener: TransactionHistoryListener,
    private val historyList: List<RecipientHistoryResponse>,
    val airtimeType: String,
) : RecyclerView.Adapter<TransactionHistoryAdapter.HistoryVH>() {

    override fun getItemCount(): Int {
        return historyList.size
    }

    override fun onBindViewHolder(holder: HistoryVH, position: Int) {
        holder.bind(historyList[position], position)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): HistoryVH {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.layout_recp_history, parent, false)
        return HistoryVH(view)
    }

    inner class HistoryVH(itemView: View) : RecyclerView.ViewHolder(itemView) {
        /**
         * Unlike the lazy fields, this view is looked up as soon as the holder is created.
         */
        private val buyText: TextView = itemView.findViewById(R.id.txt_buy)
        private val txtAmount: TextView by lazy { itemView.findViewById(R.id.txt_amt) }
        private val txtNetwork: TextView by lazy { itemView.findViewById(R.id.txt_network_name) }
        fun bind(response: RecipientHistoryResponse, position: Int) {

            // The listener is replaced on every bind, so a recycled row reports the item it
            // currently shows.
            buyText.setOnClickListener {
                listener.onHistoryClicked(position, response)
            }

            txtAmount.text = "R ${AppUtils.formatAmount(response.value.toFloat())}"
            var networkName: String? = null

            // The prepaid type is matched case-insensitively, so "airtime" or "AIRTIME" also
            // count. For a non-local type with display name "Acme", the label is "Acme | "
            // followed by the airtime string.
            if (!response.prepaidType.isNullOrEmpty() && response.prepaidType?.contains("Airtime", true) == true) {
                networkName =
                    "${if (airtimeType == AirtimeType.LOCAL.name) "" else response.displayName + " | "}${itemView.context.getString(R.string.airtime)}"
            } else networkName = response.displayName

            txtNetwork.text = networkName
        }

    }

    interface TransactionHistoryListener {
        fun onHistoryClicked(position: Int, data: RecipientHistoryResponse)
    }
}
