/*
 * Shows the countries a bill can be paid to and passes the chosen one on to the category step.
 * onCreateView builds the presenter and asks it to load countries. The presenter reports back
 * through the CountryView callbacks: showLoader, onCountriesLoaded, onSuccess and onError.
 * onCountriesLoaded turns the result into a list of header and row entries, then binds it to the
 * RecyclerView. The search field's watcher calls filterCountries. A row click replaces this screen
 * with ChooseBillCategoryFragment.
 */
package com.normelix.HelloFinSurv.billpayment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.normelix.HelloFinSurv.R
import com.normelix.HelloFinSurv.billpayment.adapter.CountryListAdapter
import com.normelix.HelloFinSurv.billpayment.data.BillCountryData
import com.normelix.HelloFinSurv.billpayment.data.BillCountrySectionData
import com.normelix.HelloFinSurv.billpayment.presenter.ChooseCountryPresenter
import com.normelix.HelloFinSurv.billpayment.view.CountryView
import com.normelix.HelloFinSurv.dialog.MessageDialog.ButtonClickListener
import com.normelix.HelloFinSurv.network.response.error.ApiErrors
import com.normelix.HelloFinSurv.network.response.error.ErrorResponse
import com.normelix.HelloFinSurv.util.HPProgressDialog
import com.normelix.HelloFinSurv.util.NewCustomDialog
import com.normelix.HelloFinSurv.util.Prefs
import java.util.Locale

