/*
 * Lists the countries available for international airtime and turns a tap on one into an updated
 * recipient passed to AddPrepaidRecipientFragment. The recipient and an optional country list come
 * in through the arguments in onCreate. If that list is empty, onViewCreated loads a JSON list
 * from Prefs instead. It then sorts the list, adds letter headers and binds the result to
 * CountryAdapter. Typing in the search box runs CountrySearchWatcher, which can call
 * filterCountries to narrow the adapter's rows. onCountryClick then writes the country into the
 * shared recipient.
 */
package za.co.normelix.bank.airtime

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.normelix.HelloFinSurv.bankmodule.R
import com.normelix.HelloFinSurv.util.Prefs
import za.co.normelix.bank.R as BankR
import za.co.normelix.bank.airtime.adapter.CountryAdapter
import za.co.normelix.bank.airtime.data.AirtimeCountrySection
import za.co.normelix.bank.airtime.data.AirtimeRecipient
import za.co.normelix.bank.base.BaseActivity
import za.co.normelix.bank.model.Countries

class SelectCountryFragment : Fragment(), CountryAdapter.CountryClickListener {

    /**
     * Stays null when no countries are available, so filterCountries then does nothing.
     */
    private var selectCountryAdapter: CountryAdapter? = null
    /**
     * The same recipient object is changed in onCountryClick and then handed to the next fragment.
     */
    private var airtimeRecipient: AirtimeRecipient? = null
    /**
     * Holds whatever the arguments supplied, which may be null or empty, until onViewCreated may
     * replace it with the Prefs copy.
     */
    private var countries: ArrayList<Countries>? = arrayListOf()

    /**
     * Runs for a tapped country row. Tapping the country already on the recipient keeps its
     * operator, product and amount. Any other country clears them first.
     */
    override fun onCountryClick(airtimeCountrySection: AirtimeCountrySection) {
        // Empties the search box before the screen moves on.
        view?.findViewById<EditText>(BankR.id.edt_search_country)?.text?.clear()

        // A different country invalidates the previously chosen operator and product
        if (airtimeRecipient?.country
                .equals(airtimeCountrySection.airtimeCountries.countryName).not()
        ) {
            airtimeRecipient?.msisdn = ""
            airtimeRecipient?.prepaidType = ""
            airtimeRecipient?.value = ""
            airtimeRecipient?.operatorName = ""
            airtimeRecipient?.operatorId = 0
            airtimeRecipient?.name = ""
            airtimeRecipient?.operatorUrl = ""
            airtimeRecipient?.prepaidDisplayAmt = ""
            airtimeRecipient?.cost = 0.0f
            airtimeRecipient?.productId = 0
        }
        // These four fields are written on every tap, even when the country did not change. The
        // recipient is then shown in AddPrepaidRecipientFragment as an international recipient,
        // with its tag taken from a new instance.
        airtimeRecipient?.country = airtimeCountrySection.airtimeCountries.countryName
        airtimeRecipient?.countryDialingCode = airtimeCountrySection.airtimeCountries.countryDialingCode
        airtimeRecipient?.countryCode = airtimeCountrySection.airtimeCountries.countryISOCode
        airtimeRecipient?.countryFlagUrl = airtimeCountrySection.airtimeCountries.countryFlagUrl
        (activity as BaseActivity?)?.showFragment(
            AddPrepaidRecipientFragment.newInstance(
                airtimeRecipient, AirtimeType.INTERNATIONAL.name, false
            ), AddPrepaidRecipientFragment().fragmentTag
        )
    }

    override fun onCreate(savedInstanceState: Bundle?) {

        super.onCreate(savedInstanceState)
        // Nothing is read when the fragment has no arguments, so both fields keep their defaults.
        arguments?.let { bundle ->
            airtimeRecipient = bundle.getParcelable("localAirtimeRecipient")
            countries = bundle.getParcelableArrayList("countryList")
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.fragment_select_country, container, false)

    }

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?
    ) {
        super.onViewCreated(view, savedInstanceState)

        val toolbar = (activity as AppCompatActivity).supportActionBar
        toolbar!!.title = getString(R.string.add_a_prepaid_recipient)

        // Falls back to the JSON list kept in Prefs. If that JSON is null, Gson returns null and
        // the empty branch below runs.
        if (countries.isNullOrEmpty()) {
            val languageSharedPreferences = Prefs(context)
            val countryListType = object : TypeToken<ArrayList<Countries?>?>() {}.type
            val json = languageSharedPreferences.airtimeCountryList
            countries = Gson().fromJson(json, countryListType)
        }

        val countriesListSorted = ArrayList<AirtimeCountrySection>()
        if (!countries.isNullOrEmpty()) {
            // The headers below only group names that sit next to each other. So they depend on
            // this sort keeping names with the same first letter together.
            val sortedItems = countries!!.sortedWith(CountryNameComparator())

            var currentChar = ""

            // A header entry is inserted whenever the first letter of the country name changes
            val viewTypeList = ArrayList<Boolean>(sortedItems.size)
            // Example: "Angola", "Argentina", "Brazil" give header "A", Angola, Argentina, header
            // "B", Brazil. Each header entry carries the country that opened it, but its flag
            // marks it as a header.
            for (index in sortedItems.indices) {
                val obj = sortedItems[index]
                if (currentChar != obj.countryName[0].uppercaseChar().toString()) {
                    currentChar = obj.countryName[0].uppercaseChar().toString()
                    val map = AirtimeCountrySection(obj.countryName[0].uppercaseChar().toString(), obj, true)
                    val map1 = AirtimeCountrySection("", obj, false)
                    countriesListSorted.add(map)
                    viewTypeList.add(countriesListSorted.add(map1))
                } else {
                    val map1 = AirtimeCountrySection("", obj, false)
                    viewTypeList.add(countriesListSorted.add(map1))
                }
            }
            // The list, divider and search box are set up only when there is at least one country.
            requireView().findViewById<RecyclerView>(BankR.id.rv_country).layoutManager =
                LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false)

            val divider = DividerItemDecoration(
                context,
                DividerItemDecoration.VERTICAL
            )
            divider.setDrawable(ContextCompat.getDrawable(requireContext(), R.drawable.divider_transaction)!!)
            requireView().findViewById<RecyclerView>(BankR.id.rv_country).addItemDecoration(divider)
            selectCountryAdapter = CountryAdapter(this, countriesListSorted)
            requireView().findViewById<RecyclerView>(BankR.id.rv_country).adapter = selectCountryAdapter
            requireView().findViewById<EditText>(BankR.id.edt_search_country).visibility = View.VISIBLE
        } else {
            // Empty state: shows the message, hides the list and search box, and also shows a long
            // toast.
            requireView().findViewById<TextView>(BankR.id.txt_no_countries).visibility = View.VISIBLE
            requireView().findViewById<RecyclerView>(BankR.id.rv_country).visibility = View.GONE
            Toast.makeText(
                requireContext(),
                getString(R.string.no_countries_available_for_airtime),
                Toast.LENGTH_LONG
            ).show()
            requireView().findViewById<EditText>(BankR.id.edt_search_country).visibility = View.GONE
        }
        // The watcher is attached in both branches. With no adapter, filtering has no effect.
        requireView().findViewById<EditText>(BankR.id.edt_search_country)
            .addTextChangedListener(CountrySearchWatcher(this))
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    companion object {

        @JvmStatic
        fun filterCountries(
            selectCountryFragment: SelectCountryFragment,
            s: String
        ) {
            // The query is trimmed first, so "  ke " filters the same as "ke".
            selectCountryFragment.selectCountryAdapter?.filter?.filter(s.trim())
        }
    }
}
