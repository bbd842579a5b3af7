/*
 * Shows a fixed list of bill payment beneficiaries, one row each with a name, the bankDetails text
 * and the value of the first field, and passes a tapped row's beneficiary to the
 * RecipientSelectListener given at construction. onCreateViewHolder inflates the row into a
 * RecipientViewHolder, and onBindViewHolder gives that holder the beneficiary and listener so it
 * can fill in the text and set the click handler.
 */
package com.normelix.HelloFinSurv.billpayment.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.normelix.HelloFinSurv.R
import com.normelix.HelloFinSurv.billpayment.data.BillPaymentBeneficaries

class BillPaymentRecipientAdapter(
        private val listener: RecipientSelectListener,
        private val recipients: List<BillPaymentBeneficaries>
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    private lateinit var inflater: LayoutInflater

    override fun getItemCount(): Int {
        return recipients.size
    }

    /**
     * The cast holds because onCreateViewHolder returns only RecipientViewHolder.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        (holder as RecipientViewHolder).bind(recipients[position], listener)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // The inflater is taken from the first parent's context and reused for every later row.
        if (!::inflater.isInitialized) {
            inflater = LayoutInflater.from(parent.context)
        }
        val view: View = inflater.inflate(R.layout.bill_payment_bills_info, parent, false)
        return RecipientViewHolder(view)
    }

    class RecipientViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        private val nameView: TextView = itemView.findViewById(R.id.txt_bill_recp_name)
        private val providerView: TextView = itemView.findViewById(R.id.txt_bill_provider)
        private val numberView: TextView = itemView.findViewById(R.id.txt_bill_number)

        fun bind(billsData: BillPaymentBeneficaries, listener: RecipientSelectListener) {
            nameView.text = billsData.name
            providerView.text = billsData.bankDetails
            // fields must hold at least one entry or the indexing throws; a null fieldValue shows
            // as empty text.
            numberView.text = billsData.fields[0].fieldValue ?: ""

            // The handler is replaced on each bind, so a recycled row reports the beneficiary it
            // currently shows.
            itemView.setOnClickListener {
                listener.onRecipientSelected(billsData)
            }
        }
    }

    interface RecipientSelectListener {
        fun onRecipientSelected(beneficiary: BillPaymentBeneficaries)
    }
}
