/*
 * Shows bill providers in one list that mixes section header rows and provider rows, and narrows
 * that list through a text search as a Filterable. The providers list passed in is what the
 * adapter displays. A copy made at construction is the source for every filter pass, and
 * publishResults clears the shown list, refills it with the matches and redraws every row.
 * getItemViewType separates headers from providers, onCreateViewHolder picks the layout by that
 * type, and a tap on a provider row goes to the ProviderSelectListener.
 */
package com.normelix.HelloFinSurv.billpayment.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Filter
import android.widget.Filterable
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import com.normelix.HelloFinSurv.R
import com.normelix.HelloFinSurv.billpayment.data.BillProvidersSectionData

class BillProviderAdapter(
        val providers: ArrayList<BillProvidersSectionData>,
        val listener: ProviderSelectListener) : RecyclerView.Adapter<RecyclerView.ViewHolder>(), Filterable {

    private lateinit var inflater: LayoutInflater
    // Unfiltered copy of the providers, used as the source for every filter pass
    private val filteredProviders: ArrayList<BillProvidersSectionData> = ArrayList(providers)

    override fun getFilter(): Filter {
        return filter
    }

    /**
     * Android's Filter runs performFiltering off the main thread, so that step only reads the
     * copy. publishResults runs on the main thread and is the only place that changes the shown
     * list.
     */
    private val filter = object: Filter() {
        override fun performFiltering(constraint: CharSequence?): FilterResults {
            val filteredList: MutableList<BillProvidersSectionData> =
                    ArrayList()

            // Null or empty text restores every item from the copy.
            if (constraint.isNullOrEmpty()) {
                filteredList.addAll(filteredProviders)
            } else {
                // Both sides are lowercased, so "  Water " becomes "water" and matches a
                // displayName of "City Water Board".
                val filterPattern = constraint.toString().trim { it <= ' ' }.lowercase()

                // Header items are matched on billProviderData.displayName in the same way as
                // providers. Matches keep the order they have in the copy.
                for (item in filteredProviders) {
                    val itemText: String = item.billProviderData.displayName.lowercase()
                    if (itemText.contains(filterPattern)) {
                        filteredList.add(item)
                    }
                }
            }

            val filterResults = FilterResults()
            filterResults.values = filteredList
            return filterResults
        }

        override fun publishResults(constraint: CharSequence?, results: FilterResults) {
            if (results.values != null) {
                // This is the same list object the caller passed in, so the caller also sees the
                // filtered contents.
                providers.clear()
                providers.addAll(results.values as MutableList<BillProvidersSectionData>)
                notifyDataSetChanged()
            }
        }
    }

    override fun getItemCount(): Int {
        return providers.size
    }

    override fun getItemViewType(position: Int): Int {
        // 0 marks a header row and 1 a provider row, and onCreateViewHolder maps these back to
        // layouts.
        return if (providers[position].isSection) 0 else 1
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder is ProviderViewHolder) {
            holder.layout.setOnClickListener {
                // The position is read at tap time, so after a filter pass the listener gets the
                // item now in that slot. A tap during removal gives NO_POSITION and is ignored.
                val pos = holder.adapterPosition
                if (pos != RecyclerView.NO_POSITION) listener.onProviderSelected(providers[pos])
            }
            holder.bind(providers[position])
        } else if (holder is SectionHeaderViewHolder) {
            holder.bind(providers[position])
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        if (!::inflater.isInitialized) {
            inflater = LayoutInflater.from(parent.context)
        }

        return if (viewType == 0) {
            val view: View = inflater.inflate(R.layout.bill_payment_section_header_base, parent, false)
            SectionHeaderViewHolder(view)
        } else {
            val view: View = inflater.inflate(R.layout.bill_payment_provider_list, parent, false)
            ProviderViewHolder(view)
        }
    }

    class SectionHeaderViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        private val titleView: TextView = itemView.findViewById(R.id.title)

        fun bind(countrySectionData: BillProvidersSectionData) {
            titleView.text = countrySectionData.sectionName.uppercase()
        }
    }

    class ProviderViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

        private val nameView: TextView = itemView.findViewById(R.id.txt_provider)
        val layout: ConstraintLayout = itemView.findViewById(R.id.layout_provider)

        fun bind(providerSectionData: BillProvidersSectionData) {
            nameView.text = providerSectionData.billProviderData.displayName
        }
    }

    interface ProviderSelectListener {
        fun onProviderSelected(provider: BillProvidersSectionData)
    }
}
