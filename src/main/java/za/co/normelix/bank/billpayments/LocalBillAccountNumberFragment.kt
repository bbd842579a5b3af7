/*
 * Collects a bill account number for a given category and payment type, checks it through a
 * subscriber-check presenter, and on success opens LocalBillConfirmationFragment with the
 * response. newInstance packs the category, payment type and add-bill flag into arguments, which
 * onCreate unpacks before onActivityCreated fills the labels and wires the input. A text watcher
 * keeps multichoiceAccountNumber and the find button's enabled state in step with what is typed. A
 * button click builds a SubscriberCheckRequest, and the result returns through
 * showSubscriberCheckResult, which tags the response with the flow flag before navigating.
 */
package za.co.normelix.bank.billpayments

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import com.google.android.material.textfield.TextInputEditText
import com.normelix.HelloFinSurv.bankmodule.R
import za.co.normelix.bank.R.id
import za.co.normelix.bank.base.BaseActivity
import za.co.normelix.bank.base.BaseFragment
import za.co.normelix.bank.billpayments.contract.SubscriberCheckView
import za.co.normelix.bank.billpayments.presenter.SubscriberCheckPresenter
import za.co.normelix.bank.model.SubscriberCheckRequest
import za.co.normelix.bank.model.SubscriberCheckResponse

class LocalBillAccountNumberFragment : BaseFragment(), SubscriberCheckView {

    private var categoryName: String? = null
    /**
     * paymentType must be supplied through newInstance before the button is clicked, because
     * onCloseButtonClick unwraps it with !!.
     */
    internal var paymentType: String? = null
    /**
     * This stays false when the argument is absent, because Bundle.getBoolean returns false for a
     * missing key.
     */
    private var addBillFlow: Boolean = false
    /**
     * This holds the trimmed text of the account field and is rewritten on every edit. It starts
     * empty, so the button cannot be enabled until something is typed.
     */
    internal var multichoiceAccountNumber: String = ""
    /**
     * initPresenter sets this; checkSubscriber and onRetry unwrap it with !!, so it must be set
     * before either runs.
     */
    private var presenter: SubscriberCheckPresenter? = null

    override fun initPresenter() {
        presenter = SubscriberCheckPresenter(this)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Without arguments, every field keeps its default: null, null and false.
        if (arguments != null) {
            categoryName = arguments!!.getString(ARG_CATEGORY_NAME)
            paymentType = arguments!!.getString(ARG_PAYMENT_TYPE)
            addBillFlow = arguments!!.getBoolean(ARG_ADD_BILL_FLOW)
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_local_bill_account_number, container, false)
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // The host must be an AppCompatActivity that has a support action bar; otherwise this line
        // throws.
        val actionBar = (activity as AppCompatActivity?)!!.supportActionBar!!
        actionBar.title = getString(R.string.add_a_bill_payment_title)
        setHasOptionsMenu(true)

        findCachedView<TextView>(R.id.textViewCategoryName)!!.text = categoryName
        findCachedView<TextView>(R.id.textViewPaymentType)!!.text = paymentType
        // The button starts disabled and only textWatcher enables it.
        findCachedView<Button>(R.id.btnFindBillAccount)!!.isEnabled = false
        // textWatcher is a property initialised when the object is built, so it already exists
        // here even though it is declared further down.
        findCachedView<TextInputEditText>(R.id.editTextAccountNumber)!!.addTextChangedListener(textWatcher)
        findCachedView<Button>(R.id.btnFindBillAccount)!!.setOnClickListener { onCloseButtonClick() }
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        super.onCreateOptionsMenu(menu, inflater)
        inflater.inflate(R.menu.payment_toolbar_menu, menu)
    }

    /**
     * findCachedView creates this map lazily; it maps a view id to the view found for it, which
     * may be null.
     */
    private var viewCache: HashMap<Int, View?>? = null

