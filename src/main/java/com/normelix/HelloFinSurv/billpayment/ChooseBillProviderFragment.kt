/*
 * Shows the bill providers for the country and category passed in the fragment arguments, grouped
 * under letter headers, and hands the chosen provider on to the next step. onCreate reads the
 * arguments, then onCreateView builds a ChooseProviderPresenter with a request made from their ids
 * and starts the load. The presenter reports back through the ProviderView callbacks.
 * onProvidersLoaded turns the sorted providers into a flat list of header and row entries in
 * providersSectionList and gives it to BillProviderAdapter, whose filter the search box drives. A
 * row tap arrives at onProviderSelected, which opens AddBillDetailsFragment through
 * BillPaymentsActivity.
 */
package com.normelix.HelloFinSurv.billpayment

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.normelix.HelloFinSurv.R
import com.normelix.HelloFinSurv.billpayment.adapter.BillProviderAdapter
import com.normelix.HelloFinSurv.billpayment.data.BillCountryData
import com.normelix.HelloFinSurv.billpayment.data.BillProviderData
import com.normelix.HelloFinSurv.billpayment.data.BillProvidersSectionData
import com.normelix.HelloFinSurv.billpayment.data.CategoryData
import com.normelix.HelloFinSurv.billpayment.presenter.ChooseProviderPresenter
import com.normelix.HelloFinSurv.billpayment.view.ProviderView
import com.normelix.HelloFinSurv.dialog.MessageDialog
import com.normelix.HelloFinSurv.network.request.BillProviderRequest
import com.normelix.HelloFinSurv.network.response.error.ApiErrors.NoNetworkError
import com.normelix.HelloFinSurv.network.response.error.ApiErrors.TimeOutError
import com.normelix.HelloFinSurv.network.response.error.ErrorResponse
import com.normelix.HelloFinSurv.util.HPProgressDialog
import com.normelix.HelloFinSurv.util.NewCustomDialog
import com.normelix.HelloFinSurv.util.Prefs

class ChooseBillProviderFragment : Fragment(), BillProviderAdapter.ProviderSelectListener, ProviderView {
    /**
     * Both stay null when the arguments lack the matching key, and onProviderSelected asserts that
     * they are non-null.
     */
    private var countryData: BillCountryData? = null
    private var categoryData: CategoryData? = null
    /**
     * Flat list the adapter shows, where each header entry is followed by the row entries of its
     * letter. It is created in onCreateView before the load starts, because onProvidersLoaded
     * appends to it.
     */
    private lateinit var providersSectionList: ArrayList<BillProvidersSectionData>
    /**
     * Stays null until onProvidersLoaded runs, so search input typed before then filters nothing.
     */
    private var adapter: BillProviderAdapter? = null
    private var progressDialog: HPProgressDialog? = null

    lateinit var billProviderPresenter: ChooseProviderPresenter

    override fun onProvidersError(error: ErrorResponse) {
        // Returns early when the fragment is detached, because requireContext and the activity
        // cast below need an attached fragment.
        if (activity == null || !isAdded) return
        // A 401 or 403 code is passed to the activity's presenter through refreshView and shows no
        // dialog here. Any other code shows the error's resolvedDetail in a dialog.
        if ((error.responseCodeTypeTwo == 403 || error.responseCodeTypeTwo == 401)) {
            (activity as BillPaymentsActivity).billPaymentPresenter.refreshView()
        } else {
            NewCustomDialog(
                    requireContext(),
                    DialogButtonAction.DISMISS_ACTION,
                    DialogButtonAction.RETRY_ACTION,
                    "Error",
                    error.resolvedDetail,
                    "Ok", "Cancel",
                    true
            ).show()
        }
    }


    override fun showLoader() {
        context?.let { progressDialog?.showProgress(it) }
    }

