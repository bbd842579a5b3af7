/*
 * Shows the subscriber details from a successful check, then lets the user add that bill through
 * an add-bill presenter or go back to edit it. newInstance stores the parcelable
 * SubscriberCheckResponse and the typed account number; onCreate restores them and
 * onActivityCreated fills the labels. A successful add logs a recipient-added analytics event and
 * opens CreateLocalBillSuccessFragment. Confirming an error dialog logs a failure event carrying
 * the error code.
 */
package za.co.normelix.bank.billpayments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import com.normelix.HelloFinSurv.analytics.AnalyticsManager
import com.normelix.HelloFinSurv.bankmodule.R
import za.co.normelix.bank.R.id
import za.co.normelix.bank.base.BaseActivity
import za.co.normelix.bank.base.BaseFragment
import za.co.normelix.bank.billpayments.contract.AddBillView
import za.co.normelix.bank.billpayments.presenter.AddBillPresenter
import za.co.normelix.bank.format.AppUtils
import za.co.normelix.bank.model.AddBillRequest
import za.co.normelix.bank.model.AddBillResponse
import za.co.normelix.bank.model.SubscriberCheckResponse

class LocalBillConfirmationFragment : BaseFragment(), AddBillView {

    /**
     * onCreate turns a missing argument into the text "null" rather than null, because it calls
     * toString on a nullable value.
     */
    internal var multichoiceAccountNumber: String = ""
    /**
     * onAdd, showAddBillResult and the amount label all unwrap this with !!, so the fragment needs
     * this argument before it is shown.
     */
    internal var subscriberCheckResponse: SubscriberCheckResponse? = null
    private var presenter: AddBillPresenter? = null

