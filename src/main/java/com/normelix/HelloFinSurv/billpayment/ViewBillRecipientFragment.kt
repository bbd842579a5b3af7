/*
 * Shows one saved bill recipient, looks up how much is due on the bill, and lets the user pay it
 * or delete it. Recipient data comes from the arguments or, when they hold none, from the
 * presenter's loadBeneficiary result. The presenter then reports back through the PaymentView
 * methods, which update the screen, log analytics events and record billAmount. That amount and
 * the recipient are later copied into the bundle that opens the payment transaction screen. View
 * lookups go through a per-view cache that onDestroyView empties.
 */
package com.normelix.HelloFinSurv.billpayment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.normelix.HelloFinSurv.R
import com.normelix.HelloFinSurv.analytics.AnalyticsManager
import com.normelix.HelloFinSurv.billpayment.adapter.FieldsAdapter
import com.normelix.HelloFinSurv.billpayment.data.BillPaymentBeneficaries
import com.normelix.HelloFinSurv.billpayment.presenter.ViewBillRecipientPresenter
import com.normelix.HelloFinSurv.billpayment.view.PaymentView
import com.normelix.HelloFinSurv.dialog.MessageDialog.ButtonClickListener
import com.normelix.HelloFinSurv.model.BillPaymentBundel
import com.normelix.HelloFinSurv.model.CheckAmountResponse
import com.normelix.HelloFinSurv.network.response.error.ApiErrors
import com.normelix.HelloFinSurv.network.response.error.ErrorResponse
import com.normelix.HelloFinSurv.util.HPProgressDialog
import com.normelix.HelloFinSurv.util.Helper
import com.normelix.HelloFinSurv.util.NewCustomDialog
import com.normelix.HelloFinSurv.util.Prefs

class ViewBillRecipientFragment : Fragment(), PaymentView {

    /**
     * Null until supplied by the arguments or by onBeneficiariesReceived; the pay button checks
     * for null and the analytics builder catches its absence.
     */
    private var beneficiary: BillPaymentBeneficaries? = null
    /**
     * Read from the arguments; newInstance always writes it, even when the recipient object is
     * null. It is the key for both loading and deleting.
     */
    private lateinit var beneficiaryId: String
    private var progressDialog: HPProgressDialog? = null
    private lateinit var presenter: ViewBillRecipientPresenter

