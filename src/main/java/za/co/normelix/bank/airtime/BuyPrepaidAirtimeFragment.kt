/*
 * Shows the screen for buying local or international prepaid airtime. The "flowType" argument
 * picks the toolbar title, which layouts are visible and what the presenter loads. The presenter
 * loads countries in the international flow and recipients in the local flow, then calls back into
 * showCountries, showRecipients or showRecentRecipients. A non-empty recipient list is sorted by
 * name and turned into header and item rows for RecipientAdapter. Tapping a row opens
 * ViewRecipientDetailsFragment with that recipient and the same flow type.
 */
package za.co.normelix.bank.airtime

import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.View
import android.view.ViewGroup

import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager

import com.normelix.HelloFinSurv.bankmodule.R

import java.util.Collections
import java.util.Locale

import kotlinx.android.synthetic.main.fragment_buy_local_prepaid.*

import za.co.normelix.bank.airtime.adapter.RecipientAdapter
import za.co.normelix.bank.airtime.contract.BuyPrepaidAirtimeView
import za.co.normelix.bank.airtime.data.RecipientData
import za.co.normelix.bank.airtime.presenter.BuyPrepaidPresenter
import za.co.normelix.bank.base.BaseActivity
import za.co.normelix.bank.base.BaseFragment
import za.co.normelix.bank.model.Countries
import za.co.normelix.bank.model.GetRecipientResponse

