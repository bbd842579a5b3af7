/*
 * Shows a RecyclerView list of airtime countries grouped under section headers, and narrows it by
 * country name as the user types. Items flagged isSection become header rows and the rest become
 * country rows with a Glide-loaded flag; the 0/1 value from getItemViewType is what
 * onCreateViewHolder receives to pick the layout. A snapshot of the starting list is kept in
 * allCountries, while the filter clears and refills the constructor's countries list, which every
 * count and bind reads. Tapping a country row sets its flag URL and hands the item to
 * CountryClickListener.
 */
package za.co.normelix.bank.airtime.adapter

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
import com.normelix.HelloFinSurv.bankmodule.R
import com.normelix.HelloFinSurv.util.RoundedCornersTransformation
import za.co.normelix.bank.airtime.data.AirtimeCountrySection
import za.co.normelix.bank.utils.Utils

class CountryAdapter(val listener: CountryClickListener, val countries: ArrayList<AirtimeCountrySection>) : RecyclerView.Adapter<RecyclerView.ViewHolder>(), Filterable {

    private var inflater: LayoutInflater? = null
    /**
     * Copy of the initial items taken in init; filtering always searches this copy, so widening
     * the query again can bring back rows that an earlier filter removed from countries.
     */
    private val allCountries = ArrayList<AirtimeCountrySection>()

    init {
        allCountries.addAll(countries)
    }

    override fun getItemCount(): Int {
        return countries.size
    }

    /**
     * Section items map to 0 (header) and all others to 1 (country row); onCreateViewHolder relies
     * on exactly these values.
     */
    override fun getItemViewType(position: Int): Int {
        return if (countries[position].isSection) {
            0
        } else {
            1
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder is CountryViewHolder) {
            holder.bind(countries[position])
            holder.layout.setOnClickListener {
                val country = countries[position].airtimeCountries
                // Fills in the flag URL from the ISO code before the click is reported, so the
                // listener receives the country with countryFlagUrl set.
                country.countryFlagUrl = Utils.createFlagUrl(country.countryISOCode)
                listener.onCountryClick(countries[position])
            }
        } else if (holder is CountryHeaderViewHolder) {
            holder.bind(countries[position])
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, position: Int): RecyclerView.ViewHolder {
        // The inflater is created once from the first parent's context and reused for every later
        // view holder.
        if (inflater == null) {
            inflater = LayoutInflater.from(parent.context)
        }
        return if (position == 0) {
            CountryHeaderViewHolder(inflater!!.inflate(R.layout.layout_country_header, parent, false))
        } else {
            CountryViewHolder(inflater!!.inflate(R.layout.layout_country_list, parent, false))
        }

    }

    class CountryHeaderViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        private val titleView: TextView = itemView.findViewById(R.id.title)

        fun bind(airtimeCountrySection: AirtimeCountrySection) {
            titleView.text = airtimeCountrySection.sectionName.uppercase()
        }
    }

    class CountryViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        private val nameView: TextView = itemView.findViewById(R.id.txt_country_name)
        val layout: ConstraintLayout = itemView.findViewById(R.id.layout_country)
        private val flagView: ImageView = itemView.findViewById(R.id.img_flag)

        fun bind(airtimeCountrySection: AirtimeCountrySection) {
            nameView.text = airtimeCountrySection.airtimeCountries.countryName
            val flagUrl = Utils.createFlagUrl(airtimeCountrySection.airtimeCountries.countryISOCode)
            // Shows ic_flag_placeholder while the flag image loads, then draws it through the
            // rounded-corners transformation.
            Glide.with(itemView.context).load(flagUrl).apply(RequestOptions().placeholder(R.drawable.ic_flag_placeholder)).apply(RequestOptions.bitmapTransform(RoundedCornersTransformation(itemView.context, 0, 0))).into(flagView)
        }
    }

    interface CountryClickListener {
        fun onCountryClick(airtimeCountrySection: AirtimeCountrySection)
    }

    private val filter = object : Filter() {
        override fun performFiltering(constraint: CharSequence?): FilterResults {
            val filteredList = java.util.ArrayList<AirtimeCountrySection>()
            if (constraint == null || constraint.isEmpty()) {
                filteredList.addAll(allCountries)
            } else {
                // Matching is a case-insensitive substring test on the country name, so typing
                // "af" keeps both "South Africa" and "Afghanistan"; the query is trimmed but the
                // names are not.
                val filterPattern = constraint.toString().lowercase().trim()
                for (item in allCountries) {
                    val name = item.airtimeCountries.countryName.lowercase()
                    if (name.contains(filterPattern)) {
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
                // Replaces the contents of the shared countries list in place, then redraws every
                // row.
                countries.clear()
                countries.addAll(results.values as List<AirtimeCountrySection>)
                notifyDataSetChanged()
            }
        }

    }

    override fun getFilter(): Filter {
        return filter
    }


}