    /**
     * When requiresAccountTitle equals this value, the amount due is treated as mandatory: the
     * payment screen gets a fixed amount, and a failed check disables paying.
     */
    private var accountTitleRequiredValue = 1
    /**
     * Empty until a successful amount check stores the due amount as text; it is passed unchanged
     * to the transaction screen.
     */
    private var billAmount = ""

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Arguments come from newInstance; beneficiaryId must be present or the !! throws, while
        // beneficiaryData may be null.
        arguments?.run {
            beneficiary = getParcelable("beneficiaryData")
            beneficiaryId = getString("beneficiaryId")!!
        }
    }

    private fun buildAnalyticsParams(): HashMap<String, Any?> {
        val params: HashMap<String, Any?> = HashMap()

        // Each read uses !!, so a null beneficiary throws on the first assignment and the map
        // comes back with no keys at all.
        try {
            params["Name"] = beneficiary!!.name
            params["Country"] = beneficiary!!.country
            params["BillProvider"] = beneficiary!!.bankDetails
            params["BillType"] = beneficiary!!.bankType
            params["BeneficiaryId"] = beneficiary!!.beneficairyId
            params["BillAmount"] = billAmount
            // Example: requiresAccountTitle 1 gives true; any other value gives false.
            params["IsCheckAmountDueMandatory"] = beneficiary!!.requiresAccountTitle == accountTitleRequiredValue
        } catch (e: Exception) {
            // without beneficiary data the params stay incomplete
        }

        return params
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return inflater.inflate(R.layout.fragment_view_bill_recipient, container, false)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Drops the cached views of the destroyed hierarchy so that a recreated view is looked up
        // afresh.
        viewCache?.clear()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        progressDialog = HPProgressDialog()
        presenter = ViewBillRecipientPresenter(this, Prefs(requireActivity()))

        // Without a passed recipient, it is fetched by id and arrives in onBeneficiariesReceived;
        // the amount-due check is started here only for a passed recipient.
        if (beneficiary == null) {
            presenter.loadBeneficiary(beneficiaryId)
        } else {
            showBeneficiary(beneficiary!!)
            presenter.checkAmountDue(beneficiary!!.bankId, beneficiary!!.beneficairyId)
        }

        (activity as AppCompatActivity).supportActionBar!!.show()
        (activity as BillPaymentsActivity).setActionBarTitle(getString(R.string.my_bill))
        setHasOptionsMenu(true)

        // Ignored until a recipient is known, since openTransactionScreen reads it with !!.
        getViewById(R.id.img_pay_bill)!!.setOnClickListener {
            if (beneficiary != null) {
                openTransactionScreen(this)
            }
        }

        getViewById(R.id.img_delete_bill)!!.setOnClickListener {
            // The first listener deletes this recipient by id; EmptyButtonClickListener is passed
            // second and does nothing.
            NewCustomDialog(requireContext(),
                object : ButtonClickListener {
                    override fun onButtonClick() {
                        presenter.deleteBeneficiary(beneficiaryId)
                    }
                }, EmptyButtonClickListener,
                getString(R.string.delete_entry),
                getString(R.string.msg_delete_entry),
                getString(R.string.yes),
                getString(R.string.no),
                true).show()
        }
    }

    /**
     * Copies the recipient and the last checked amount into a BillPaymentBundel, then replaces
     * this screen with the transaction fragment, which receives the bundle under the
     * recipientDetails key.
     */
    private fun openTransactionScreen(fragment: ViewBillRecipientFragment) {
        val bundel = BillPaymentBundel().apply {
            countryId = fragment.beneficiary!!.countryId
            countryCode = fragment.beneficiary!!.countryCode
            bankId = fragment.beneficiary!!.bankId
            partnerId = fragment.beneficiary!!.partnerId
            bankDetails = fragment.beneficiary!!.bankDetails
            currencyCode = fragment.beneficiary!!.currencyCode
            bankType = fragment.beneficiary!!.bankType
            beneficairyId = fragment.beneficiary!!.beneficairyId
            name = fragment.beneficiary!!.name
            currencyInfo = fragment.beneficiary!!.currency
            // Still empty if no amount check has succeeded yet.
            billAMount = fragment.billAmount
            // The amount is editable only when it is not mandatory; for example,
            // requiresAccountTitle 0 gives true and 1 gives false.
            canChangeAmount = fragment.beneficiary!!.requiresAccountTitle != fragment.accountTitleRequiredValue
            moveToList = false
        }

        (fragment.activity as BillPaymentsActivity).replaceFragment(
            BillPaymentTransactionFragment().apply {
                arguments = Bundle().apply {
                    putParcelable("recipientDetails", bundel)
                }
            },
            BillPaymentTransactionFragment::class.java.name
        )
    }

    /**
     * Fills the fixed text views; the name goes into both the title and the customer name field.
     */
    private fun showBeneficiary(beneficaries: BillPaymentBeneficaries) {
        getViewById(R.id.txt_name)!!.let {
            (it as TextView).text = beneficaries.name
        }

        getViewById(R.id.txt_bill_type_value)!!.let {
            (it as TextView).text = beneficaries.bankType
        }

        getViewById(R.id.txt_bill_provider_value)!!.let {
            (it as TextView).text = beneficaries.bankDetails
        }

        getViewById(R.id.txt_customer_name)!!.let {
            (it as TextView).text = beneficaries.name
        }

        getViewById(R.id.txt_mobile_no)!!.let {
            (it as TextView).text = beneficaries.cellNumber
        }


        val dynamicFields = beneficaries.fields
       // The list is wired only when fields exist; otherwise the RecyclerView keeps no adapter.
       if (!dynamicFields.isNullOrEmpty()) {
           getViewById(R.id.rv_show_dynamic_fields)!!.let {
               (it as RecyclerView).setLayoutManager(LinearLayoutManager(context,LinearLayoutManager.VERTICAL,false))
               (it as RecyclerView).adapter = FieldsAdapter(dynamicFields)
           }
       }


    }

    override fun showLoader() {
        context?.let {
            progressDialog?.showProgress(it)
        }
    }

    override fun showError() {
        // Hides the progress dialog only while the fragment is attached and its activity is not
        // finishing; in any other state the dialog is left as it is.
        if (progressDialog != null && activity != null && isAdded) {
            if (!activity!!.isFinishing) {
                progressDialog?.hideProgress()
            }
        }
    }

    override fun onBeneficiariesReceived(beneficaries: MutableList<BillPaymentBeneficaries>) {
        // Uses only the first entry, so an empty list throws IndexOutOfBoundsException; no amount
        // check is started from here.
        beneficiary = beneficaries[0]
        showBeneficiary(beneficiary!!)
    }

    /**
     * Maps a view id to the found view; the map is created lazily and cleared when the view is
     * destroyed.
     */
    private var viewCache: HashMap<Int, View?>? = null
    fun getViewById(id: Int): View? {
        if (viewCache == null) {
            viewCache = HashMap()
        }
        var cached = viewCache!![id]
        // A null entry, whether never looked up or not found, triggers a fresh findViewById; with
        // no view yet, the method returns null without caching anything.
        if (cached == null) {
            val root = view ?: return null
            cached = root.findViewById(id)
            viewCache!![id] = cached
        }
        return cached
    }

    companion object {

        /**
         * Packs the recipient, which may be null, and the id into the arguments that onCreate
         * reads.
         */
        fun newInstance(beneficaries: BillPaymentBeneficaries?, beneficiaryId: String): ViewBillRecipientFragment {
            return ViewBillRecipientFragment().apply {
                arguments = Bundle().apply {
                    putParcelable("beneficiaryData", beneficaries)
                    putString("beneficiaryId", beneficiaryId)
                }
            }
        }
    }

    /**
     * Hides the loader, logs a failed amount-due check with the error's string form, and picks the
     * dialog text by error type: no network, timeout, or unexpected for anything else, including
     * null.
     */
    override fun onSuccess(errorMsg: Any?) {
        showError()
        val params = buildAnalyticsParams()
        params["ERROR"] = "NETWORK_ERROR"
        params["ERROR_MSG"] = "$errorMsg"
        AnalyticsManager.getInstance().trackEvent("BILL_PAYMENT_CHECK_AMOUNT_DUE_FAILED", params)

        if (errorMsg is ApiErrors.NoNetworkError) {
            (activity as BillPaymentsActivity).showErrorDialog(resources.getString(R.string.NoNetworkError))
        } else if (errorMsg is ApiErrors.TimeOutError) {
            (activity as BillPaymentsActivity).showErrorDialog(resources.getString(R.string.TimeOutError))
        } else {
            (activity as BillPaymentsActivity).showErrorDialog(resources.getString(R.string.ERROR_UNEXPECTED))
        }

    }

    override fun onError(errorData: ErrorResponse?) {
        // Codes 403, 401 and 5247 hand over to the activity presenter's refreshView; any other
        // code hides the amount-due box. A null errorData throws at the !!.
        if (errorData!!.resolvedCode == 403 || errorData.resolvedCode == 401 || errorData.resolvedCode == 5247) {
            (activity as BillPaymentsActivity).billPaymentPresenter.refreshView()
        } else {
            getViewById(R.id.layout_bill_due_container)?.let {
                (it as ConstraintLayout).visibility = View.GONE
            }
        }
    }

    override fun onPaymentComplete() {
        // Leaves this screen by back navigation once the presenter reports completion.
        activity?.onBackPressed()
    }

    override fun onAmountChecked(response: CheckAmountResponse) {
        val billAmountDue = response.billAmountDue
        if(billAmountDue != null) {
            // Example: a due of "0" or "0.00" disables the pay button and greys its label, yet the
            // box still shows the amount. Non-numeric text throws NumberFormatException, and a
            // null due leaves both the screen and billAmount unchanged.
            if (billAmountDue.toDouble() == 0.0) {
                getViewById(R.id.img_pay_bill)?.let {
                    (it as ImageView).isEnabled = false
                }

                getViewById(R.id.txt_pay_bill)?.let {
                    val color = ContextCompat.getColor(requireContext(), R.color.colorSecondaryLight)
                    (it as TextView).setTextColor(color)
                }
            }

            getViewById(R.id.layout_bill_due_container)?.let {
                (it as ConstraintLayout).visibility = View.VISIBLE
            }

            getViewById(R.id.txt_amount_due)?.let {
                // The text is the settlement currency, a space, then Helper's formatting of the
                // amount as a float.
                val amountDueText = java.lang.String.format("%s %s",
                    response.settlementCurrency,
                    Helper.getFormattedPrice(billAmountDue.toFloat()))
                (it as TextView).text = amountDueText
            }

            // Stored before the analytics call below, so the event's BillAmount carries this
            // value.
            billAmount = billAmountDue

        }

        // Logged on every callback, including when the due amount is null.
        var params = buildAnalyticsParams()
        AnalyticsManager.getInstance().trackEvent("BILL_PAYMENT_CHECK_AMOUNT_DUE_SUCCESS", params)
    }

    override fun onAmountCheckError(error: ErrorResponse?) {
        // Uses the same code groups as onError, but each branch first logs a failed check.
        if(error!!.resolvedCode == 403 || error.resolvedCode == 401 || error.resolvedCode == 5247) {

            var params = buildAnalyticsParams()
            params["ERROR_MSG"] = "ACCESS_TOKEN_EXPIRED"
            params["ERROR_CODE"] = error.resolvedCode
            AnalyticsManager.getInstance().trackEvent("BILL_PAYMENT_CHECK_AMOUNT_DUE_FAILED", params)

            (activity as BillPaymentsActivity).billPaymentPresenter.refreshView()
        } else if(error.resolvedCode == 400) {

            // A 400 logs a bad request and shows the unexpected-error dialog instead of
            // refreshing.
            var params = buildAnalyticsParams()
            params["ERROR_MSG"] = "BAD REQUEST"
            params["ERROR_CODE"] = error.resolvedCode
            AnalyticsManager.getInstance().trackEvent("BILL_PAYMENT_CHECK_AMOUNT_DUE_FAILED", params)


            (activity as BillPaymentsActivity).showErrorDialog(resources.getString(R.string.ERROR_UNEXPECTED))
        } else {

            // Any other code logs the server's resolved code and detail.
            var params = buildAnalyticsParams()
            params["ERROR_CODE"] = error.resolvedCode
            params["ERROR_MSG"] = error.resolvedDetail
            AnalyticsManager.getInstance().trackEvent("BILL_PAYMENT_CHECK_AMOUNT_DUE_FAILED", params)

            // A failed check blocks paying and shows the no-amount message only when the amount
            // due is mandatory; otherwise the screen stays as it is, so the user can still pay
            // with an editable amount.
            if(beneficiary!!.requiresAccountTitle == accountTitleRequiredValue) {
                getViewById(R.id.img_pay_bill)!!.let {
                    (it as ImageView).isEnabled = false
                }

                getViewById(R.id.txt_pay_bill)!!.let {
                    val color = ContextCompat.getColor(requireContext(), R.color.colorSecondaryLight)
                    (it as TextView).setTextColor(color)
                }

                getViewById(R.id.layout_bill_due_container)!!.let {
                    (it as ConstraintLayout).visibility = View.GONE
                }

                getViewById(R.id.layout_no_amt_msg)!!.let {
                    (it as ConstraintLayout).visibility = View.VISIBLE
                }
            }
        }
    }

}