    override fun onDestroyView() {
        super.onDestroyView()
        // Clearing the map drops widgets from the destroyed hierarchy, so a recreated view is
        // looked up afresh.
        viewCache?.clear()
    }

    override fun handleBackPress() {
    }

    @Suppress("UNCHECKED_CAST")
    fun <E : View> findCachedView(viewId: Int): E? {
        if (viewCache == null) {
            viewCache = HashMap()
        }

        var view = viewCache!![viewId]
        // A null entry, whether missing or found as null before, causes a new findViewById.
        if (view == null) {
            // Before the view exists, this returns null without caching anything.
            val rootView = this.view ?: return null
            view = rootView.findViewById(viewId)
            viewCache!![viewId] = view
        }

        // The cast is unchecked, so the caller must ask for a type that matches the widget in the
        // layout.
        return view as E?
    }

    internal fun checkSubscriber(subscriberCheckRequest: SubscriberCheckRequest) {
        presenter!!.checkSubscriber(subscriberCheckRequest)
    }

    override fun showSubscriberCheckResult(subscriberCheckResponse: SubscriberCheckResponse) {
        subscriberCheckResponse.isLoadedFromAddBillScreen = addBillFlow

        // If the fragment is detached, activity is null and no navigation happens.
        val fragmentManager = activity as BaseActivity?
        if (null != fragmentManager) {
            fragmentManager.showFragment(LocalBillConfirmationFragment.newInstance(subscriberCheckResponse, multichoiceAccountNumber), LocalBillConfirmationFragment::class.java.name)
        }
    }

    override fun showError(message: Any?) {
        // ignored
    }

    override fun showFailure(errorDialog: Any?) {
        // ignored
    }

    override fun onRetry() {
        presenter!!.observeLifecycle()
    }

    private fun onCloseButtonClick() {
        val subscriberCheckRequest = SubscriberCheckRequest(
                paymentType = paymentType!!,
                multichoiceAccountNumber = multichoiceAccountNumber)

        checkSubscriber(subscriberCheckRequest)
    }

    override fun onOkClickErrorProccedDialog(type: String?) {
        // ignored
    }

    private val textWatcher: TextWatcher = object : TextWatcher {
        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

        override fun afterTextChanged(s: Editable?) {
            val accountNumber = findCachedView<TextInputEditText>(R.id.editTextAccountNumber)!!.text.toString().trim()
            multichoiceAccountNumber = accountNumber
            // The error appears only at exactly one character. For example, "5" shows the error
            // and disables the button; "52" hides it and enables the button; "" hides it but stays
            // disabled; " 7 " trims to "7" and shows the error.
            findCachedView<TextView>(R.id.textViewErrorMessage)!!.visibility = if (multichoiceAccountNumber.length == 1) View.VISIBLE else View.GONE

            findCachedView<Button>(R.id.btnFindBillAccount)!!.isEnabled =
                findCachedView<TextView>(R.id.textViewErrorMessage)!!.visibility != View.VISIBLE &&
                multichoiceAccountNumber.isNotEmpty()
        }

        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
    }

    override fun onBackPressedOnErrorProcessedDialog(type: String?) {
        // ignored
    }

    companion object {

        private const val ARG_CATEGORY_NAME = "categoryName"
        private const val ARG_PAYMENT_TYPE = "paymentType"
        private const val ARG_ADD_BILL_FLOW = "addBillFlow"

        /**
         * JvmOverloads gives Java callers overloads that use these defaults: null, null and false.
         */
        @JvmStatic
        @JvmOverloads
        fun newInstance(
            categoryName: String? = null,
            paymentType: String? = null,
            addBillFlow: Boolean = false
        ) = LocalBillAccountNumberFragment().apply {
            arguments = Bundle().apply {
                putString(ARG_CATEGORY_NAME, categoryName)
                putString(ARG_PAYMENT_TYPE, paymentType)
                putBoolean(ARG_ADD_BILL_FLOW, addBillFlow)
            }
        }
    }
}
