/*
 * Shows country rows mixed with section header rows in a RecyclerView and narrows them by a text
 * query. The constructor's list is the live list behind every position lookup, while
 * unfilteredList holds a copy taken at construction. The filter rebuilds the live list from that
 * copy in place and then refreshes the view. Row clicks go to the supplied listener with the item
 * at the row's current position.
 */
package com.normelix.HelloFinSurv.billpayment.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Filter
import android.widget.Filterable
import android.widget.ImageView
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions

import com.normelix.HelloFinSurv.R
import com.normelix.HelloFinSurv.billpayment.data.BillCountrySectionData
import com.normelix.HelloFinSurv.util.RoundedCornersTransformation

class CountryListAdapter(
    val countrySectionList: ArrayList<BillCountrySectionData>,
    val listener: OnCountryClickListener
) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>(), Filterable {

    private var layoutInflater: LayoutInflater? = null
    /**
     * Filled once in init, so every filter pass starts from the contents the adapter was
     * constructed with, not from later outside changes to countrySectionList.
     */
    private val unfilteredList = ArrayList<BillCountrySectionData>()

    init {
        unfilteredList.addAll(countrySectionList)
    }

    /**
     * Under the Filter contract, performFiltering runs off the main thread and only reads
     * unfilteredList. publishResults runs on the main thread and is the only place that changes
     * countrySectionList.
     */
    private val filter: Filter = object : Filter() {
        override fun performFiltering(constraint: CharSequence?): FilterResults {
            val filteredList = mutableListOf<BillCountrySectionData>()
            // A null or empty query brings back the full copy.
            if (constraint == null || constraint.isEmpty()) {
                filteredList.addAll(unfilteredList)
            } else {
                // The query is lowercased and trimmed of leading and trailing characters at or
                // below a space, so " Fra " matches a country named "France" by a substring test.
                val filterPattern = constraint.toString().lowercase().trim { it <= ' ' }
                for (item in unfilteredList) {
                    if (item.billingCountries.country.lowercase()
                            .contains(filterPattern)
                    ) {
                        filteredList.add(item)
                    }
                }
            }
            val results = FilterResults()
            results.values = filteredList
            return results
        }

        override fun publishResults(constraint: CharSequence?, results: FilterResults) {
            if (results.values != null) {
                // Clearing and refilling keeps the same list object that getItemCount and the bind
                // methods read, and notifyDataSetChanged then redraws every row.
                countrySectionList.clear()
                countrySectionList.addAll(results.values as List<BillCountrySectionData>)
                notifyDataSetChanged()
            }
        }
    }

    override fun getFilter(): Filter {
        return filter
    }

    override fun getItemCount(): Int {
        return countrySectionList.size
    }

    override fun getItemViewType(position: Int): Int {
        // Header rows get view type 0 and country rows get 1, and onCreateViewHolder branches on
        // exactly these two values.
        return if (countrySectionList[position].isSection.not()) 1 else 0
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder is CountryViewHolder) {
            val item = countrySectionList[position]
            holder.bind(item)
            holder.getCountryLayout().setOnClickListener {
                // The position is read at click time, not captured at bind time, so a click after
                // a filter change still finds the row's current item. NO_POSITION is skipped.
                val pos = holder.adapterPosition
                if (pos != RecyclerView.NO_POSITION) listener.onCountryClick(countrySectionList[pos])
            }
        } else if (holder is SectionViewHolder) {
            val item = countrySectionList[position]
            holder.bind(item)
        }
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): RecyclerView.ViewHolder {
        // The inflater is created lazily from the first parent's context and reused for every
        // later holder.
        if (layoutInflater == null) {
            this.layoutInflater = LayoutInflater.from(parent.context)
        }

        return if (viewType == 0) {
            SectionViewHolder(layoutInflater!!.inflate(2131558621, parent, false))
        } else {
            CountryViewHolder(layoutInflater!!.inflate(2131558622, parent, false))
        }
    }

    class SectionViewHolder constructor(itemView: View) : RecyclerView.ViewHolder(itemView) {
        private val title: TextView = itemView.findViewById(R.id.title)
        fun bind(countrySectionData: BillCountrySectionData) {
            // For example, sectionName "popular" is shown as "POPULAR".
            title.text = countrySectionData.sectionName.uppercase()
        }
    }

    class CountryViewHolder constructor(itemView: View) : RecyclerView.ViewHolder(itemView) {
        private val countryName: TextView = itemView.findViewById(R.id.txt_country_name)
        private val countryLayout: ConstraintLayout = itemView.findViewById(R.id.layout_country)
        private val flagImage: ImageView = itemView.findViewById(R.id.img_flag)

        fun bind(countrySectionData: BillCountrySectionData) {
            countryName.text = countrySectionData.billingCountries.country
            Glide.with(itemView.context)
                .load("${com.normelix.HelloFinSurv.BuildConfig.BACKEND_URL}iso2Flags/${org.apache.commons.lang3.StringUtils.lowerCase(
                    countrySectionData.billingCountries.countryCode
                ).toString()}@3x.png")
                .apply(RequestOptions().placeholder(2131231006))
                .apply(
                    RequestOptions.bitmapTransform(
                        RoundedCornersTransformation(itemView.context, 0, 0)
                    )
                )
                .into(flagImage)
        }

        /**
         * Exposed so onBindViewHolder can attach the click handler to the whole row layout.
         */
        fun getCountryLayout(): ConstraintLayout {
            return countryLayout
        }
    }

    interface OnCountryClickListener {
        fun onCountryClick(countrySectionData: BillCountrySectionData)
    }
}