class ChooseBillCountryFragment : Fragment(), CountryListAdapter.OnCountryClickListener, CountryView {
    /**
     * Built in onCreateView. onCountriesLoaded reads the user's country code from its prefs.
     */
    lateinit var chooseBillCountryPresenter: ChooseCountryPresenter
    private var progressDialog: HPProgressDialog? = null
    /**
     * Holds header entries (flag true) and country rows (flag false) in display order.
     * onCreateView sets it to a new empty list, so each new view builds it from scratch.
     */
    internal lateinit var countrySectionList: ArrayList<BillCountrySectionData>
        private set
    /**
     * Set only when a non-empty country list arrives, so filterCountries must check that it is
     * initialized.
     */
    private lateinit var selectCountryAdapter: CountryListAdapter

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {

        }
        progressDialog = HPProgressDialog()
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // The fragment is passed as the CountryView that receives the results, along with Prefs
        // for the current activity.
        chooseBillCountryPresenter = ChooseCountryPresenter(this, Prefs(activity))
        countrySectionList = ArrayList()
        chooseBillCountryPresenter.loadCountries()
        // Inflate the layout for this fragment
        return inflater.inflate(2131558518, container, false)
    }


    override fun onDestroyView() {
        super.onDestroyView()

    }

    /**
     * Only the clicked entry's billingCountries goes to the next screen, under the key
     * "countryData". The class name is the fragment tag.
     */
    override fun onCountryClick(billCountryData: BillCountrySectionData) {
        (activity as BillPaymentsActivity).replaceFragment(
            ChooseBillCategoryFragment().apply {
                arguments = Bundle().apply { putParcelable("countryData", billCountryData.billingCountries) }
            },
            ChooseBillCategoryFragment::class.java.name
        )
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setHasOptionsMenu(true)
        (activity as BillPaymentsActivity).setActionBarTitle(getString(R.string.add_bill_recipient))

        // Each text change goes through CountrySearchTextWatcher, which holds this fragment and
        // reaches filterCountries.
        requireView().findViewById<EditText>(R.id.edittxt_search_country).addTextChangedListener(
            CountrySearchTextWatcher(this)
        )
    }

    override fun showLoader() {
        // Does nothing while detached, because there is no context to show the dialog in.
        if (context != null && progressDialog != null) {
            progressDialog!!.showProgress(context)
        }
    }

    override fun showError() {
        // Hides the progress dialog only while the fragment is added and its activity is not
        // finishing.
        if (progressDialog != null && activity != null && isAdded)
            if (!requireActivity().isFinishing)
                progressDialog!!.hideProgress()
    }

    override fun onSuccess(data: Any?) {
        // Hides the progress first. The message then depends on the type of data: one for no
        // network, one for timeout, and a generic one for any other value, null included.
        showError()
        when (data) {
            is ApiErrors.NoNetworkError -> {
                (activity as BillPaymentsActivity).showErrorDialog(resources.getString(2131952204))
            }
            is ApiErrors.TimeOutError -> {
                (activity as BillPaymentsActivity).showErrorDialog(resources.getString(2131952275))
            }
            else -> {
                (activity as BillPaymentsActivity).showErrorDialog(resources.getString(2131952416))
            }
        }
    }

    override fun onError(error: ErrorResponse) {
        if (activity == null || !isAdded) return
        // A 401 or 403 asks the activity's billPaymentPresenter to refresh. Any other code, or
        // none, shows a dialog with resolvedDetail, and both of its buttons do nothing.
        if (error.responseCodeTypeTwo != null && (error.responseCodeTypeTwo == 403 || error.responseCodeTypeTwo == 401)) {
            (activity as BillPaymentsActivity).billPaymentPresenter.refreshView()
        } else {
            val errorDialog = NewCustomDialog(
                requireContext(),
                object : ButtonClickListener {
                    override fun onButtonClick() {
                    }
                },
                object : ButtonClickListener {
                    override fun onButtonClick() {
                    }
                },
                "Error",
                error.resolvedDetail,
                "Ok",
                "Cancel",
                true
            )
            errorDialog.show()
        }
    }

    override fun onCountriesLoaded(countries: List<BillCountryData>) {

        // An empty result leaves the list and the RecyclerView unchanged.
        if (countries.isNotEmpty()) {
            val countryString = ArrayList<BillCountrySectionData>()
            countryString.addAll(countrySectionList)
            // The user's own country is listed first, under its own header
            countries.map {
                // Codes are compared after lowercasing in the default locale. A match adds a "My
                // country" header followed by that country's row.
                if (chooseBillCountryPresenter.getPref().countrycode.lowercase(Locale.getDefault()) == it.countryCode.lowercase(Locale.getDefault())) {
                    countrySectionList.apply {
                        add(BillCountrySectionData("My country", it, true))
                        add(BillCountrySectionData("", it, false))
                    }
                }
            }
            // Example, with the user in Bahrain and the sorted names Austria, Bahrain, Belgium.
            // Austria opens "A". Bahrain is skipped and currentChar stays "A". Belgium's "B"
            // differs, so Belgium opens "B".
            val sortedList = countries.sortedBy { it.country }
            // The other countries follow, grouped under a header per first letter
            var currentChar = ""
            sortedList.map {
                // The first character is uppercased, so names that differ only in case share a
                // header.
                val firstChar = it.country[0].uppercaseChar().toString()
                if (currentChar != firstChar) {
                    // The user's country is already at the top, so it is left out of the letter
                    // groups, and the next country of its letter opens the group.
                    if (chooseBillCountryPresenter.getPref().countrycode.lowercase(Locale.getDefault()) != it.countryCode.lowercase(Locale.getDefault())) {
                        currentChar = firstChar
                        countrySectionList.apply {
                            add(BillCountrySectionData(currentChar, it, true))
                            add(BillCountrySectionData("", it, false))
                        }
                    }
                } else {
                    if (chooseBillCountryPresenter.getPref().countrycode.lowercase(Locale.getDefault()) != it.countryCode.lowercase(Locale.getDefault()))
                        countrySectionList.apply {
                            add(BillCountrySectionData("", it, false))
                        }
                }
            }
            requireView().findViewById<RecyclerView>(R.id.rv_country).apply {
                // A vertical list, not reversed. The adapter gets countrySectionList, and this
                // fragment receives its click callbacks.
                layoutManager = LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false)
                selectCountryAdapter = CountryListAdapter(countrySectionList, this@ChooseBillCountryFragment)
                requireView().findViewById<RecyclerView>(R.id.rv_country).adapter = selectCountryAdapter
            }
        }
    }

    internal fun filterCountries(s: String) {
        // Search input that arrives before the countries load is ignored. Surrounding spaces are
        // trimmed before filtering.
        if (this::selectCountryAdapter.isInitialized) {
            selectCountryAdapter.filter.filter(s.trim())
        }
    }
}
