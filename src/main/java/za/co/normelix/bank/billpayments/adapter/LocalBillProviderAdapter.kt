/*
 * Lists local bill providers in a RecyclerView, one row per entry in providersList, each row
 * showing the provider's name. Rows are inflated from prepaid_type_item and filled by the view
 * holder's bind. Each bind also installs a LocalBillProviderClickListener built from this adapter
 * and the row's holder. The adapter also carries a ProviderClickListener for provider callbacks.
 */
package za.co.normelix.bank.billpayments.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.normelix.HelloFinSurv.bankmodule.R
import za.co.normelix.bank.model.LocalBillProvider

class LocalBillProviderAdapter(val providersList: List<LocalBillProvider>,
                               val listener: ProviderClickListener) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {


    interface ProviderClickListener {
        fun onProviderClick(provider: LocalBillProvider)
    }

    inner class LocalBillProviderViewHolder(val rootView: View) :
        RecyclerView.ViewHolder(rootView) {
        /**
         * Looked up once, on first use, and then reused each time the holder is recycled.
         */
        private val providerNameView: TextView by lazy {
            rootView.findViewById<View>(R.id.textViewPrepaidType) as TextView
        }

        fun bind(data: LocalBillProvider) {
            providerNameView.text = data.providerName
        }
    }

    override fun getItemCount() = providersList.size

    override fun onBindViewHolder(viewHolder: RecyclerView.ViewHolder, position: Int) {
        val itemHolder = viewHolder as LocalBillProviderViewHolder
        itemHolder.bind(providersList[position])

        // A new click listener is attached on every bind, replacing the one set for the holder's
        // previous position.
        itemHolder.itemView.setOnClickListener(
            LocalBillProviderClickListener(
                this,
                itemHolder
            )
        )
    }

    override fun onCreateViewHolder(parent: ViewGroup, position: Int): RecyclerView.ViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(
            R.layout.prepaid_type_item, parent, false
        )
        return LocalBillProviderViewHolder(view)
    }
}