class BuyPrepaidAirtimeFragment : BaseFragment(), RecipientAdapter.RecipientClickListener,
    BuyPrepaidAirtimeView {

    companion object {
        @JvmField var className = BuyPrepaidAirtimeFragment::class.java.name

        /**
         * The type is stored under "flowType", which onCreate reads back with !!, so a null type
         * makes onCreate throw.
         */
        fun newInstance(airtimeType: String?) = BuyPrepaidAirtimeFragment().apply { arguments = Bundle().apply { putString("flowType", airtimeType) } }
    }

    /**
     * Holds an AirtimeType enum name and is compared against LOCAL.name or INTERNATIONAL.name. It
     * is read in onActivityCreated, so the fragment must be created with arguments.
     */
    lateinit var airtimeType: String
    /**
     * Stays empty until showCountries replaces it. If recipients arrive first in the international
     * flow, every country lookup misses and gives nulls.
     */
    var countries: ArrayList<Countries> = ArrayList()

    private lateinit var presenter: BuyPrepaidPresenter

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        arguments?.let {
            airtimeType = it.getString("flowType")!!
        }

        setHasOptionsMenu(true)
    }

    /**
     * Rows are keyed by the uppercased first letter of the sorted names. For example, "anna",
     * "Ben" and "bob" give [A header, anna, B header, Ben, bob]. Each header carries the same
     * recipient as the item that follows it.
     */
    private fun populateRecipients(recipients: List<GetRecipientResponse>) {
        Collections.sort(recipients, RecipientNameComparator.instance)
        val recipientsMap = ArrayList<RecipientData>()
        var prevKey = ""
        for (recipientItem in recipients) {
            // Locale.ENGLISH keeps the header letters the same whatever the device locale is.
            val key = recipientItem.name[0].toString().uppercase(Locale.ENGLISH)
            if(airtimeType == AirtimeType.INTERNATIONAL.name) {
                // The recipient's countryCode is matched against countryISOCode. When no country
                // matches, both countryName and countryDialingCode are set to null.
                val countryName = countries.find { c->c.countryISOCode == recipientItem.countryCode }?.let { countryDetails ->
                    Pair(countryDetails.countryName, countryDetails.countryDialingCode)
                }

                recipientItem.countryName = countryName?.first
                recipientItem.countryDialingCode = countryName?.second
            }
            // a header row precedes the first recipient of each initial letter
            if(!prevKey.equals(key, ignoreCase = true)) {
                recipientsMap.add(RecipientData(true, key, recipientItem))
                prevKey = key
            }
            recipientsMap.add(RecipientData(false, key, recipientItem))
        }
        // Each call builds a new adapter, so the new rows replace the whole previous list.
        rv_recent_recp.adapter = RecipientAdapter(this, recipientsMap, airtimeType)
    }

    override fun initPresenter(){
        presenter = BuyPrepaidPresenter(this)
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        (activity as AppCompatActivity?)!!.supportActionBar!!.show()
        (activity as AppCompatActivity?)!!.supportActionBar!!.title = getString(if(airtimeType == AirtimeType.LOCAL.name) R.string.text_buy_local_prepaid else R.string.text_buy_internationl)

        // The international flow has no buy-for-myself option, so that option and its divider are
        // hidden.
        if(airtimeType == AirtimeType.INTERNATIONAL.name) {
            dividerTop.visibility = View.GONE
            buyForMyselfLayout.visibility = View.GONE
        }
        layoutBuyForRecipient.setOnClickListener(PrepaidTypeClickListener(this))
        buyForMyselfLayout.setOnClickListener(AddRecipientClickListener(this))
        rv_recent_recp.layoutManager = LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false)
        rv_recent_recp.addItemDecoration(DividerItemDecoration(context,
            DividerItemDecoration.VERTICAL))

        // The international flow only requests countries, while the local flow requests
        // recipients.
        if (airtimeType == AirtimeType.INTERNATIONAL.name) {
            presenter.loadCountries()
        } else {
            presenter.loadRecipients()
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun onCreateView(inflater: LayoutInflater,container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_buy_local_prepaid, container, false)
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        super.onCreateOptionsMenu(menu, inflater)
        inflater.inflate(R.menu.payment_toolbar_menu, menu)
    }

    /**
     * The row's recipient is passed as a parcelable along with the flow type. The cast throws if
     * the host is not a BaseActivity, and nothing happens when the fragment has no activity.
     */
    override fun onRecipientClick(recipientData: RecipientData) {
        val baseActivity = activity as BaseActivity?
        baseActivity?.run {
            this.addFragment(ViewRecipientDetailsFragment().apply {
                val bundle = Bundle()
                bundle.putParcelable("recipientData", recipientData.data)
                bundle.putString("flowType", airtimeType)
                arguments = bundle
            }, ViewRecipientDetailsFragment::class.java.name)
        }
    }

    /**
     * An empty list hides the RecyclerView and shows noRecipientsLayout instead; otherwise the
     * rows are rebuilt and the list is shown.
     */
    override fun showRecentRecipients(recentRecipientsData: List<GetRecipientResponse>) {
        if(recentRecipientsData.isNotEmpty()) {
            populateRecipients(recentRecipientsData)
            noRecipientsLayout.visibility = View.GONE
            rv_recent_recp.visibility = View.VISIBLE
        } else {
            rv_recent_recp.visibility = View.GONE
            noRecipientsLayout.visibility = View.VISIBLE
        }
    }

    override fun showRecipients(recipientsData: List<GetRecipientResponse>) {
        if(recipientsData.isNotEmpty()) {
            populateRecipients(recipientsData)
            noRecipientsLayout.visibility = View.GONE
            rv_recent_recp.visibility = View.VISIBLE
        } else {
            rv_recent_recp.visibility = View.GONE
            noRecipientsLayout.visibility = View.VISIBLE
        }
    }

    override fun showCountries(countries: List<Countries>) {
        // The cast requires the presenter to pass an ArrayList; any other List type throws a
        // ClassCastException.
        this.countries = countries as ArrayList<Countries>
    }

    override fun refresh() {
        // Refreshing is handed to the presenter's observeLifecycle.
        presenter.observeLifecycle()
    }

    /**
     * These view callbacks have empty bodies, so they do nothing on this screen.
     */
    override fun onOkClickErrorProccedDialog(msg: String?) {
    }

    override fun onBackPressedOnErrorProcessedDialog(msg: String?) {
    }

    override fun handleBackPress() {
    }

    override fun showPurchaseSuccess(result: Any?) {
    }

    override fun showLoading(show: Any?) {
    }

    override fun showError(msg: Any?) {
    }

    override fun showRechargeError(msg: Any?) {
    }
}