    override fun initPresenter() {
        presenter = AddBillPresenter(this)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (arguments != null) {
            subscriberCheckResponse = arguments!!.getParcelable(ARG_SUBSCRIBER_RESPONSE)
            multichoiceAccountNumber = arguments!!.getString(ARG_MULTICHOICE_ACCOUNT_NUMBER).toString()
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return inflater.inflate(R.layout.fragment_local_bill_confirmation, container, false)
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        val actionBar = (activity as AppCompatActivity?)!!.supportActionBar!!
        actionBar.title = getString(R.string.add_a_bill_payment_title)
        setHasOptionsMenu(true)

        // The safe call makes each part nullable, so a missing initial or surname is shown as the
        // text "null".
        findCachedView<TextView>(R.id.txt_name)!!.text =
                subscriberCheckResponse?.customerInitials + " " + subscriberCheckResponse?.customerSurname
        // Bill type is fixed to "TV", matching the analytics "TV
        // Payments".
        findCachedView<TextView>(R.id.txt_bill_type_value)!!.text =
                "TV"
        findCachedView<TextView>(R.id.txt_bill_provider_value)!!.text =
                subscriberCheckResponse?.paymentType
        findCachedView<TextView>(R.id.txt_customer_name)!!.text =
                subscriberCheckResponse?.customerInitials + " " + subscriberCheckResponse?.customerSurname
        findCachedView<TextView>(R.id.txt_mobile_no)!!.text =
                subscriberCheckResponse?.customerCellphoneNumber
        findCachedView<TextView>(R.id.txt_customer_number_value)!!.text =
                subscriberCheckResponse?.customerNumber
        findCachedView<TextView>(R.id.txt_ca_no)!!.text =
                subscriberCheckResponse?.accountNumber
        // This throws if the response or paymentAmount is null. Otherwise the amount is converted
        // to Float, formatted by AppUtils.formatAmount and prefixed with "R ".
        findCachedView<TextView>(R.id.txtAmountToPay)!!.text =
                "R " + AppUtils.formatAmount(subscriberCheckResponse?.paymentAmount!!.toFloat())

        findCachedView<Button>(R.id.btn_add)!!.setOnClickListener { onAdd() }
        // Edit returns to the account-number screen through the activity's own back handling.
        findCachedView<Button>(R.id.btn_edit)!!.setOnClickListener { activity?.onBackPressed() }
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        super.onCreateOptionsMenu(menu, inflater)
        inflater.inflate(R.menu.payment_toolbar_menu, menu)
    }

    /**
     * This cache works the same way as in LocalBillAccountNumberFragment: it is filled lazily and
     * emptied in onDestroyView.
     */
    private var viewCache: HashMap<Int, View?>? = null

    override fun onDestroyView() {
        super.onDestroyView()
        viewCache?.clear()
    }

    /**
     * The request takes its name parts and payment type from the checked subscriber, and its
     * account number from the one passed in from the previous screen.
     */
    private fun onAdd() {
        // The arguments are positional, so their order must match AddBillRequest's constructor.
        val request = AddBillRequest(subscriberCheckResponse!!.customerInitials,
                                     subscriberCheckResponse!!.customerSurname,
                                     multichoiceAccountNumber,
                                     subscriberCheckResponse!!.paymentType
                                )
        submitAddBill(request)
    }

    override fun showAddBillResult(addBillResponse: AddBillResponse) {
        val analyticsProperties = HashMap<String, Any>()
        // The analytics properties reuse the subscriber's provider and full name; the bill type is
        // a fixed label.
        analyticsProperties["BillProvider"] = subscriberCheckResponse!!.paymentType
        analyticsProperties["BillType"] = "TV Payments"
        analyticsProperties["Name"] = subscriberCheckResponse!!.customerInitials + " " + subscriberCheckResponse!!.customerSurname
        AnalyticsManager.getInstance().trackEvent("LOCAL_BILL_PAYMENT_RECIPIENT_ADDED", analyticsProperties)

        val fragmentManager = activity as BaseActivity?
        if (null != fragmentManager) {
            // The success screen receives the original check response, the add result and the
            // account number.
            fragmentManager.showFragment(CreateLocalBillSuccessFragment.newInstance(subscriberCheckResponse, addBillResponse, multichoiceAccountNumber), CreateLocalBillSuccessFragment::class.java.name)
        }
    }

    override fun showError(t: Any?) {
    }

    override fun showFailure(e: Any?) {
    }

    override fun onRetry() {
        presenter!!.observeLifecycle()
    }

    override fun onOkClickErrorProccedDialog(t: String?) {
        val analyticsProperties = HashMap<String, Any>()
        // A null code is logged as the text "null".
        analyticsProperties["ERROR_CODE"] = t.toString()
        AnalyticsManager.getInstance().trackEvent("LOCAL_BILL_PAYMENT_RECIPIENT_FAILED", analyticsProperties)
    }

    override fun onBackPressedOnErrorProcessedDialog(t: String?) {
    }

    override fun handleBackPress() {
    }

    @Suppress("UNCHECKED_CAST")
    fun <E : View> findCachedView(viewId: Int): E? {
        if (viewCache == null) {
            viewCache = HashMap()
        }

        var view = viewCache!![viewId]
        // As in the first fragment, a null entry triggers a new lookup, and nothing is cached
        // until the view exists.
        if (view == null) {
            val rootView = this.view ?: return null
            view = rootView.findViewById(viewId)
            viewCache!![viewId] = view
        }

        return view as E?
    }

    internal fun submitAddBill(addBillRequest: AddBillRequest) {
        // initPresenter must have run before this, since the presenter is unwrapped with !!.
        presenter!!.addBill(addBillRequest)
    }

    companion object {

        private const val ARG_SUBSCRIBER_RESPONSE = "subscriberResponse"
        private const val ARG_MULTICHOICE_ACCOUNT_NUMBER = "multichoiceAccountNumber"

        /**
         * Unlike the first fragment's factory, both parameters here are required and non-null.
         */
        @JvmStatic
        fun newInstance(
            subscriberCheckResponse: SubscriberCheckResponse,
            multichoiceAccountNumber: String
        ) = LocalBillConfirmationFragment().apply {
            arguments = Bundle().apply {
                putParcelable(ARG_SUBSCRIBER_RESPONSE, subscriberCheckResponse)
                putString(ARG_MULTICHOICE_ACCOUNT_NUMBER, multichoiceAccountNumber)
            }
        }
    }
}
