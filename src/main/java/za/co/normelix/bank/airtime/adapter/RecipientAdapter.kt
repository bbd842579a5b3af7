/*
 * Lists recent airtime recipients in a RecyclerView, with header rows for items flagged isSection
 * and recipient rows for the rest. Header rows show the item's header text. Recipient rows show
 * the name, network and a local-format number, and show the country name only when the airtime
 * type is INTERNATIONAL. Each recipient row reports its tap to RecipientClickListener with the
 * whole RecipientData.
 */
package za.co.normelix.bank.airtime.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.normelix.HelloFinSurv.bankmodule.R
import za.co.normelix.bank.airtime.AirtimeType
import za.co.normelix.bank.airtime.data.RecipientData

class RecipientAdapter(private val listener: RecipientClickListener,
                       private val recipients: List<RecipientData>,
                       private val airtimeType: String) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    private var inflater: LayoutInflater? = null

    override fun getItemCount(): Int {
        return recipients.size
    }

    /**
     * 0 selects the header layout and 1 the recipient layout in onCreateViewHolder, whose second
     * parameter receives this view type.
     */
    override fun getItemViewType(position: Int): Int {
        return if (recipients[position].isSection) {
            0
        } else {
            1
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder is RecipientHeaderViewHolder) {
            holder.titleView.text = recipients[position].header
        } else if (holder is RecipientViewHolder) {
            holder.bind(recipients[position],airtimeType,listener)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, position: Int): RecyclerView.ViewHolder {
        if (inflater == null) {
            inflater = LayoutInflater.from(parent.context)
        }
        return if (position == 0) {
            RecipientHeaderViewHolder(inflater!!.inflate(R.layout.layout_country_header, parent, false))
        } else {
            RecipientViewHolder(inflater!!.inflate(R.layout.layout_recent_recipients, parent, false))
        }

    }

    class RecipientHeaderViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val titleView: TextView = itemView.findViewById(R.id.title)
    }

    class RecipientViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        private val nameView: TextView = itemView.findViewById(R.id.txt_recp_name)
        private val countryView:TextView = itemView.findViewById(R.id.txt_country_name)
        private val numberView:TextView = itemView.findViewById(R.id.txt_recp_number)
        fun bind(recipientData: RecipientData, airtimeType:String,listener: RecipientClickListener) {
            nameView.text = recipientData.data.name

            if(airtimeType == AirtimeType.INTERNATIONAL.name) {
                countryView.visibility = View.VISIBLE
                countryView.text = recipientData.data.countryName
            }else{
                // Visibility is set in both branches because recycled views keep the state of
                // their previous item.
                countryView.visibility = View.GONE
            }

            var msisdn = recipientData.data.msisdn
            // Numbers with the 27 prefix are shown in local form, so "27821234567" becomes
            // "0821234567". replaceFirst changes only the leading digits, because startsWith has
            // already confirmed the prefix.
            if(msisdn.startsWith("27")){
                msisdn = msisdn.replaceFirst("27","0")
            }
            // A null network is shown as empty, so the text then starts with " | ".
            numberView.text = "${recipientData.data.network?:""} | $msisdn"

            // The listener is reattached on every bind, so a recycled row reports its current
            // recipient.
            itemView.setOnClickListener { listener.onRecipientClick(recipientData) }
        }
    }




    interface RecipientClickListener {
        fun onRecipientClick(recipientData: RecipientData)
    }
}