    override fun showError() {
        // Hides the progress dialog only while the fragment is attached and the activity is not
        // finishing, so this step is skipped during teardown.
        progressDialog?.let { if (activity != null && isAdded && !requireActivity().isFinishing) it.hideProgress() }
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            countryData = it.getParcelable("countryData")
            categoryData = it.getParcelable("categoryData")
        }
    }

    /**
     * Passes the country and category under the same keys that onCreate reads, plus the tapped
     * provider under "providerData". Both countryData and categoryData must be set, or the !!
     * below throws.
     */
    override fun onProviderSelected(billProvidersSectionData: BillProvidersSectionData) {
        val billPaymentsActivity = activity as BillPaymentsActivity
        val country = countryData!!
        val category = categoryData!!
        val providerData = billProvidersSectionData.billProviderData
        val fragment: Fragment = AddBillDetailsFragment()
        val bundle = Bundle()
        bundle.putParcelable("countryData", country)
        bundle.putParcelable("categoryData", category)
        bundle.putParcelable("providerData", providerData)
        fragment.arguments = bundle
        // The class name serves as the fragment tag.
        billPaymentsActivity.addFragment(fragment, AddBillDetailsFragment::class.java.name)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val prefs = Prefs(activity)
        progressDialog = HPProgressDialog()
        // The request is built from the two ids. onCreate runs before onCreateView in the fragment
        // lifecycle, so the arguments have already been read at this point.
        billProviderPresenter = ChooseProviderPresenter(BillProviderRequest(countryData?.id.toString(),
                categoryData?.id.toString()),
                prefs, this)
        providersSectionList = ArrayList()
        // The load starts before the layout is inflated. onProvidersLoaded calls requireView, so
        // its result must arrive after this method returns.
        billProviderPresenter.loadProviders()
        return inflater.inflate(R.layout.fragment_bill_provider, container, false)
    }

    override fun onSuccess(o: Any?) {
        showError()
        when (o) {
            is NoNetworkError -> {
                (activity as BillPaymentsActivity).showErrorDialog(resources.getString(R.string.err_msg_no_internet_new))
            }
            is TimeOutError -> {
                (activity as BillPaymentsActivity).showErrorDialog(resources.getString(R.string.err_msg_connection_timeout))
            }
            else -> {
                (activity as BillPaymentsActivity).showErrorDialog(resources.getString(R.string.err_msg_something_went_wrong))
            }
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setHasOptionsMenu(true)
        (activity as BillPaymentsActivity).setActionBarTitle(getString(R.string.add_a_bill_recipient))
        requireView().findViewById<EditText>(R.id.edt_search_provider).addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                // Reads the field's trimmed text rather than s, so leading or trailing spaces do
                // not change the filter query.
                adapter?.filter?.filter(requireView().findViewById<EditText>(R.id.edt_search_provider).text.toString().trim())
            }

            override fun afterTextChanged(s: Editable?) {

            }

        })
    }

    override fun onProvidersLoaded(providersList: List<BillProviderData>) {
        if (providersList.isNotEmpty()) {
            requireView().findViewById<EditText>(R.id.edt_search_provider).visibility = View.VISIBLE
            requireView().findViewById<RecyclerView>(R.id.rv_bills_provider).visibility = View.VISIBLE
            requireView().findViewById<ConstraintLayout>(R.id.no_bills_view).visibility = View.GONE
            // Sorts by displayName ignoring case, so the section loop sees each initial as
            // one contiguous run.
            val sortedList = providersList.sortedWith(DisplayNameComparator())
            var initialLetter: Char
            var itemAlreadyAdded = false
            var _ch: Char = '\u0000'

            // A section header is inserted before the first provider of each initial letter
            for (item in sortedList){
                // The header letter is the upper-cased first character, so "apple" and "Apple"
                // share the "A" section.
                initialLetter = item.displayName[0].uppercaseChar()
                if(!itemAlreadyAdded){
                    _ch = item.displayName[0].uppercaseChar()
                    // A header entry also carries the provider it precedes, and a separate row
                    // entry for that same provider follows it. For example, apple, bank and Bravo
                    // give A(apple), apple, B(bank), bank, Bravo, which is five entries.
                    providersSectionList.add(BillProvidersSectionData(initialLetter.toString(), true, item))
                    providersSectionList.add(BillProvidersSectionData("", false, item))
                    itemAlreadyAdded = true
                }else if(_ch == initialLetter){
                    providersSectionList.add(BillProvidersSectionData("", false, item))

                }else{
                    // When the letter changes, the new letter is remembered and a new section
                    // starts.
                    _ch = item.displayName[0].uppercaseChar()
                    providersSectionList.add(BillProvidersSectionData(initialLetter.toString(), true, item))
                    providersSectionList.add(BillProvidersSectionData("", false, item))
                }
            }
        } else {
            // An empty result hides the search field and the list and shows the no-bills view
            // instead.
            requireView().findViewById<EditText>(R.id.edt_search_provider).visibility = View.GONE
            requireView().findViewById<RecyclerView>(R.id.rv_bills_provider).visibility = View.GONE
            requireView().findViewById<ConstraintLayout>(R.id.no_bills_view).visibility = View.VISIBLE

        }

        // Runs in both branches, so an empty result still installs an adapter over the empty list.
        requireView().findViewById<RecyclerView>(R.id.rv_bills_provider).layoutManager = LinearLayoutManager(context, RecyclerView.VERTICAL, false)
        adapter = BillProviderAdapter(providersSectionList, this)
        requireView().findViewById<RecyclerView>(R.id.rv_bills_provider).adapter = adapter

    }

    class DisplayNameComparator : Comparator<BillProviderData> {
        /**
         * Compares names ignoring case, which matches the upper-casing of initials in the section
         * loop.
         */
        override fun compare(a: BillProviderData, b: BillProviderData): Int = a.displayName.compareTo(b.displayName, ignoreCase = true)
    }
    /**
     * The private constructor limits instances to DISMISS_ACTION and RETRY_ACTION, which are built
     * with the values 0 and 1.
     */
    class DialogButtonAction private constructor(private val value: Int) : MessageDialog.ButtonClickListener {
        override fun onButtonClick() {
            // Values 0 and 1 both return from onButtonClick without doing anything else.
            when (value) {
                0 -> {
                    return
                }
                1 -> {
                    return
                }
            }
            throw NullPointerException()
        }

        companion object {
            val DISMISS_ACTION = DialogButtonAction(0)
            val RETRY_ACTION = DialogButtonAction(1)
        }
    }
}
